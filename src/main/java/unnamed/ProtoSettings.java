/*
 * Protobuf-lite message with a name, a flags list and an isFaked flag. A default instance is built
 * and registered when the class loads. dynamicMethod maps a method code to message info, a new
 * instance, a builder or that default instance.
 */
package unnamed;

public final class ProtoSettings extends ProtoMessage {
   private static final ProtoSettings DEFAULT_INSTANCE;
   private int bitField0_;
   private ProtoList flags_;
   private String name_;
   private boolean isFaked_;

   public ProtoSettings() {
      // Fields start as an empty string and the shared empty list, never null.
      this.name_ = "";
      this.flags_ = ProtoArrayList.EMPTY;
   }

   @Override
   public final Object dynamicMethod(int method) {
      switch(method - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", "", StringPairMessage.class, ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
         case 3:
            return new ProtoSettings();
         case 4:
            return new MessageBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            throw null;
      }
   }

   public final String getName() {
      return this.name_;
   }

   static {
      ProtoSettings instance = new ProtoSettings();
      DEFAULT_INSTANCE = instance;
      ProtoMessage.registerDefaultInstance(ProtoSettings.class, instance);
   }
}
