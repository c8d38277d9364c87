/*
 * Holds twelve lazily wrapped dependencies for one owner. Each is built by a DependencyFactory
 * that receives both scopes, this holder and an integer selector. The selectors 0 through 11 each
 * appear once but not in field order, so a field's number does not match its selector; for
 * example, dependency3 uses 7 and dependency12 uses 0.
 */
package unnamed;

public final class LazyDependencies {
    public final OwnerRef owner;
    public final LazyValue dependency1;
    public final LazyValue dependency2;
    public final LazyValue dependency3;
    public final LazyValue dependency4;
    public final LazyValue dependency5;
    public final LazyValue dependency6;
    public final LazyValue dependency7;
    public final LazyValue dependency8;
    public final LazyValue dependency9;
    public final LazyValue dependency10;
    public final LazyValue dependency11;
    public final LazyValue dependency12;

    public LazyDependencies(ComponentScope componentScope, ModuleScope moduleScope, OwnerRef owner) {
        this.owner = owner;
        // Changing a selector here changes which object the field will hold, so each number must
        // stay matched to its field.
        this.dependency1 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 1));
        this.dependency2 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 2));
        this.dependency3 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 7));
        this.dependency4 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 8));
        this.dependency5 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 6));
        this.dependency6 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 9));
        this.dependency7 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 5));
        this.dependency8 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 11));
        this.dependency9 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 10));
        this.dependency10 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 4));
        this.dependency11 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 3));
        this.dependency12 = Lazy.of(new DependencyFactory(componentScope, moduleScope, this, 0));
    }
}
