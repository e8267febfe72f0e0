/*
 * Immutable-style holder for a text result plus two vectors, serializable so it can cross process
 * boundaries.
 */
import java.io.Serializable;
import java.util.Vector;

public class EbusMacroRetcode2 implements Serializable
{
public	String str;
public	Vector selrefresh;
public	Vector sonstiges;

public EbusMacroRetcode2(String str, Vector selrefresh, Vector sonstiges)
{
	this.str = str;
	this.selrefresh = selrefresh;
	this.sonstiges = sonstiges;
}
}
