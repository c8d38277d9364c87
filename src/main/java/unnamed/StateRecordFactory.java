/*
 * Compose runtime subclass that builds ProvidedLocalValue records for values.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateRecordFactory extends androidx.compose.runtime.e {
    public StateRecordFactory(Function0 function0) {
        super(function0);
    }

    @Override
    public final ProvidedLocalValue a(Object value) {
        // The third argument is true only for a null value: a(null) passes true and a("x") passes
        // false.
        return new ProvidedLocalValue(this, value, value == null, null, false);
    }
}
