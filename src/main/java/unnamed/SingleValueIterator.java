/*
 * Iterator over exactly one value, which may be null. hasNext is true until next has returned the
 * value once, and any further next call goes to ExceptionThrower.throwNoSuchElement.
 */
package unnamed;

public final class SingleValueIterator extends ReadOnlyIterator {
    public boolean consumed;
    public final Object value;

    public SingleValueIterator(Object obj) {
        super(0);
        this.value = obj;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        ExceptionThrower.throwNoSuchElement();
        return null;
    }
}
