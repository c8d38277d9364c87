/*
 * Message type that registers a shared default instance with yfd when the class loads, and answers
 * numbered requests in o.
 */
package unnamed;

public final class LiteMessage extends yfd {
   private static final LiteMessage DEFAULT_INSTANCE = new LiteMessage();
   // Field names are resolved reflectively through the message schema, so they keep their names.
   private int zzb;
   private int zzd = 1;
   private tgd zze = qjd.e;

   static {
      yfd.m(LiteMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object o(int method) {
      // Request numbers are shifted down by one, so request 1 returns the byte 1, request 3 a
      // schema object over the default instance, request 4 a new instance, request 5 a zsc
      // wrapping the default, and request 6 the default itself.
      switch (method - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            // throw null raises a NullPointerException, so request 2 and any number outside 1 to 6
            // fail.
            throw null;
         case 2:
            return new sjd(DEFAULT_INSTANCE, "", new Object[]{"", "", btc.k, "", s1d.class});
         case 3:
            return new LiteMessage();
         case 4:
            return new zsc(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }
}
