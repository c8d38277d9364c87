/*
 * Read-only contract giving a descriptor's source node, property map, payload and type.
 */
package unnamed;

import java.util.Map;

public interface Descriptor {
    PathNode getSource();

    Map getProperties();

    DescriptorPayload getPayload();

    DescriptorType getType();
}
