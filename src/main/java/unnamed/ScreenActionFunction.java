/*
 * A deferred screen action packed as a no-argument function. The kind field picks which action
 * invoke runs, and target, argument, extra and index carry that action's inputs. Kind 0 restarts
 * the loader text cycle on a code screen. Kind 1 launches a cart update coroutine in the view
 * model's scope. Any other kind, which the pickup screen constructor sets as 2, starts the coupon
 * coroutine with a code and a callback. Every branch returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiUserCartResponse;
import ru.talvira.app.App;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.screens.auth.ACodeScreen;
import ru.talvira.app.screens.cart.PickupConfirmScreen;

public final class ScreenActionFunction implements Function0 {
    public final int kind;
    public final Object target;
    public final Object argument;
    public final Object extra;
    public final int index;

    public ScreenActionFunction(int index, int kind, Object target, Object argument, Object extra) {
        super();
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
        this.index = index;
    }

    /**
     * Convenience form for the pickup screen. It fixes kind to 2, so invoke takes the default
     * branch.
     */
    public ScreenActionFunction(PickupConfirmScreen pickupconfirmscreen, int index, String code, Function0 onResult) {
        super();
        this.kind = 2;
        this.target = pickupconfirmscreen;
        this.index = index;
        this.argument = code;
        this.extra = onResult;
    }

    @Override
    public final Object invoke() {

        // Each branch casts the stored objects back to the types its kind expects. If the
        // constructor stored objects of other types, invoke fails with ClassCastException.
        switch (this.kind) {
            case 0:
                ACodeScreen acodescreen = (ACodeScreen) this.target;

                PermissionRequest permissionrequest = (PermissionRequest) this.argument;
                String[] astring;

                // extra holds the string array that is handed to the loader cycle together with
                // the permission request and the index.
                astring = (String[]) this.extra;
                DelegatedProperty[] properties = ACodeScreen.properties;
                acodescreen.startLoaderTextCycle(permissionrequest, astring, this.index);
                return Unit.INSTANCE;
            case 1:
                MainViewModel mainviewmodel = (MainViewModel) this.target;
                ProductEventData producteventdata = (ProductEventData) this.argument;
                ProductInfo productinfo = (ProductInfo) this.extra;
                int i = this.index;

                // The single product is paired with the index in a one-element list for the
                // coroutine.
                List list = ResourceIds2.listOf(new Pair(productinfo, i));
                ProductImageLoader productimageloader = App.imageLoader;
                // The cached cart response is read when invoke runs, not when the function is
                // built.
                ApiUserCartResponse apiusercartresponse = ((AppPreferences) AppServices.getData()).getCartResponse();
                CoroutineLambda coroutineLambda = new CoroutineLambda(list, mainviewmodel, producteventdata, apiusercartresponse, null, 17);
                CoroutineBuilders.asyncOnMain(mainviewmodel.getScope(), coroutineLambda);
                return Unit.INSTANCE;
            default:
                PickupConfirmScreen pickupconfirmscreen = (PickupConfirmScreen) this.target;
                String s = (String) this.argument;
                Function0 function0 = (Function0) this.extra;
                int i1 = this.index;

                // The screen, index, code and callback all go to the coroutine, which is started
                // in the screen's own scope.
                ApplyCouponCoroutine applyCouponCoroutine = new ApplyCouponCoroutine(pickupconfirmscreen, i1, s, function0, null);
                CoroutineBuilders.asyncDefault(pickupconfirmscreen.getScreenScope(), applyCouponCoroutine);
                return Unit.INSTANCE;
        }
    }
}
