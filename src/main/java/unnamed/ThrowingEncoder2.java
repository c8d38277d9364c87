/*
 * Encoder that rejects every value: encode always throws the exception built by
 * EncodingErrors.missingEncoder for the given object.
 */
package unnamed;

public final class ThrowingEncoder2 implements Action {
    public static final ThrowingEncoder2 INSTANCE = new ThrowingEncoder2();

    static {
        // Runs once at class load and attaches PropertyAnnotation with tags 1, 2 and 3 in turn.
        PropertyChain.complete(PropertyChain.attach(PropertyAnnotation.class,
                PropertyChain.withTag(PropertyChain.attach(PropertyAnnotation.class,
                        PropertyChain.withTag(PropertyChain.attach(PropertyAnnotation.class, new PropertyTag(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw EncodingErrors.missingEncoder(obj);
    }
}
