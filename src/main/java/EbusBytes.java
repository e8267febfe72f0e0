/*
 * Serializable class with no fields or methods.
 */
import java.io.Serializable;

public class EbusBytes implements Serializable{
}
