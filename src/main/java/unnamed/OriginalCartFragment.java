package unnamed;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import kotlin.jvm.functions.Function1;

import ru.talvira.app.App;

public final class OriginalCartFragment extends MapViewModel {

    public static final PropertyInfo[] PROPERTIES;
    public static final OriginalCartCompanion COMPANION;
    public static final ViewModelInitializers defaultArgs;
    public final SynchronizedLazy viewModel;
    public final BooleanPreference originalCartPref;

    static {
        PROPERTIES = new PropertyInfo[] { new ReflectiveProperty(OriginalCartFragment.class, "originalCart", "getOriginalCart()Z", 0) };
        COMPANION = new OriginalCartCompanion();
        final ChainBuilder chainBuilder = new ChainBuilder(1);
        final SwitchFunction switchFunction9 = new SwitchFunction(22);
        final ClassReferenceFactory factory = ReflectionSupport.factory;
        chainBuilder.add(factory.create(OriginalCartFragment.class), switchFunction9);
        defaultArgs = chainBuilder.build();
    }

    public OriginalCartFragment(final Bundle bundle, final SavedStateHandle screenScope) {
        super(false, bundle, screenScope);
        this.viewModel = LazyFactory2.createSynchronizedLazy(new ScreenBindingLambda(this, 20));
        final ViewPagerHolder holder = this.pagerHolder;
        this.originalCartPref = new BooleanPreference(holder, (SavedStateHandle)holder.scope, true);
        final ProductImageLoader component = App.component;
        ViewHelpersKt.launchInScope(((AppPreferences)AppServices.getData()).cartResponseState, ScopeProvider.of(this), new FlowEmitHandler(this, 9));
    }

    @Override
    public final void postMapAction(final Function1 function1) {
        DebouncedJobLauncher.launch((DebouncedJobLauncher)this.viewModel.getValue(), null, new OriginalCartActionLambda(0, null, function1), 3);
    }

    @Override
    public final void updateCartItem(final CartItemUpdate update) {
        super.updateCartItem(update);
        final PropertyInfo property = OriginalCartFragment.PROPERTIES[0];
        this.originalCartPref.write(this, property, false);
    }
}
