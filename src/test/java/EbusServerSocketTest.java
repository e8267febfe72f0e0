/*
 * Tests EbusServerSocket on a running EbusMain. The starten helper writes a minimal ini, registers
 * an Echo subprogram and opens a server on port 0, so the operating system picks a free port. A
 * client connects and sends one line, and the subprogram's macro reads that line from the server
 * socket and writes a reply. The tests cover plain TCP, TLS with a key pair made by keytool during
 * the run, a port already in use, and a second close.
 */
import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Das Programm bedient einen TCP- oder SSL-Port, mit laufender Laufzeitumgebung. */
public class EbusServerSocketTest {
  @Rule public TemporaryFolder tmp = new TemporaryFolder();
  EbusMain ebus;
  EbusServerSocket server;

  /** Ein Programm, dessen Macro 1 eine Zeile vom Socket liest und sie beantwortet. */
  static class Echo extends EbusProg {
    /**
     * Set by starten before the server opens; the macro reads from it and writes to it.
     */
    EbusServerSocket socket;

    /**
     * The macro number is echoed in the reply: macro 1 and the line "Hallo Server" give "Antwort
     * 1: Hallo Server".
     */
    public EbusMacroRetcode starteMacro(int nr, EbusMacroData data) {
      String zeile = socket.read(0);
      socket.write("Antwort " + nr + ": " + zeile + "\n");
      return EbusStatic.standardEbusMacroRetcode();
    }
  }

  // Laufzeit mit dem Programm als Unterprogramm; der Server lauscht auf einem freien Port (Port 0)
  void starten(int ssl) throws Exception {
    File ini = new File(tmp.getRoot(), "ebus.ini");
    // The ini holds only the section header.
    Files.write(ini.toPath(), "[Ebus]\n".getBytes("UTF-8"));
    System.setProperty("ebus.ini", ini.getPath());
    ebus = new EbusMain();
    Echo echo = new Echo();
    echo.ebus = ebus;
    echo.ebusmain = ebus;
    // The number addSubProg returns is handed to the server, together with the ssl flag.
    int nr = ebus.addSubProg(new EbusSubProg(ebus, "echo", echo));
    // The server is also kept in a field so that the cleanup after the test can close it.
    server = echo.socket = new EbusServerSocket(ebus, 0, nr, ssl, 1, 1);
    assertEquals(0, server.open());
  }

  @After
  public void beenden() {
    // Closes only a server whose socket exists, since the open may have failed before one was
    // made.
    if (server != null && server.server_socket != null) server.close();
    if (ebus != null) ebus.mainframe.dispose();
  }

  static String fragen(Socket s, String text) throws Exception {
    OutputStream out = s.getOutputStream();
    // The line ends in CRLF, which readLine accepts just as it does a bare newline.
    out.write((text + "\r\n").getBytes());
    out.flush();
    return new BufferedReader(new InputStreamReader(s.getInputStream())).readLine();
  }

  @Test
  public void macroBeantwortetDieZeileDesClients() throws Exception {
    starten(0);
    try (Socket s = new Socket("localhost", server.server_socket.getLocalPort())) {
      assertEquals("Antwort 1: Hallo Server", fragen(s, "Hallo Server"));
      // With the timeout, the end-of-stream check cannot hang: read either returns -1 within 5
      // seconds or throws.
      s.setSoTimeout(5000);
      assertEquals(-1, s.getInputStream().read());   // nach dem Macro ist die Verbindung zu
    }
  }

  @Test
  public void sslPortMitSchluesselDesLaufs() throws Exception {
    File store = new File(tmp.getRoot(), "ebus.p12");
    // Uses the keytool of the running JDK to write a self-signed RSA key pair for localhost into a
    // PKCS12 store in the temporary folder. Output is discarded and exit code 0 is required.
    Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "ebus", "-keyalg", "RSA",
        "-dname", "CN=localhost", "-validity", "1", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "geheim1")
        .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
    assertEquals(0, p.waitFor());
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (FileInputStream in = new FileInputStream(store)) {
      ks.load(in, "geheim1".toCharArray());
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
    kmf.init(ks, "geheim1".toCharArray());
    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    // The same store serves as trust store, so the client accepts the self-signed certificate.
    tmf.init(ks);
    SSLContext ctx = SSLContext.getInstance("TLS");
    ctx.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
    // The previous default is saved and restored in finally, so later tests get the JVM default
    // back.
    SSLContext vorher = SSLContext.getDefault();
    SSLContext.setDefault(ctx); // wie -Djavax.net.ssl.keyStore=...: der Server nimmt die Standard-Fabrik
    try {
      // The server is built and opened while ctx is the default, so it takes its socket factory
      // from ctx.
      starten(1);
    }
    finally {
      SSLContext.setDefault(vorher);
    }
    // The client uses the factory of ctx directly, so it trusts the same certificate.
    try (Socket s = ctx.getSocketFactory().createSocket("localhost", server.server_socket.getLocalPort())) {
      assertEquals("Antwort 1: geheime Zeile", fragen(s, "geheime Zeile"));
    }
  }

  @Test
  public void belegterPortGibtFehler() throws Exception {
    starten(0);
    EbusServerSocket zweiter = new EbusServerSocket(ebus, server.server_socket.getLocalPort(), 0, 0, 1, 2);
    // The error text is cleared first, so the non-empty check proves that the failed open set it.
    ebus.e_errortext = "";
    assertEquals(-1, zweiter.open());
    assertNotEquals("", ebus.e_errortext);
  }

  @Test
  public void closeSchliesstDenPortEinZweitesMalIstErNichtOffen() throws Exception {
    starten(0);
    // The ServerSocket is kept in a local so it can still be checked after close.
    ServerSocket port = server.server_socket;
    assertEquals(0, server.close());
    assertTrue(port.isClosed());
    assertEquals(-1, server.close());
    assertEquals("Socket ist nicht offen.", ebus.e_errortext);
  }
}
