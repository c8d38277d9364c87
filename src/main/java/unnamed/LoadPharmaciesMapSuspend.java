/*
 * Suspend block that builds and sends the map.Pharmacies request for a cart. It picks a list
 * ordering from the config constant, gathers the cart's product ids into a request option, and
 * nests the cart data inside the filter, view and paging parameters. invoke copies the captured
 * arguments into a new block bound to the given continuation and runs it once with Unit, so each
 * call starts from fresh state. The transport's result is returned unchanged.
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
import kotlin.ResultKt;

public final class LoadPharmaciesMapSuspend extends SuspendBlock implements Function1 {
    public final ru.talvira.app.api.ApiClient apiClient;
    public final ApiConfig config;
    public final List cartItems;
    public final ApiMapFilters filters;
    public final long cityId;
    public final String cartId;
    public final int start;
    public final int count;
    public final ApiMapView view;

    public LoadPharmaciesMapSuspend(ApiConfig apiConfig, ru.talvira.app.api.ApiClient apiClient, List cartItems, ApiMapFilters apiMapFilters, long cityId, String cartId, int start, int count, ApiMapView apiMapView, CoroutineContinuation completion) {
        super(1, completion);
        this.config = apiConfig;
        this.apiClient = apiClient;
        this.cartItems = cartItems;
        this.filters = apiMapFilters;
        this.cityId = cityId;
        this.cartId = cartId;
        this.start = start;
        this.count = count;
        this.view = apiMapView;
    }

    @Override
    public final CoroutineContinuation create(CoroutineContinuation completion) {
        return new LoadPharmaciesMapSuspend(this.config, this.apiClient, this.cartItems, this.filters, this.cityId, this.cartId, this.start, this.count, this.view, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        return ((LoadPharmaciesMapSuspend) this.create((CoroutineContinuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineStatus coroutineStatus = CoroutineStatus.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result instead of a value.
        ResultKt.throwOnFailure(obj);

        String string;

        // The choice depends on the enum constant's declaration position: 16 gives byDistance, 17
        // gives byMinPrice, and any other constant returns null without sending a request.
        // Reordering the ApiConfig constants changes this mapping.
        int iOrdinal = this.config.ordinal();

        if (iOrdinal != 16) {
            if (iOrdinal != 17) {
                return null;
            }
            string = "byMinPrice";
        } else {
            string = "byDistance";
        }
        ru.talvira.app.api.ApiClient a2 = this.apiClient;
        ApiTransport transport = a2.cacheStore;
        // Sent as the deliveryType entry of the data map.
        long j = a2.getDeliveryPaymentLimit();
        List cartItems = this.cartItems;
        // Presized from the cart size when it is known, otherwise 10. It receives one product id
        // per cart item, in cart order.
        ArrayList<Long> productIds = new ArrayList<>(CollectionUtils.sizeOrDefault((Iterable) cartItems, 10));
        for (ApiCartRequestItem item : (Iterable<ApiCartRequestItem>) cartItems) {
            productIds.add(Long.valueOf(item.getProductId()));
        }

        // The ids go through the CollectionsKt helpers with a comma separator and
        // IdToStringTransform to form the single IdentifierOption value.
        ApiOption[] options = new ApiOption[]{new IdentifierOption(CollectionsKt.O((Iterable) CollectionsKt.D((Iterable) CollectionsKt.g0(productIds)), ",", null, null, IdToStringTransform.INSTANCE, 30))};

        Pair[] pairF = new Pair[]{new Pair<>("cart", cartItems), new Pair<>("cartId", this.cartId), new Pair<>("cityId", Long.valueOf(this.cityId)), new Pair<>("multiPickup", Boolean.TRUE), new Pair<>("withPartial", Boolean.TRUE), new Pair<>("deliveryType", Long.valueOf(j))};
        Map data = MapUtils.mapOfPairs(pairF);

        // The cart data map is nested under the data key, and start and count are passed through
        // as given.
        Pair[] pairArr = new Pair[]{new Pair<>("data", data), new Pair<>("filters", this.filters), new Pair<>("view", this.view), new Pair<>("listType", string), new Pair<>("start", Integer.valueOf(this.start)), new Pair<>("count", Integer.valueOf(this.count))};

        return transport.executeRequest(options, new ResponseParser(), "map.Pharmacies", pairArr);
    }
}
