package unnamed;

public abstract class FalseFlagBase extends ReflectCallable {
    @Override
    public final boolean isFlagged() {
        return false;
    }

    public FalseFlagBase(CallableDescriptor descriptor) {
        super(descriptor);
    }
}
