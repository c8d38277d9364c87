/*
 * Immutable bundle of nine strings, each set once through the constructor; it holds no logic.
 */
package org.koin.generated.DefaultKy;

public final class StringConfig {
   public final String host;
   public final String path;
   public final String scheme;
   public final String userAgent;
   public final String token;
   public final String locale;
   public final String region;
   public final String environment;
   public final String version;

   /**
    * Every parameter is a String, so swapping two arguments still compiles; callers must keep this
    * exact order.
    */
   public StringConfig(String host, String path, String scheme, String userAgent, String token, String locale, String region, String environment, String version) {
      this.host = host;
      this.path = path;
      this.scheme = scheme;
      this.userAgent = userAgent;
      this.token = token;
      this.locale = locale;
      this.region = region;
      this.environment = environment;
      this.version = version;
   }
}
