/*
 * Forwards its stored boolean to a FlagTarget: kind 0 calls onEnabledChanged, and any other kind
 * calls onActiveChanged.
 */
package unnamed;

public final class BooleanSetterAction implements ActionConsumer {
    public final int kind;
    public final boolean value;

    /**
     * Parameters arrive value first, then kind, which is the reverse of the field order.
     */
    public BooleanSetterAction(boolean z, int i) {
        this.kind = i;
        this.value = z;
    }

    @Override // unnamed.ActionConsumer
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((FlagTarget) obj).onEnabledChanged(this.value);
                return;
            default:
                ((FlagTarget) obj).onActiveChanged(this.value);
                return;
        }
    }
}
