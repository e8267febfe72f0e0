// Stand-in for com.sun.net.ssl.internal.ssl.Provider, the JSSE provider class of JDK 1.4-8 that was removed in Java 9
// (EbusServerSocket adds it with Security.addProvider before it opens an SSL port). It hands on to the JDK's own TLS
// provider, SunJSSE: it bears the same name "SunJSSE" as the old class did, so addProvider keeps the JDK's installed
// provider, and any service asked of it is SunJSSE's.
package com.sun.net.ssl.internal.ssl;

import java.security.Security;
import java.util.Set;

public final class Provider extends java.security.Provider
{
  private final java.security.Provider sunJSSE = Security.getProvider("SunJSSE");

  public Provider()
  {
    super("SunJSSE", System.getProperty("java.specification.version"), "Stand-in: hands on to the JDK's SunJSSE provider");
  }

  public java.security.Provider.Service getService(String type, String algorithm)
  {
    return sunJSSE.getService(type, algorithm);
  }

  public Set<java.security.Provider.Service> getServices()
  {
    return sunJSSE.getServices();
  }
}
