/*
 * Message type with key and value strings. Its single default instance is created and registered
 * with PlayerHost when the class loads, and dynamicMethod hands out that instance, new instances,
 * a builder or message info by request code.
 */
package unnamed;

public final class StringPairMessage extends PlayerHost {
   private static final StringPairMessage defaultInstance;
   private int bitField0;
   private String key = "";
   private String value = "";

   static {
      StringPairMessage instance = new StringPairMessage();
      defaultInstance = instance;
      PlayerHost.registerDefault(StringPairMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Codes are shifted by one: 1 gives the byte 1, 3 the message info, 4 a new empty instance,
      // 5 a builder over the default, and 6 the default itself.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] fields = {"", "", ""};
            StringPairMessage instance = defaultInstance;
            return new RawMessageInfo(instance, "", fields);
         case 3:
            return new StringPairMessage();
         case 4:
            return new MessageBuilder(defaultInstance);
         case 5:
            return defaultInstance;
         default:
            throw null;
      }
   }
}
