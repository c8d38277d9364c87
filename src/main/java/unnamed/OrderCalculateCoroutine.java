/*
 * Runs one of three API requests as a suspendable one-argument function: orders.Calculate,
 * orders.CalculateDiscount or map.Cluster, chosen by requestType. Each constructor stores its
 * arguments in shared fields whose meaning depends on that type. create copies them into a fresh
 * instance tied to a new continuation. invokeSuspend reads them back, builds named parameters and
 * hands them, with a matching result parser, to the client's request executor. invoke is the entry
 * point and always works on a copy made by create.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiCartRequestItem;
import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.api.model.ApiMapView;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class OrderCalculateCoroutine extends SuspendLambda implements Function1 {
    // 0: orders.Calculate, 1: orders.CalculateDiscount, otherwise map.Cluster
    public final int requestType;
    public final ApiClient apiClient;
    /**
     * Pharmacy id for the two order requests, city id for map.Cluster.
     */
    public final long pharmacyOrCityId;
    public final List cart;
    public final Long pharmacyNetworkId;
    /**
     * Promo code for types 0 and 1, cart id for type 2.
     */
    public final String promocodeOrCartId;
    /**
     * Holds an Integer bonus count for types 0 and 1 and an ApiMapView for type 2. create and
     * invokeSuspend cast it by requestType, so a value of the other kind throws
     * ClassCastException.
     */
    public final Object bonusesOrView;
    /**
     * Holds a String email for types 0 and 1 and ApiMapFilters for type 2, cast by requestType the
     * same way as bonusesOrView.
     */
    public final Object emailOrFilters;

    /**
     * Only a requestType of 0 or 1 matches what this constructor stores. Any other value sends the
     * instance down the map.Cluster branch, which casts these fields to map types.
     */
    public OrderCalculateCoroutine(ApiClient apiClient, long pharmacyId, List cart, Long pharmacyNetworkId, String promocode, Integer bonuses, String email, Continuation continuation, int requestType) {
        // Arity 1 matches Function1: the only argument the lambda takes is its continuation.
        super(1, continuation);
        this.requestType = requestType;
        this.apiClient = apiClient;
        this.pharmacyOrCityId = pharmacyId;
        this.cart = cart;
        this.pharmacyNetworkId = pharmacyNetworkId;
        this.promocodeOrCartId = promocode;
        this.bonusesOrView = bonuses;
        this.emailOrFilters = email;
    }

    /**
     * Fixes requestType at 2, so the default branch of create and invokeSuspend handles it.
     * filters and view go into the shared Object fields.
     */
    public OrderCalculateCoroutine(ApiClient apiClient, List cart, Long pharmacyNetworkId, ApiMapFilters filters, long cityId, String cartId, ApiMapView view, Continuation continuation) {
        super(1, continuation);
        this.requestType = 2;
        this.apiClient = apiClient;
        this.cart = cart;
        this.pharmacyNetworkId = pharmacyNetworkId;
        this.emailOrFilters = filters;
        this.pharmacyOrCityId = cityId;
        this.promocodeOrCartId = cartId;
        this.bonusesOrView = view;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        // Rebuilds through the constructor that matches requestType so the copy keeps the same
        // field layout. The first two cases differ only in the type code they pass on.
        switch (this.requestType) {
            case 0:
                return new OrderCalculateCoroutine(this.apiClient, this.pharmacyOrCityId, this.cart, this.pharmacyNetworkId, this.promocodeOrCartId, (Integer) this.bonusesOrView, (String) this.emailOrFilters, continuation, 0);
            case 1:
                return new OrderCalculateCoroutine(this.apiClient, this.pharmacyOrCityId, this.cart, this.pharmacyNetworkId, this.promocodeOrCartId, (Integer) this.bonusesOrView, (String) this.emailOrFilters, continuation, 1);
            default:
                return new OrderCalculateCoroutine(this.apiClient, this.cart, this.pharmacyNetworkId, (ApiMapFilters) this.emailOrFilters, this.pharmacyOrCityId, this.promocodeOrCartId, (ApiMapView) this.bonusesOrView, continuation);
        }
    }

    @Override
    public final Object invoke(Object continuation) {
        // Each call starts from a new instance and the fields are final, so repeated invocations
        // see the same arguments.
        return ((OrderCalculateCoroutine) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.requestType) {
            case 0: {
                // Rethrows if the resumed result carries a failure. On the first run invoke passes
                // Unit, so nothing is thrown.
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = this.apiClient.requestExecutor;
                // Passes no extra options. Parameters go in by name, and nullable ones such as
                // pharmacyNetworkId, bonuses or email are passed as they are, null included.
                return executor.executeRequest(new ApiOption[0], new CalculateResultParser(), "orders.Calculate", new Pair[]{
                        new Pair<>("pharmacyId", this.pharmacyOrCityId),
                        new Pair<>("cart", this.cart),
                        new Pair<>("pharmacyNetworkId", this.pharmacyNetworkId),
                        new Pair<>("promocode", this.promocodeOrCartId),
                        new Pair<>("bonuses", (Integer) this.bonusesOrView),
                        new Pair<>("email", (String) this.emailOrFilters)});
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = this.apiClient.requestExecutor;
                return executor.executeRequest(new ApiOption[0], new CalculateDiscountResultParser(), "orders.CalculateDiscount", new Pair[]{
                        new Pair<>("pharmacyId", this.pharmacyOrCityId),
                        new Pair<>("cart", this.cart),
                        new Pair<>("pharmacyNetworkId", this.pharmacyNetworkId),
                        new Pair<>("promocode", this.promocodeOrCartId),
                        new Pair<>("bonuses", (Integer) this.bonusesOrView),
                        new Pair<>("email", (String) this.emailOrFilters)});
            }
            default: {
                ResultKt.throwOnFailure(result);
                ApiRequestExecutor executor = this.apiClient.requestExecutor;
                ApiMapFilters filters = (ApiMapFilters) this.emailOrFilters;
                ApiMapView view = (ApiMapView) this.bonusesOrView;
                long deliveryType = this.apiClient.getDeliveryType();
                // Collects the product id of each cart item. The capacity follows the cart size,
                // or 10 when the cart is not a Collection.
                ArrayList productIds = new ArrayList<>(CollectionsKt__IterablesKt.collectionSizeOrDefault((Iterable) this.cart, 10));
                for (ApiCartRequestItem item : (Iterable<ApiCartRequestItem>) this.cart) {
                    productIds.add(item.getProductId());
                }
                // Ids are deduplicated, sorted and joined with commas through ProductIdFormatter.
                // A cart holding ids 7, 3 and 7 yields the formatted 3 and then 7, whatever order
                // the cart held them in.
                ApiOption[] options = {new ProductIdsOption(CollectionsKt.joinToString$default(CollectionsKt.sorted(CollectionsKt.distinct(productIds)),
                        ",", null, null, ProductIdFormatter.INSTANCE, 30))};
                MapClusterResultParser parser = new MapClusterResultParser();
                // Cart details are nested under data. multiPickup and withPartial are always true,
                // and deliveryType is read from the client each time the request runs.
                Map data = MapsKt.mapOf(new Pair[]{
                        new Pair<>("cart", this.cart),
                        new Pair<>("cartId", this.promocodeOrCartId),
                        new Pair<>("cityId", this.pharmacyOrCityId),
                        new Pair<>("multiPickup", Boolean.TRUE),
                        new Pair<>("withPartial", Boolean.TRUE),
                        new Pair<>("deliveryType", deliveryType)});
                return executor.executeRequest(options, parser, "map.Cluster", new Pair[]{
                        new Pair<>("data", data),
                        new Pair<>("filters", filters),
                        new Pair<>("view", view)});
            }
        }
    }
}
