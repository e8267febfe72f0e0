/*
 * Runs a TCP listener, plain or SSL, on one port and hands each accepted connection to a
 * configured macro on its own thread. open starts an accept-loop thread. serveClient registers an
 * entry that ties the client thread to its streams, then starts that thread; the thread runs the
 * macro, then closes the socket and drops its entry. read and write look up the entry whose thread
 * is the calling thread, so they reach a client only when called from the macro serving that
 * connection.
 */
import com.sun.net.ssl.internal.ssl.Provider;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.security.Security;
import java.util.Vector;

import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLServerSocketFactory;
import javax.net.ssl.SSLSocket;

public class EbusServerSocket
{
  private Ebus ebus;

  private int port,subProgNr,macroNr;
  public int handle;

  public ServerSocket server_socket;
  /**
   * One EbusServerSocketParam per live connection, found by the thread serving it; close sets this
   * to null.
   */
  private Vector params;
  /**
   * closed lets the accept loop tell an exception caused by close from a real failure, so only the
   * latter is reported.
   */
  private boolean secure,closed;

  public EbusServerSocket(Ebus ebus,int port,int subProgNr,int ssl,int macroNr,int handle)
  {
    server_socket = null;
    params = new Vector<EbusServerSocketParam>(5,5);
    secure=true;
      closed = false;

    this.ebus = ebus;
    this.port = port;
    this.handle=handle;
    this.subProgNr = subProgNr;
    this.macroNr = macroNr;

    // Any nonzero ssl value selects an SSL listener.
    if (ssl == 0)
      secure = false;
    else
      secure = true;
  }

  //StartServer
  public int open()
  {
    // Returns 0 once the listener is bound and the accept thread has started; otherwise returns -1
    // with the error text taken from the exception.
    int ret_code = -1;
    try
    {
      if (secure)
      {
        Security.addProvider(new Provider());
        SSLServerSocketFactory sslserversocketfactory =
            (SSLServerSocketFactory) SSLServerSocketFactory.getDefault();
        server_socket = sslserversocketfactory.createServerSocket(port);
      }
      else
      server_socket = new ServerSocket(port);

      Runnable r = new Runnable()
      {
        public void run()
        {
          try
          {
            // Loops until accept throws, which also happens when close shuts the listener.
            for (;;)
            {
              Socket socket;
              if (secure)
                socket = (SSLSocket) server_socket.
                    accept();
              else
                socket = server_socket.accept();
              InputStream inputstream = socket.getInputStream();
              OutputStream outputstream = socket.getOutputStream();
              serveClient(socket, inputstream, outputstream);
            }
          }
          catch (Exception e)
          {
            if (!closed)
              ebus.exception(e);
            return;
          }
        }
      };
      Thread thread = new EbusThread(r);
      thread.start();
      ret_code = 0;
    }
    catch (Exception exception)
    {
      ebus.setErrorText(exception);
    }
    return ret_code;
  }

  private void serveClient(final Socket socket, InputStream inputstream, OutputStream outputstream)
  {
    Runnable r = new Runnable()
    {
      public void run()
      {
        EbusMain m;
        EbusMacroData data;
        EbusMacroRetcode macro_ret_code = null;
        m = (EbusMain) ebus;
        data = new EbusMacroData(ebus,0,-1,true);
        try
        {
          // subProgNr 0 runs the macro in the main of the first unterprogramme entry; any other
          // value indexes subProgList and runs it in that entry's prog.
          if (subProgNr == 0)
            macro_ret_code = ( (EbusSubProg) (m.unterprogramme.elementAt(0))).main.
                starteMacro(macroNr, data);
          else
            macro_ret_code = ( (EbusSubProg) (m.subProgList.elementAt(subProgNr))).prog.
                starteMacro(macroNr, data);
          if (ebus.client != null)
          {
            ebus.verarbeite_macroretcode(macro_ret_code);
          }
        }
        catch (Exception exception)
        {
          ebus.exception(exception);
        }
        finally
        {
          try { socket.close(); } catch (Exception e) {}
          // Copies params to a local because close may set the field to null meanwhile; only this
          // thread's entry is removed.
          Vector v = params;
          if (v != null)
          {
            for (int i = 0; i < v.size(); i++)
            {
              if (((EbusServerSocketParam) v.elementAt(i)).thread == Thread.currentThread())
              {
                v.removeElementAt(i);
                break;
              }
            }
          }
        }
      }
    };
    Thread t = new EbusThread(r);
    // The entry is added before start so that read and write issued by the macro can already find
    // this thread.
    params.add(new EbusServerSocketParam(socket, t, inputstream, outputstream));
    t.start();
  }

  /**
   * With max_length <= 0 it reads one line and stops at LF; otherwise it reads until max_length
   * characters or end of stream, keeping LF. CR is always skipped, and each byte becomes one char.
   * Example: input "ab\r\ncd" gives "ab" for max_length 0 and "ab\nc" for max_length 4. At end of
   * stream the text read so far is returned and the error text is set.
   */
  public String read(int max_length)
  {
    int ret_code;
    StringBuffer sb;
    char c;
    int i;

    ebus.e_errortext = "";
    for (i = 0; i < params.size(); i++)
    {
      EbusServerSocketParam sp = (EbusServerSocketParam) (params.elementAt(i));
      if (Thread.currentThread() == sp.thread)
      {
        if (max_length <= 0)
          sb = new StringBuffer();
        else
          sb = new StringBuffer(max_length);

        try
        {
          while ( (ret_code = sp.in.read()) != -1)
          {
            if (ret_code == 13)
            {
              continue; // ignore charac. carriage return
            }
            if (ret_code == 10 && max_length <= 0)
            { // line feed -> end of line
              break;
            }
            c = (char) ret_code;
            sb.append(c);
            if (sb.length() == max_length)
              break;
          }
          if (ret_code == -1)
            ebus.e_errortext = ebus.getString("Ende des Inputstream.");
          return sb.toString();
        }
        catch (Exception exception)
        {
          ebus.setErrorText(exception);
          return sb.toString();
        }
      }
    }

    // Threads scheinbar nicht übereinstimmend
    ebus.e_errortext=ebus.getString("Socket-Thread nicht gefunden.");
    return "";
  }

  /**
   * Sends s, encoded in the platform default charset, to the client served by the calling thread.
   * Returns 0, or -1 with error text on an I/O failure or when no entry matches.
   */
  public int write(String s)
  {
    EbusServerSocketParam sp;
    for (int i = 0; i < params.size(); i++)
    {
      sp = (EbusServerSocketParam) params.elementAt(i);
      if (Thread.currentThread() == sp.thread)
      {
        try
        {
          sp.out.write(s.getBytes());
          return 0;
        }
        catch (Exception exception)
        {
          ebus.setErrorText(exception);
          return -1;
        }
      }
    }

    // Threads scheinbar nicht übereinstimmend
    ebus.e_errortext=ebus.getString("Socket-Thread nicht gefunden.");
    return -1;
  }

  //StopServer
  public int close()
  {
    // closed is set first so the accept loop, which fails once the listener closes, does not
    // report that failure. Returns -1 with error text when no listener is open.
    int ret_code = -1;
      closed = true;
    try
    {
      if (server_socket!=null)
      {
        EbusServerSocketParam sp;
        // Alle Streams schließen
        for (int i = 0; i < params.size(); i++)
        {
          sp = (EbusServerSocketParam) params.elementAt(i);
          if (sp.in!=null) { sp.in.close(); sp.in=null; }
          if (sp.out!=null) { sp.out.close(); sp.out=null; }
        }
        
        // ServerSocket schließen
        server_socket.close();
        server_socket=null;
        
        // Alle Objekte freigeben
        params = null;
        
        ret_code = 0;
      }
      else
      {
        ebus.e_errortext=ebus.getString("Socket ist nicht offen.");
      }
    }
    catch (Exception e)
    {
      ebus.setErrorText(e);
    }
    return ret_code;
  }
}
