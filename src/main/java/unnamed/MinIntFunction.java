/*
 * A Function2 reference to the two-int min function, with one shared instance in MIN.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final MinIntFunction MIN = new MinIntFunction(2, kotlin.math.MathKt.class, "min", "min(II)I", 1);

    public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Both arguments are unboxed through Number.intValue, so a Long or Double input is
        // truncated to int before the comparison.
        return Integer.valueOf(Math.min(((Number) first).intValue(), ((Number) second).intValue()));
    }
}
