package unnamed;

public final class DefaultMessage extends ProtoMessageLite implements ProtoMessageOrBuilder {
    private static final DefaultMessage defaultInstance;

    static {
        DefaultMessage instance = new DefaultMessage();
        defaultInstance = instance;
        ProtoMessageLite.registerDefaultInstance(DefaultMessage.class, instance);
    }

    @Override
    public final Object dispatchOperation(int operation, ProtoMessageLite arg) {
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new ProtoRawInfo(defaultInstance, "\u0001\0", null);
            case 3:
                return new DefaultMessage();
            case 4:
                return new MessageWrapper(defaultInstance);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }
}
