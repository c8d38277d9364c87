/*
 * Shallow-copies a HashMap into a new one; a null argument fails at getClass.
 */
package org.koin.generated.DefaultKy;

import java.util.HashMap;

public abstract class HashMapCopier {
    public static final HashMap copy(HashMap map) {
        map.getClass();
        return new HashMap<>(map);
    }
}
