/*
 * Pairs an index with a reflected method, which the constructor makes accessible, so the pair can
 * serve as a hash key.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodKey {
    public final int index;
    public final Method method;

    public MethodKey(int index, Method method) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MethodKey)) {
            return false;
        }
        MethodKey methodKey = (MethodKey) obj;
        // Equality ignores parameter types and declaring class, so overloads sharing a name and
        // index count as the same key.
        return this.index == methodKey.index && this.method.getName().equals(methodKey.method.getName());
    }

    @Override
    public final int hashCode() {
        return this.method.getName().hashCode() + (this.index * 31);
    }
}
