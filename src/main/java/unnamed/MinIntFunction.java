package unnamed;

import kotlin.jvm.functions.Function2;

public final class MinIntFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function2 {
    public static final MinIntFunction MIN = new MinIntFunction(2, kotlin.math.MathKt.class, "min", "min(II)I", 1);

    public MinIntFunction(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed through Number; e.g. 3 and -2 give -2.
        return Integer.valueOf(Math.min(((Number) obj).intValue(), ((Number) obj2).intValue()));
    }
}
