/*
 * A concrete FunctionHolder that passes a two-argument Kotlin function to its superclass
 * unchanged.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FunctionWrapper extends FunctionHolder {
    public FunctionWrapper(Function2 function2) {
        super(function2);
    }
}
