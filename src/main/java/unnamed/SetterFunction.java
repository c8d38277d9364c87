/*
 * Property setter reference: invoking it writes the argument into the wrapped property and returns
 * Unit, and both state accessors expose that same property.
 */
package unnamed;

import kotlin.Unit;

public final class SetterFunction extends PropertyReferenceBase implements PropertySetter {
    public final MutableProperty holder;

    public SetterFunction(MutableProperty property) {
        this.holder = property;
    }

    @Override
    public final CallableDescriptor getState() {
        return this.holder;
    }

    @Override
    public final PropertyInfo getStateSource() {
        return this.holder;
    }

    @Override
    public final Object invoke(Object obj) {
        this.holder.set(obj);
        return Unit.INSTANCE;
    }
}
