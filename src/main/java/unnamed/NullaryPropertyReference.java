/*
 * Zero-argument property reference whose reflected form is created on demand by
 * ReflectionBridge.factory.createProperty0. getProvider and getGetter forward to that reflected
 * object as a SettableProvider, and invoke simply returns get().
 */
package unnamed;

public abstract class NullaryPropertyReference extends PropertyInfo implements SettableProvider {
    public NullaryPropertyReference() {
        super(0);
    }

    @Override
    public final PropertyProvider getProvider() {
        return ((SettableProvider) getReflected()).getProvider();
    }

    @Override
    public final ReflectedCallable computeReflected() {
        return ReflectionBridge.factory.createProperty0(this);
    }

    @Override
    public final ThunkAction getGetter() {
        return ((SettableProvider) getReflected()).getGetter();
    }

    @Override
    public final Object invoke() {
        return get();
    }

    public NullaryPropertyReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
