/*
 * Value provider whose kind picks what get returns. Kinds 0 to 2 resolve the Class in argument
 * through ComponentLookup with the stored factory. Any other kind builds a new MediaSourceFactory
 * from the factory and the lock of the SynchronizedPlayer in argument.
 */
package unnamed;

public final class SupplierFactory implements ValueProvider {

    public final GradientProvider factory;
    public final Object argument;
    public final int kind;

    public SupplierFactory(Object argument, GradientProviderImpl factory, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 run identical code; argument must be a Class, or the cast
                // fails.
                return ComponentLookup.resolve((Class) this.argument, this.factory);
            case 1:
                return ComponentLookup.resolve((Class) this.argument, this.factory);
            case 2:
                return ComponentLookup.resolve((Class) this.argument, this.factory);
            default:
                // A new instance is created on every call; argument must be a SynchronizedPlayer.
                return new MediaSourceFactory(this.factory, (PlayerLock) ((SynchronizedPlayer) this.argument).lock);
        }
    }
}
