/*
 * Wraps a supplier so its value is computed on the first get and read from the cached field
 * afterwards. A volatile flag and a per-instance lock make concurrent first callers share one
 * computation. The cached value and the lock are transient, and readResolve rebuilds a wrapper
 * that has not yet computed its value.
 */
package unnamed;

import java.io.Serializable;

public final class MemoizingSupplier implements ValueSupplier, Serializable {
    public final ValueSupplier delegate;
    public transient Object value;
    public transient volatile boolean initialized;
    public final transient Object lock = new Object();

    public MemoizingSupplier(ValueSupplier delegate) {
        this.delegate = delegate;
    }

    private Object readResolve() {
        // The final lock field comes back null after deserialization, so a new instance with a
        // fresh lock replaces the deserialized one.
        return new MemoizingSupplier(this.delegate);
    }

    @Override
    public final Object get() {
        // Double-checked locking so the delegate is called only once
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    this.value = obj;
                    // The flag is set only after the value is stored, so a caller that sees true
                    // through the volatile read also sees the value.
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Suppliers.memoize(")
                .append(this.initialized ? (Object) ("<supplier that returned " + this.value + ">") : (Object) this.delegate)
                .append(")")
                .toString();
    }
}
