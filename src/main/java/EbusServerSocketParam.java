import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

// Eine Verbindung eines EbusServerSocket: der Thread, der fuer sie das Macro ausfuehrt
// (read/write finden ihre Verbindung ueber Thread.currentThread()), und die Streams des Sockets
// (close schliesst die Streams und damit den Socket; der Socket selbst wird nicht gebraucht).
public class EbusServerSocketParam
{
  public Thread thread;
  public InputStream in;
  public OutputStream out;

  /**
   * The socket parameter is not stored. Closing in or out closes the socket, as with any stream
   * obtained from a Socket.
   */
  public EbusServerSocketParam(Socket socket, Thread thread, InputStream in, OutputStream out)
  {
    this.thread = thread;
    this.in = in;
    this.out = out;
  }
}
