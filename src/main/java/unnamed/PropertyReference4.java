/*
 * Property reference whose getter is built lazily once and returned by both getter accessors. copy
 * rebinds the property to a new owner and descriptor without a receiver.
 */
package unnamed;

public class PropertyReference4 extends PropertyImplBase {
    public final DeferredValue lazyGetter;

    public PropertyReference4(DeclarationContainer owner, String name, Object receiver, PropertySignature signature, CallableDescriptor descriptor) {
        super(owner, name, receiver, signature, descriptor);

        // Calling getClass on each argument throws NullPointerException for null; receiver is not
        // checked.
        owner.getClass();
        name.getClass();
        signature.getClass();
        descriptor.getClass();

        lazyGetter = LazyFactory2.createLazy(LazyInitMode.PUBLICATION, new ReflectLambda(this, 8));
    }

    @Override
    public ReflectProperty copy(DeclarationContainer owner, CallableDescriptor descriptor) {
        owner.getClass();
        descriptor.getClass();

        // Keeps name and signature but always passes CallableRef.NO_RECEIVER, so any bound
        // receiver is dropped.
        return new PropertyReference4(owner, name, CallableRef.NO_RECEIVER, signature, descriptor);
    }

    @Override
    public final AccessorImpl getGetterImpl() {
        return (GetterImpl) lazyGetter.getValue();
    }

    @Override
    public final PropertyAccessor getGetter() {
        return (GetterImpl) lazyGetter.getValue();
    }
}
