/*
 * Named key paired with a value marshaller; toString renders it as Metadata.Key(name). registry is
 * one static map for the whole class.
 */
package unnamed;

import java.util.HashMap;

public final class MetadataKey {
    public static final HashMap registry = new HashMap<>();
    public final String name;
    public final ValueMarshaller marshaller;

    public MetadataKey(ValueMarshaller marshaller, String name) {
        this.name = name;
        this.marshaller = marshaller;
    }

    @Override
    public final String toString() {
        return CommonUtils.appendStringChar(new StringBuilder("Metadata.Key("), name, ')');
    }
}
