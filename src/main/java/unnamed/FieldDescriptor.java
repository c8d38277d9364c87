/*
 * A value object pairing a field name with a map of annotations keyed by their class. Equality and
 * hashing use both the name and the map. c builds a descriptor with an empty map.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(String str, Map map) {
        this.name = str;
        this.properties = map;
    }

    public static DatabaseHolder a(String str) {
        return new DatabaseHolder(str, 6);
    }

    public static FieldDescriptor c(String str) {
        // Collections.EMPTY_MAP holds no entries, so b on a descriptor built here always returns
        // null.
        return new FieldDescriptor(str, Collections.EMPTY_MAP);
    }

    public final Annotation b(Class cls) {
        return (Annotation) this.properties.get(cls);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof FieldDescriptor) && this.name.equals(((FieldDescriptor) obj).name)) {
            return this.properties.equals(((FieldDescriptor) obj).properties);
        }
        return false;
    }

    public final int hashCode() {
        // The hash is the name's hash times 31 plus the map's hash, which matches equals comparing
        // both.
        return this.properties.hashCode() + (this.name.hashCode() * 31);
    }

    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
