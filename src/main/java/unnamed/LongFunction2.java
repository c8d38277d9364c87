/*
 * Two-argument function that turns a packed 64-bit value and a context into another packed
 * LongValue, with kind choosing how the halves are handled. Kind 0 feeds the upper 32 bits to a
 * Transform and puts its answer back in the upper half. Kind 1 feeds the lower 32 bits to a
 * VerticalBias and keeps the answer in the lower half. Any other kind passes the whole value to an
 * OffsetFunction.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class LongFunction2 implements Function2 {
    public final int kind;
    public final Object source;

    public LongFunction2(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (this.kind) {
            case 0:
                Transform transform = (Transform) this.source;
                UnsignedInt packedSize = (UnsignedInt) a;
                Context2 context = (Context2) b;
                // For example, value 0x0000006400000032 gives 100 to apply, and if apply returns
                // 40 the result is 40 << 32 with the lower half zero.
                long packed = (long) transform.apply(0, (int) (packedSize.value >> 32), context) << 32;
                return new LongValue(packed);

            case 1:
                VerticalBias source = (VerticalBias) this.source;
                UnsignedInt size = (UnsignedInt) a;
                Context2 ctx = (Context2) b;
                // The mask keeps only the low 32 bits, so a negative position does not fill the
                // upper half with ones.
                long bits = source.getPosition(0, (int) (size.value & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
                return new LongValue(bits);

            default:
                OffsetFunction lambda = (OffsetFunction) this.source;
                UnsignedInt n = (UnsignedInt) a;
                Context2 env = (Context2) b;
                long result = lambda.apply(0L, n.value, env);
                return new LongValue(result);
        }
    }
}
