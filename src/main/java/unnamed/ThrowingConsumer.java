/*
 * Loading the class registers an ArgumentFactory for EncodedMessage with ColorSpaceUtils; accept
 * ignores its second argument and always throws a ClassCastException built from the first.
 */
package unnamed;

public final class ThrowingConsumer
implements ConsumerBiFunction {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        ColorSpaceUtils.register(ColorSpaceUtils.entry(EncodedMessage.class, new ArgumentFactory(1)));
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw EncodingErrors.newClassCastException(object);
    }
}
