/*
 * Wraps one fixed instance: get and peekValue both return it, and release does nothing.
 */
package unnamed;

public final class InstanceProvider implements ValueProvider, ValueSupplier {
    public final Object value;

    /**
     * A null instance is reported through Failures.raise; null comes back only if that call
     * returns.
     */
    public static InstanceProvider of(Object instance) {
        if (instance == null) {
            Failures.raise("instance cannot be null");
            return null;
        }
        return new InstanceProvider(instance);
    }

    public InstanceProvider(Object instance) {
        this.value = instance;
    }

    @Override
    public void release() {
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public Object peekValue() {
        return this.value;
    }
}
