import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Stub einer Schnittstelle zwischen Client und Server (EbusIClient, EbusIServer): gibt jeden Aufruf an die
 * oeffentliche Methode gleichen Namens und gleicher Parameter des Ziels weiter (die Laufzeit im Client,
 * der Server); eine Methode, die das Ziel nicht hat, endet mit einer UnsupportedOperationException.
 */
public class EbusStub implements InvocationHandler {
  private Object ziel;

  private EbusStub(Object ziel) {
    this.ziel = ziel;
  }

  public static Object erzeugen(Class schnittstelle, Object ziel) {
    // One proxy per call. It implements only the given interface, which is loaded through that
    // interface's class loader.
    return Proxy.newProxyInstance(schnittstelle.getClassLoader(), new Class[] { schnittstelle }, new EbusStub(ziel));
  }

  public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
    Method z;
    try {
      // getMethod finds public methods only, including inherited ones. Both the name and the exact
      // parameter types must match.
      z = ziel.getClass().getMethod(m.getName(), m.getParameterTypes());
    }
    catch (NoSuchMethodException e) {
      throw new UnsupportedOperationException(ziel.getClass().getName() + "." + m.getName());
    }
    try {
      return z.invoke(ziel, args);
    }
    catch (InvocationTargetException e) {
      // The target's own exception is rethrown instead of the reflection wrapper. The proxy passes
      // declared and unchecked ones through to the caller.
      throw e.getCause();
    }
  }
}
