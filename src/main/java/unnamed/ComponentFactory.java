/*
 * Builds ModelLoader instances from one of three delegates picked by an integer kind: a
 * ComponentRegistry, a ViewCompositionStrategies or a BundleUtils2. The constructor stores the
 * delegate, and create casts it back according to kind, so kind and delegate type must stay
 * paired.
 */
package unnamed;

public final class ComponentFactory implements ModelLoaderFactory {
    /**
     * Volatile so that, under double-checked locking, the lazily built registry is fully visible
     * to every thread that reads it.
     */
    public static volatile ComponentRegistry sharedRegistry;
    public int kind;
    public final Object delegate;

    public ComponentFactory(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.delegate = new ViewCompositionStrategies(19);
                return;
            case 2:
                this.delegate = new BundleUtils2(2);
                return;
            default:
                // Any kind other than 1 or 2 is reset to 0 and shares one registry built at most
                // once. The second null check inside the lock stops two racing threads from each
                // creating one.
                if (sharedRegistry == null) {
                    synchronized (ComponentFactory.class) {
                        if (sharedRegistry == null) {
                            sharedRegistry = new ComponentRegistry();
                        }
                    }
                }
                // same as ComponentFactory(sharedRegistry)
                this.kind = 0;
                this.delegate = sharedRegistry;
                return;
        }
    }

    public ComponentFactory(ComponentRegistry componentRegistry) {
        this.kind = 0;
        this.delegate = componentRegistry;
    }

    @Override // unnamed.ModelLoaderFactory
    public final ModelLoader create(CallbackHolder multiFactory) {
        int i = this.kind;
        Object obj = this.delegate;
        switch (i) {
            case 0:
                ComponentRegistry componentRegistry = (ComponentRegistry) obj;
                return new ModelLoaderAdapter(componentRegistry, 3);
            case 1:
                ViewCompositionStrategies viewCompositionStrategies = (ViewCompositionStrategies) obj;
                return new ModelLoaderAdapter(viewCompositionStrategies, 1);
            default:
                return new CachingUrlLoader((BundleUtils2) obj);
        }
    }
}
