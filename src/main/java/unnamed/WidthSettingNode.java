/*
 * Builder whose setWidth makes the held message mutable before writing the width into it.
 */
package unnamed;

public final class WidthSettingNode extends MessageBuilder {
    public final void setWidth(int width) {
        ensureMutable();
        ((WidthSetting) message).setWidth(width);
    }

    public WidthSettingNode(Message defaultInstance) {
        super(defaultInstance);
    }
}
