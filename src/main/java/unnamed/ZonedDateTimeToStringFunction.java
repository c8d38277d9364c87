/*
 * Exposes ZonedDateTime.toString as a one-argument function reference through a shared instance.
 */
package unnamed;

import java.time.ZonedDateTime;

import kotlin.jvm.functions.Function1;

public final class ZonedDateTimeToStringFunction extends FunctionReferenceBase implements Function1 {
   /**
    * The reference metadata records arity 1, ZonedDateTime as owner, and the JVM signature of
    * toString.
    */
   public static final ZonedDateTimeToStringFunction instance = new ZonedDateTimeToStringFunction(1, ZonedDateTime.class, "toString", "toString()Ljava/lang/String;", 0);

   public ZonedDateTimeToStringFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object arg) {
      ZonedDateTime time = (ZonedDateTime)arg;
      // A null argument throws NullPointerException here.
      time.getClass();
      return time.toString();
   }
}
