/*
 * Wraps a SourceInfo under a new id of the form virtual-<wrapped id>-<random UUID>. It returns the
 * wrapped values shifted down by offset and passed through IntMath.wrap.
 */
package unnamed;

import java.util.UUID;

public final class VirtualItemId extends ForwardingSourceInfo {
    public int offset;
    public final String sourceId;

    public VirtualItemId(SourceInfo items) {
        super(items);
        String className = items.getId();
        UUID randomUUID = UUID.randomUUID();
        String uuid = randomUUID.toString();
        this.sourceId = "virtual-" + className + "-" + uuid;
    }

    @Override
    public final int getValue() {
        // The no-argument value is the value at index 0.
        return getValue(0);
    }

    @Override
    public final String getId() {
        return this.sourceId;
    }

    @Override
    public final int getValue(int index) {
        return IntMath.wrap(super.getValue(index) - this.offset);
    }
}
