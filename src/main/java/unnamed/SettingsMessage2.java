/*
 * Lite protobuf message whose default instance is created and registered with ProtoMessageLite
 * when the class loads. dynamicMethod answers numbered requests: 1 returns byte 1, 3 returns the
 * raw schema info, 4 a new empty message, 5 a builder, 6 the shared default, and any other number
 * null.
 */
package unnamed;

public final class SettingsMessage2 extends ProtoMessageLite implements ProtoMessageOrBuilder {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private boolean enabled;
    private boolean flagged;
    private int level;
    private int limit;
    private int mode;
    private boolean verbose;
    private int bitField0 = 0;
    /**
     * These fields do not start at Java defaults: version starts at -1, payload at empty bytes,
     * label at an empty string, and active and visible at true.
     */
    private int version = -1;
    private ProtoBytes payload = ProtoBytes.EMPTY;
    private String label = "";
    private boolean active = true;
    private boolean visible = true;

    static {
        SettingsMessage2 settingsMessage2 = new SettingsMessage2();
        DEFAULT_INSTANCE = settingsMessage2;
        ProtoMessageLite.registerDefaultInstance(SettingsMessage2.class, settingsMessage2);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoMessageLite arg1) {
        switch (method) {
            case 1:
                return (byte) 1;
            case 3:
                return new ProtoRawInfo(SettingsMessage2.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", EnumVerifiers.primary, "", "", "", "", "", "", EnumVerifiers.secondary, "", EnumVerifiers.secondary, "" });
            case 4:
                return new SettingsMessage2();
            case 5:
                return new MutableMessageBuilder(27, SettingsMessage2.DEFAULT_INSTANCE);
            case 6:
                return SettingsMessage2.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
