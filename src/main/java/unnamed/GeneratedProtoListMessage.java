/*
 * Message type with a title string and a list field, registered as its class's default instance;
 * invoke answers the base class's numbered requests.
 */
package unnamed;

public final class GeneratedProtoListMessage
extends ProtoMessageLite
implements ProtoMessageOrBuilder {
    private static final GeneratedProtoListMessage DEFAULT_INSTANCE = new GeneratedProtoListMessage();
    private int bitField;
    private String title = "";
    private ProtoListField items = EmptyProtoList.EMPTY;

    static {
        // Must follow the DEFAULT_INSTANCE initialiser, because static steps run in text order and
        // would otherwise register null.
        ProtoMessageLite.registerDefaultInstance(GeneratedProtoListMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object invoke(int n, ProtoMessageLite message) {
        // Dispatches on n - 1: invoke(1, m) falls through to return byte 1, 3 gives the raw info,
        // 4 a new message, 5 a builder over the default, 6 the default itself, and anything else
        // null.
        switch (n - 1) {
            default: {
                return null;
            }
            case 4: {
                return new ProtoBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 3: {
                return new GeneratedProtoListMessage();
            }
            case 2: {
                Object[] objects = new Object[]{"", "", ""};
                return new ProtoRawInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 0:
        }
        return (byte) 1;
    }
}
