/*
 * Collects named elements for one named owner in insertion order. Keys, schemas, type lists and
 * flags sit in four parallel lists that share an index, and a hash set rejects repeated keys.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ElementRegistry {
    public final String name;
    public List defaults;
    public final ArrayList keys;
    public final HashSet keySet;
    public final ArrayList values;
    public final ArrayList types;
    public final ArrayList flags;

    public ElementRegistry(String name) {
        super();
        this.name = name;
        this.defaults = ip3.a;
        this.keys = new ArrayList();
        this.keySet = new HashSet();
        this.values = new ArrayList();
        this.types = new ArrayList();
        this.flags = new ArrayList();
    }

    public static void register(ElementRegistry registry, String key, ElementSchema schema) {
        ip3 types = ip3.a;
        HashSet set = registry.keySet;
        // HashSet.add returns false for a key already present, so a duplicate throws before any
        // list changes, and the four lists stay the same length.
        if (set.add(key)) {
            registry.keys.add(key);
            registry.values.add(schema);
            registry.types.add(types);
            registry.flags.add(false);
            return;
        }
        throw new IllegalArgumentException(("Element with name '" + key + "' is already registered in " + registry.name).toString());
    }
}
