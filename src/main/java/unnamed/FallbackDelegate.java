package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/** Read-only property delegate: the first non-null value of its getters, else the fallback value. */
public final class FallbackDelegate {
    public final Function0[] getters;
    public final Object fallback;

    public FallbackDelegate(Function0[] getters, Object fallback) {
        this.getters = getters;
        this.fallback = fallback;
    }

    public final Object getValue(Object thisRef, KProperty property) {
        for (Function0 getter : getters) {
            Object value = getter.invoke();
            if (value != null) {
                return value;
            }
        }
        return fallback;
    }
}
