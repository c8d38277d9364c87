/*
 * Singleton handler whose fail throws the exception built by EncodingErrors.newClassCastException
 * from the first argument. Loading the class also registers a SpecType entry with ColorSpaceUtils.
 */
package unnamed;

public final class ErrorThrowingHandler2 implements ConsumerBiFunction {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();
    static {
        Class<SpecType> clazz = SpecType.class;
        ColorSpaceUtils.register(ColorSpaceUtils.of(SpecType.class, ColorSpaceUtils.withIndex(ColorSpaceUtils.of(clazz, new SpecFactory(1)), 2)));
    }

    @Override
    public final void fail(Object obj, Object value) {
        throw EncodingErrors.newClassCastException(obj);
    }
}
