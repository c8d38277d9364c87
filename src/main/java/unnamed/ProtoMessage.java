/*
 * Message class whose fields all start at zero or empty, except visible_, which the constructor
 * sets to true. A shared default instance is registered with ProtoMessageLite when the class
 * loads. handleMethod answers by n: 1 returns byte 1, 3 the raw message info built on the default
 * instance, 4 a new instance, 5 a MutableMessageBuilder on the default, and 6 the default instance
 * itself. Any other n, including 2, returns null.
 */
package unnamed;

public final class ProtoMessage extends ProtoMessageLite implements ProtoMessageOrBuilder
{
    private static final ProtoMessage DEFAULT_INSTANCE = new ProtoMessage();
    private int bits;
    private String title_ = "";
    private String subtitle_ = "";
    private int mode_;
    private boolean enabled_;
    private boolean visible_;
    private int offset_;
    private int count_;
    private int limit_;
    private int size_;

    static {
        ProtoMessageLite.registerDefault(ProtoMessage.class, DEFAULT_INSTANCE);
    }

    public ProtoMessage() {
        super();
        this.visible_ = true;
    }

    @Override
    public final Object handleMethod(final int n, final ProtoMessageLite protoMessageLite) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The info array has 15 entries: empty strings, with FieldVerifier entries at
                // indexes 3, 6, 8, 10 and 12.
                final Object[] f = new Object[15];
                f[0] = "";
                f[1] = "";
                f[2] = "";
                f[3] = FieldVerifier.LEADING;
                f[4] = "";
                f[5] = "";
                f[6] = FieldVerifier.MIDDLE;
                f[7] = "";
                final FieldVerifier common = FieldVerifier.COMMON;
                f[8] = common;
                f[9] = "";
                f[10] = common;
                f[11] = "";
                f[12] = common;
                f[13] = "";
                f[14] = "";
                final ProtoMessage default_instance = ProtoMessage.DEFAULT_INSTANCE;
                return new ProtoRawInfo(default_instance, "", f);
            }
            case 3: {
                return new ProtoMessage();
            }
            case 4: {
                return new MutableMessageBuilder(26, ProtoMessage.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
