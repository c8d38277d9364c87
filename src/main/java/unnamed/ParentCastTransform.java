/*
 * Stateless singleton transformer that null-checks its input and returns it cast to KotlinType,
 * failing with ClassCastException for other types.
 */
package unnamed;

public final class ParentCastTransform extends Transformer {
    public static final ParentCastTransform INSTANCE = new ParentCastTransform();

    @Override
    public final Input transform(Input input) {
        input.getClass();
        return (KotlinType) input;
    }
}
