/*
 * Message type with name and value string fields, both starting empty; its single default instance
 * is created and registered at class load, and dynamicMethod answers runtime requests chosen by a
 * one-based selector.
 */
package unnamed;

public final class ProtoMessage2 extends ProtoMessageLite implements ProtoMessageOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int bitField0_;
    private String name_ = "";
    private String value_ = "";

    static {
        ProtoMessage2 protoMessage2 = new ProtoMessage2();
        DEFAULT_INSTANCE = protoMessage2;
        // The same object is stored and registered, so both routes return one instance.
        ProtoMessageLite.registerDefaultInstance(ProtoMessage2.class, protoMessage2);
    }

    @Override
    public final Object dynamicMethod(final int n, final ProtoMessageLite protoMessageLite) {
        // The selector is one-based: n = 4 lands on case 3, breaks and returns a new empty
        // message; n = 6 returns the default; n = 2, 7 or any unlisted value returns null.
        switch (n - 1) {
            default:
                return null;
            case 5:
                return ProtoMessage2.DEFAULT_INSTANCE;
            case 3:
                break;
            case 4:
                return new ProtoBuilder(ProtoMessage2.DEFAULT_INSTANCE);
            case 2:
                return new ProtoRawInfo(ProtoMessage2.DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 0:
                return (byte) 1;
        }
        return new ProtoMessage2();
    }
}
