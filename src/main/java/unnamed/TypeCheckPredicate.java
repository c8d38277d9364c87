package unnamed;

import kotlin.jvm.functions.Function1;

// Predicate telling whether a value is a non-null instance of the given type
public final class TypeCheckPredicate implements Function1 {
    public final int kind;
    public final Class type;

    public TypeCheckPredicate(int kind, Class type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public final Object invoke(Object value) {
        // kind is ignored, since every kind gives the same check. Subclass instances match too.
        switch (kind) {
            default:
                return value != null && type.isAssignableFrom(value.getClass());
        }
    }
}
