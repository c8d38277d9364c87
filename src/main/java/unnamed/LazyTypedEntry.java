/*
 * Descriptor that holds a module, a source path node and an attribute map, and works out its type
 * lazily. The first getType call runs a LazyInitializer in PUBLICATION mode: concurrent first
 * calls may each compute a value, but only one result is kept and returned from then on.
 */
package unnamed;

import java.util.Map;
import kotlin.LazyThreadSafetyMode;

public final class LazyTypedEntry implements Descriptor {
    public final DeferredValue typeLazy;
    public final PathNode descriptor;
    public final Map attributes;
    public final ModuleDescriptor provider;

    public LazyTypedEntry(ModuleDescriptor moduleDescriptor, PathNode pathNode, Map map) {
        // These getClass calls act as null checks: a null argument throws NullPointerException
        // before any field is set.
        moduleDescriptor.getClass();
        pathNode.getClass();
        map.getClass();
        this.provider = moduleDescriptor;
        this.descriptor = pathNode;
        this.attributes = map;
        this.typeLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 5));
    }

    @Override
    public final AppConstants getPayload() {
        // The same shared default config is returned whatever the inputs.
        return AppConstants.DEFAULT_CONFIG;
    }

    @Override
    public final Map getProperties() {
        return this.attributes;
    }

    @Override
    public final PathNode getSource() {
        return this.descriptor;
    }

    @Override
    public final KotlinType getType() {
        Object value = this.typeLazy.getValue();
        // A null lazy result throws NullPointerException here instead of being returned.
        value.getClass();
        return (KotlinType) value;
    }
}
