package org.koin.generated.DefaultKy;

import unnamed.d79;

public abstract class ClassNameHelper {
    /**
     * Formats names the same way as the DependencyStore.formatClassName calls, so both lookup
     * paths word their errors alike.
     */
    public static String getClassName(Class<?> cls) {
        return DependencyStore.formatClassName(d79.a.b(cls).x());
    }
}
