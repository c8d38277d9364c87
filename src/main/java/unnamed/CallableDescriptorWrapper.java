/*
 * Property reference whose getter object is created lazily on first use. Both getCaller and
 * getGetter return that same lazily built PropertyGetterImpl. With PUBLICATION mode the
 * initializer may run more than once under contention, but only one result is kept. substitute
 * goes through copyWith, so the copy is built from getBoundReceiver() and the new container and
 * type arguments.
 */
package unnamed;
import kotlin.LazyThreadSafetyMode;

public class CallableDescriptorWrapper extends PropertyImplBase {
    public final DeferredValue getterLazy = LazyFactory2.createLazy(LazyThreadSafetyMode.PUBLICATION, new LazyInitializer(this, 14));

    public CallableDescriptorWrapper(DeclarationContainer container, ParameterSpec parameterSpec, TypeArgumentList typeArguments) {
        super(container, parameterSpec, typeArguments);
        // Calling getClass() on each argument throws NullPointerException early when it is null.
        container.getClass();
        parameterSpec.getClass();
        typeArguments.getClass();
    }

    @Override
    public final PropertyAccessor getCaller() {
        return (PropertyGetterImpl) this.getterLazy.getValue();
    }

    public CallableDescriptorWrapper copyWith(DeclarationContainer container, TypeArgumentList typeArguments) {
        container.getClass();
        typeArguments.getClass();
        // The copy receives getBoundReceiver() in place of a parameter spec, and it builds its own
        // getter lazily rather than sharing this one.
        return new CallableDescriptorWrapper(container, getBoundReceiver(), typeArguments);
    }

    @Override
    public final PropertyGetter getGetter() {
        return (PropertyGetterImpl) this.getterLazy.getValue();
    }

    @Override
    public ReflectProperty substitute(DeclarationContainer container, TypeArgumentList typeArguments) {
        return copyWith(container, typeArguments);
    }
}
