/*
 * Adds read-only modifier flags to the function descriptor contract, and restates isSuspend from a
 * parent type.
 */
package unnamed;

public abstract interface FunctionModifiers extends FunctionDescriptorBase, CallableMarker {
    public abstract boolean isExternal();

    public abstract boolean isInfix();

    public abstract boolean isInline();

    public abstract boolean isOperator();

    @Override
    public abstract boolean isSuspend();
}
