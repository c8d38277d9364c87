/*
 * Wraps six different API requests in one suspend lambda, with caseIndex choosing which request to
 * send. create copies the captured api, cityId, firstArg and secondArg into a new instance bound
 * to the given continuation. invoke calls create and then runs the copy's invokeSuspend with Unit.
 * invokeSuspend puts the captured values into named parameters and returns what executeRequest on
 * api.cacheStore returns. The long field is a city id in some cases and an order, pharmacy or
 * product reminder id in others, and the two Object fields change type from case to case.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiMapView;
import ru.talvira.api.model.ApiPharmacySearch;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ApiRequestContinuation2 extends SuspendLambda implements Function1 {
    /**
     * The switches in create, invoke and invokeSuspend all treat 0 to 4 as their own cases, and
     * any other value goes to the reminders.UpdateProgress case.
     */
    public final int caseIndex;
    public final ru.talvira.app.api.ApiClient api;
    /**
     * Sent as cityId in cases 0 and 4, as orderId in case 1, as pharmacyId in case 2, inside the
     * ApiPharmacySearch in case 3, and as productReminderId otherwise.
     */
    public final long cityId;
    /**
     * This is a String in cases 0, 1, 3 and 4, a Long in case 2 and a List otherwise.
     */
    public final Object secondArg;
    /**
     * This is a List in cases 0, 2 and the default, a Long in case 1, an ApiMapView in case 3 and
     * a Collection in case 4.
     */
    public final Object firstArg;

    /**
     * Takes the arguments in the order (firstArg, id, secondArg); create uses this order for cases
     * 2, 3 and 4.
     */
    public ApiRequestContinuation2(ru.talvira.app.api.ApiClient api, Object firstArg, long id, Object secondArg, Continuation continuation, int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.api = api;
        this.firstArg = firstArg;
        this.cityId = id;
        this.secondArg = secondArg;
    }

    /**
     * Takes the arguments in the order (id, firstArg, secondArg); create uses this order for case
     * 1 and the default case.
     */
    public ApiRequestContinuation2(ru.talvira.app.api.ApiClient api, long id, Object firstArg, Object secondArg, Continuation continuation, int caseIndex) {
        super(1, continuation);
        this.caseIndex = caseIndex;
        this.api = api;
        this.cityId = id;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The cart request constructor, which fixes caseIndex at 0.
     */
    public ApiRequestContinuation2(ru.talvira.app.api.ApiClient api, List cart, String cartId, long cityId, Continuation continuation) {
        super(1, continuation);
        this.caseIndex = 0;
        this.api = api;
        this.firstArg = cart;
        this.secondArg = cartId;
        this.cityId = cityId;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Each cast has to match the type the case stores, or a ClassCastException is thrown
        // before any request goes out.
        switch (this.caseIndex) {
            case 0:
                return new ApiRequestContinuation2(this.api, (List) this.firstArg, (String) this.secondArg, this.cityId, continuation);
            case 1:
                return new ApiRequestContinuation2(this.api, this.cityId, (Long) this.firstArg, (String) this.secondArg, continuation, 1);
            case 2:
                return new ApiRequestContinuation2(this.api, (List) this.firstArg, this.cityId, (Long) this.secondArg, continuation, 2);
            case 3:
                return new ApiRequestContinuation2(this.api, (ApiMapView) this.firstArg, this.cityId, (String) this.secondArg, continuation, 3);
            case 4:
                return new ApiRequestContinuation2(this.api, (Collection) this.firstArg, this.cityId, (String) this.secondArg, continuation, 4);
            default:
                return new ApiRequestContinuation2(this.api, this.cityId, (List) this.firstArg, (List) this.secondArg, continuation, 5);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        switch (this.caseIndex) {
            case 0:
                // Each call runs on a fresh copy and not on this instance, so this lambda can be
                // invoked more than once.
                return ((ApiRequestContinuation2) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ApiRequestContinuation2) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ApiRequestContinuation2) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ApiRequestContinuation2) create(continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ApiRequestContinuation2) create(continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ApiRequestContinuation2) create(continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseIndex) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows the exception if obj holds a failed Result; each case begins this way.
                ResultKt.throwOnFailure(obj);
                ApiExecutor apiClient = this.api.cacheStore;
                List list = (List) this.firstArg;
                String str = (String) this.secondArg;
                ApiOption[] apiOptionArr = new ApiOption[0];
                // These getClass calls do nothing except throw NullPointerException when the
                // client or the list is null.
                apiClient.getClass();
                list.getClass();
                // deliveryType is always 13 in this request, whatever the caller passed.
                return apiClient.executeRequest(apiOptionArr, new PharmacyCountResponseType(), "orders.PharmacyCount", new Pair("cart", list), new Pair("cartId", str), new Pair("deliveryType", 13L), new Pair("cityId", Long.valueOf(this.cityId)));
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ApiExecutor apiClient2 = this.api.cacheStore;
                Long l = (Long) this.firstArg;
                String str2 = (String) this.secondArg;
                ApiOption[] apiOptionArr2 = new ApiOption[0];
                apiClient2.getClass();
                // The id that is stored in the long field is sent here as orderId.
                return apiClient2.executeRequest(apiOptionArr2, new CancelOrderResponseType(), "orders.Cancel", new Pair("orderId", Long.valueOf(this.cityId)), new Pair("reasonId", l), new Pair("comment", str2));
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ApiExecutor apiClient3 = this.api.cacheStore;
                List list2 = (List) this.firstArg;
                Long l2 = (Long) this.secondArg;
                ApiOption[] apiOptionArr3 = new ApiOption[0];
                apiClient3.getClass();
                list2.getClass();
                return apiClient3.executeRequest(apiOptionArr3, new CartAnalogsResponseType(), "cart.Analogs", new Pair("pharmacyId", Long.valueOf(this.cityId)), new Pair("pharmacyNetworkId", l2), new Pair("cart", list2));
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ApiExecutor apiClient4 = this.api.cacheStore;
                ApiMapView apiMapView = (ApiMapView) this.firstArg;
                op3 emptySet = op3.a;
                String str3 = (String) this.secondArg;
                // Packs cityId, op3.a, two false flags and the string from secondArg into the
                // search object, which is sent next to the map view.
                ApiPharmacySearch apiPharmacySearch = new ApiPharmacySearch(this.cityId, emptySet, false, false, str3);
                ApiOption[] apiOptionArr4 = new ApiOption[0];
                apiClient4.getClass();
                apiMapView.getClass();
                return apiClient4.executeRequest(apiOptionArr4, new PharmacyClusterResponseType(), "pharmacies.Cluster", new Pair("search", apiPharmacySearch), new Pair("view", apiMapView));
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ApiExecutor apiClient5 = this.api.cacheStore;
                Collection collection3 = (Collection) this.firstArg;
                String str4 = (String) this.secondArg;
                ApiOption[] apiOptionArr5 = new ApiOption[0];
                apiClient5.getClass();
                collection3.getClass();
                return apiClient5.executeRequest(apiOptionArr5, new EmiasPrescriptionsResponseType(), "prescriptions.GetEmias", new Pair("prescriptionIds", collection3), new Pair("cityId", Long.valueOf(this.cityId)), new Pair("cartId", str4));
            default:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ApiExecutor apiClient6 = this.api.cacheStore;
                // The array has a single slot, which the formData pair fills further down.
                Pair[] pairArr6 = new Pair[1];
                List list4 = (List) this.firstArg;
                List list5 = (List) this.secondArg;
                ApiOption[] apiOptionArr6 = new ApiOption[0];
                apiClient6.getClass();
                list4.getClass();
                list5.getClass();
                UpdateProgressResponseType responseType = new UpdateProgressResponseType();
                // Unlike the other cases, all three values go into one map, and that map is sent
                // as the single formData parameter.
                Map mapE = cv6.e(new Pair("productReminderId", Long.valueOf(this.cityId)), new Pair("progressAdd", list4), new Pair("progressRemove", list5));
                pairArr6[0] = new Pair("formData", mapE);
                return apiClient6.executeRequest(apiOptionArr6, responseType, "reminders.UpdateProgress", pairArr6);
        }
    }
}
