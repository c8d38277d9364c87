/*
 * Builds lite protobuf-style messages in one of two ways, chosen by mode. In mode 0 the instance
 * is treated as an ExtendableMessage: copy-on-write also clones its extension set, and building
 * freezes that set before the base build runs. Every other mode passes each call straight to
 * MessageBuilderBase.
 */
package unnamed;

public final class MutableMessageBuilder extends MessageBuilderBase implements ProtoMessageOrBuilder {
    public final int mode;

    public MutableMessageBuilder(int mode, ProtoMessageLite defaultInstance) {
        super(defaultInstance);
        this.mode = mode;
    }

    // mode 0 builds an extendable message whose extensions are frozen before building
    @Override
    public ProtoMessageLite buildPartial() {
        if (this.mode != 0) {
            return super.buildPartial();
        }
        // The extensions are frozen before the base build, so the message it returns already holds
        // an immutable extension set.
        if (((ExtendableMessage) this.instance).isMutable()) {
            ((ExtendableMessage) this.instance).data.makeImmutable();
            return (ExtendableMessage) super.buildPartial();
        }
        // An instance that is no longer mutable is returned directly, with no freeze and no call
        // to the base build.
        return (ExtendableMessage) this.instance;
    }

    @Override
    public LiteMessage buildPartialLite() {
        if (this.mode != 0) {
            return super.buildPartialLite();
        }
        if (((ExtendableMessage) this.instance).isMutable()) {
            ((ExtendableMessage) this.instance).data.makeImmutable();
            return (ExtendableMessage) super.buildPartial();
        }
        return (ExtendableMessage) this.instance;
    }

    @Override
    public void copyOnWriteInternal() {
        switch (this.mode) {
            case 0:
                // this.instance is read only after the base copy, so the extension set that gets
                // cloned belongs to the instance now held.
                super.copyOnWriteInternal();
                Object message = this.instance;
                // shared empty extensions stay shared, any other set is copied
                if (((ExtendableMessage) message).data != ExtensionFieldSet.EMPTY) {
                    ((ExtendableMessage) message).data = ((ExtendableMessage) message).data.clone();
                    break;
                }
                break;
            default:
                super.copyOnWriteInternal();
                break;
        }
    }
}
