/*
 * Protocol-buffer-style message with name, value, a list and a bit field. The static block builds
 * and registers the one default instance.
 */
package unnamed;

public final class MetricsEventMessage extends ProtoMessage {
   private static final MetricsEventMessage DEFAULT_INSTANCE;
   private String name = "";
   private String value = "";
   private ProtoList items;
   private int bitField;

   static {
      MetricsEventMessage metricsEvent = new MetricsEventMessage();
      DEFAULT_INSTANCE = metricsEvent;
      ProtoMessage.registerDefaultInstance(MetricsEventMessage.class, metricsEvent);
   }

   @Override
   public final Object newMessage(int variant) {
       // Variant 1 yields byte 1, 3 the message info, 4 a new empty message, 5 a wrapper of the
       // default and 6 the default itself. Variant 2 and any other value throw
       // NullPointerException through throw null.
       switch (variant - 1) {
           case 0:
               return (byte) 1;
           case 2:
               Object[] objs = new Object[]{"", "", "", ""};
               MetricsEventMessage defaultInstance = MetricsEventMessage.DEFAULT_INSTANCE;
               return new MessageInfo(defaultInstance, "", objs);
           case 3:
               return new MetricsEventMessage();
           case 4:
               return new DefaultInstanceWrapper(MetricsEventMessage.DEFAULT_INSTANCE);
           case 5:
               return MetricsEventMessage.DEFAULT_INSTANCE;
           default:
               throw null;
       }
   }
}
