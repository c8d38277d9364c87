/*
 * Screen that reads two route parameters, a target action and auth event params, from its launch
 * bundle through property delegates, and holds a register-screen state plus a first-launch flag.
 * The static block builds the property handles the delegates are keyed by and registers a factory
 * for this class in the property-delegate registry. Each delegate resolves its value on demand by
 * passing a handle from ROUTE_PARAMS_PROPERTIES to its getValue.
 */
package unnamed;

import android.os.Bundle;

import ru.talvira.app.App;
import ru.talvira.app.utils.ScreenParams;

public final class AuthRouteScreen extends BaseScreen2 {
    public static final AuthRouteScreenCompanion Companion;
    public static final PropertyHandle[] ROUTE_PARAMS_PROPERTIES;
    public static final FactoryRegistry propertyDelegates;
    public final ParamsDelegate authEventParamsDelegate;
    public boolean isFirstLaunch;
    public final ParamsDelegate targetActionDelegate;
    public final MutableStateHolder authEventsHolder;

    static {
        // Handle order matters: index 0 is targetAction and index 1 is authEventParams, and
        // getAuthEventParams reads with index 1, so reordering this array would hand the delegate
        // the wrong property.
        ROUTE_PARAMS_PROPERTIES = new PropertyHandle[]{
                new PropertyReferenceImpl(AuthRouteScreen.class, "targetAction", "getTargetAction()Lru/talvira/app/logic/navigation/TargetAction;", 0),
                new PropertyReferenceImpl(AuthRouteScreen.class, "authEventParams", "getAuthEventParams()Lru/talvira/app/logic/auth/AuthEventParams;", 0)};
        Companion = new AuthRouteScreenCompanion();
        // The registry is built from a single entry mapping this class's Kotlin class to its
        // factory lambda.
        FactoryRegistryBuilder builder = new FactoryRegistryBuilder(1);
        ScreenFactoryLambda factory = new ScreenFactoryLambda(8);
        builder.add(ReflectionAccess.factory.kotlinClassOf(AuthRouteScreen.class), factory);
        propertyDelegates = builder.build();
    }

    public AuthRouteScreen(ScreenParams screenParams, Bundle bundle) {
        super(screenParams);
        AppCompanion appCompanion = App.Companion;
        // Both delegates read from the same bundle storage
        BundleStorage bundleStorage = new BundleStorage(bundle);
        TargetActionTypeToken targetActionType = new TargetActionTypeToken();
        // Both delegates use the same storage and differ only in the type token that tells each
        // one what type to read.
        this.targetActionDelegate = new ParamsDelegate(bundleStorage, targetActionType, 0);
        AuthEventParamsTypeToken authEventParamsType = new AuthEventParamsTypeToken();
        this.authEventParamsDelegate = new ParamsDelegate(bundleStorage, authEventParamsType, 0);
        // Events start from a register-screen state whose eight leading fields are null.
        this.authEventsHolder = new MutableStateHolder(new RegisterScreenState(null, null, null, null, null, null, null, null, 511));
        this.isFirstLaunch = true;
    }

    public final AuthEventParams getAuthEventParams() {
        // The delegate resolves the value from the shared bundle storage using handle 1, and the
        // result is cast to AuthEventParams.
        return (AuthEventParams) this.authEventParamsDelegate.getValue(this, ROUTE_PARAMS_PROPERTIES[1]);
    }
}
