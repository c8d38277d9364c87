/*
 * An abstract type model that answers every query from the type returned by getDelegate. Both
 * refine variants refine the delegate and hand the result to createWrapper. A subclass must supply
 * getDelegate and createWrapper, and refinement then keeps producing that subclass's wrapper.
 * getDefaults and isMarkedNullable are not final, so subclasses may answer them differently.
 */
package unnamed;

import java.util.List;

public abstract class DelegatingWrapper extends DefaultType {

    @Override
    public final List getArguments() {
        return getDelegate().getArguments();
    }

    @Override
    public TypeDefaults getDefaults() {
        return getDelegate().getDefaults();
    }

    @Override
    public final ErrorTypeName getTypeName() {
        return getDelegate().getTypeName();
    }

    @Override
    public boolean isMarkedNullable() {
        return getDelegate().isMarkedNullable();
    }

    @Override
    public TypeModel refine(ParentCastTransform transform) {
        // Both refine paths share wrapDelegate, so they return the same wrapped result.
        return wrapDelegate(transform);
    }

    @Override
    public UnwrappedTypeModel refineUnwrapped(ParentCastTransform transform) {
        return wrapDelegate(transform);
    }

    public abstract DefaultType getDelegate();

    public abstract DelegatingWrapper createWrapper(DefaultType delegate);

    @Override
    public final MemberScopeModel getMemberScope() {
        return getDelegate().getMemberScope();
    }

    /**
     * The transform is applied to the delegate, and a new wrapper is built around the result.
     */
    public DefaultType wrapDelegate(ParentCastTransform transform) {
        // The cast requires the delegate's refine to return a DefaultType. Any other type throws
        // ClassCastException.
        DefaultType defaultType = (DefaultType) getDelegate().refine(transform);

        return createWrapper(defaultType);
    }
}
