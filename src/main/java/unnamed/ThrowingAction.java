/*
 * Singleton bi-consumer whose accept throws whatever EncodingErrors.unexpectedValue builds from
 * its first argument. Loading the class registers an EncodedMessage binding through
 * ColorSpaceUtils.
 */
package unnamed;

public final class ThrowingAction implements ConsumerBiFunction {
    public static final ThrowingAction INSTANCE = new ThrowingAction();

    static {
        Class<EncodedMessage> cls = EncodedMessage.class;
        ColorSpaceUtils.register(ColorSpaceUtils.bind(EncodedMessage.class, ColorSpaceUtils.withFlags(ColorSpaceUtils.bind(cls, new ArgumentFactory(1)), 2)));
    }

    @Override // unnamed.ConsumerBiFunction
    public final void accept(Object obj, Object obj2) {
        throw EncodingErrors.unexpectedValue(obj);
    }
}
