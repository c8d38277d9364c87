/*
 * A snapshot record holding one value. assign copies the value from another ValueNode, and create
 * copies the current value into a new record stamped with the id from
 * SnapshotAccess.currentSnapshot().
 */
package unnamed;

public final class ValueNode extends ValueNodeBase {
    public Object value;

    public ValueNode(Object v, long snapshotId) {
        super(snapshotId);
        this.value = v;
    }

    @Override
    public final void assign(ValueNodeBase value) {
        this.value = ((ValueNode) value).value;
    }

    @Override
    public final ValueNodeBase create(long snapshotId) {
        long snapshotId2 = SnapshotAccess.currentSnapshot().getId();
        return new ValueNode(this.value, snapshotId2);
    }
}
