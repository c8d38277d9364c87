/*
 * Base for package fragments that wrap a PathNode package view under a BindingContext module; the
 * source is fixed to AppConstants.DEFAULT_CONFIG and visitors are dispatched to their own visit
 * overload.
 */
package unnamed;

public abstract class AbstractPackageFragment extends PackageFragmentBase implements PackageFragmentMarker {
    public final PathNode packageView;
    public final String debugName;

    public AbstractPackageFragment(BindingContext module, PathNode packageView) {
        // The base receives bf4.e when packageView.node.c() is true, otherwise
        // packageView.node.g().
        super(module, BufferCache.DEFAULT, packageView.node.c() ? bf4.e : packageView.node.g(), AppConstants.DEFAULT_CONFIG);
        this.packageView = packageView;
        this.debugName = "package " + packageView + " of " + module;
    }

    @Override
    public final BindingContext getModule() {
        ItemHashSource module = super.getModule();
        // getClass throws NullPointerException if the base holds no module, and the cast then
        // requires a BindingContext.
        module.getClass();
        return (BindingContext) module;
    }

    @Override
    public String toString() {
        return debugName;
    }

    @Override
    public AppConstants getSource() {
        return AppConstants.DEFAULT_CONFIG;
    }

    @Override
    public final Object accept(DeclarationVisitor visitor, Object data) {
        return visitor.visit(this, data);
    }
}
