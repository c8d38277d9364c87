/*
 * Coroutine body that reports a payment screen action to analytics and then to the change tracker,
 * using pickup and pharmacy details from the navigation params. create makes a fresh instance for
 * each continuation. invoke builds one and runs its body at once with Unit. The body finishes
 * without suspending.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.ActionParams;
import ru.talvira.app.logic.navigation.TargetScreen;

public final class PaymentAnalyticsCoroutine extends SuspendBlock implements Function2 {
    public final PaymentScreen owner;
    public final ActionParams navigation;

    public PaymentAnalyticsCoroutine(PaymentScreen owner, ActionParams navigation, ContinuationHandle cont) {
        super(2, cont);
        this.owner = owner;
        this.navigation = navigation;
    }

    @Override
    public final ContinuationHandle create(Object value, ContinuationHandle cont) {
        // The incoming value is ignored; only owner and navigation carry over to the new instance.
        return new PaymentAnalyticsCoroutine(this.owner, this.navigation, cont);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((PaymentAnalyticsCoroutine) create((CoroutineScope2) p1, (ContinuationHandle) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker coroutineSingletons = SuspendMarker.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value holds a failure, before any tracking happens.
        ResultChecks.throwOnFailure(obj);
        PaymentScreenCompanion paymentScreenCompanion = PaymentScreen.companion;
        AppCache appCache = App.cache;
        Analytics analytics = ServiceLocator.getEvents();
        PaymentScreen paymentScreen = this.owner;
        // The current screen comes from the owner's delegate, keyed by its first reflected
        // property.
        Screen screen = (Screen) paymentScreen.screenDelegate.getValue(paymentScreen, PaymentScreen.properties[0]);
        Pair[] pairArr = new Pair[4];
        ActionParams actionParams = this.navigation;
        String str = actionParams.actionName;
        TargetScreen.Payment.Params params = actionParams.paymentParams;
        Boolean bool = params.isPartialPickup();
        pairArr[0] = new Pair<String, Boolean>("partial", bool);
        long pharmacyId = params.getPharmacyId();
        Long long1 = new Long(pharmacyId);
        pairArr[1] = new Pair<String, Long>("pharmacy_id", long1);
        Long pharmacyNetworkId = params.getPharmacyNetworkId();
        pairArr[2] = new Pair<String, Long>("network_id", pharmacyNetworkId);
        // The id is boxed to Long so that contains compares it with the stored ids by value.
        boolean bContains = ((AppPreferences) ServiceLocator.getData()).getFavoritePharmacyIds().contains(new Long(params.getPharmacyId()));
        pairArr[3] = new Pair<String, Boolean>("favorite_pharmacy", bContains);
        // Sends the action name with four pairs in this order: partial, pharmacy_id, network_id,
        // favorite_pharmacy.
        analytics.trackScreenActionPairs(screen, str, pairArr);
        // The change tracker receives the same partial flag and ids, after the analytics event.
        ServiceLocator.getTrackingUseCase().getChangeTracker().track(params.isPartialPickup(), params.getPharmacyId(), params.getPharmacyNetworkId());
        return Unit.INSTANCE;
    }
}
