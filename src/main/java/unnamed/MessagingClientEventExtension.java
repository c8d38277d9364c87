/*
 * Class loading calls ExtensionRegistry2.of with this name; accept always throws the exception
 * that EncodingErrors.newClassCastException builds from its first argument.
 */
package unnamed;

public final class MessagingClientEventExtension implements ConsumerBiFunction {
    public static final MessagingClientEventExtension INSTANCE = new MessagingClientEventExtension();

    static {
        ExtensionRegistry2.of("messagingClientEventExtension");
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw EncodingErrors.newClassCastException(obj);
    }
}
