/*
 * Coroutine body that asks the api client for the pharmacy region closest to a device location.
 * The cart, cart id, city id, filters, centring flag and result count are captured at
 * construction. invokeSuspend adds the location's latitude and longitude and a delivery type read
 * from the client, packs the cart data into a nested map, and passes everything to the client's
 * cache store with a RegionResponseType. create and invoke follow the suspend-lambda contract, so
 * each invoke runs a fresh copy bound to its own continuation.
 */
package unnamed;

import android.location.Location;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiMapFilters;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ClosestPharmaciesRegionRequest extends SuspendLambda implements Function1 {
    public final ApiClient api;
    public final ApiMapFilters filters;
    public final String cartId;
    public final Location location;
    public final long cityId;
    public final List cart;
    public final boolean centerAtLatLon;
    public final int count;

    public ClosestPharmaciesRegionRequest(ApiClient api, Location location, List cart, ApiMapFilters filters, long cityId, String cartId, boolean centerAtLatLon, int count, Continuation continuation) {
        // Arity 1 matches Function1: the only argument is the continuation handed to invoke.
        super(1, (Continuation)continuation);
        this.api = api;
        this.location = location;
        this.cart = cart;
        this.filters = filters;
        this.cityId = cityId;
        this.cartId = cartId;
        this.centerAtLatLon = centerAtLatLon;
        this.count = count;
    }

    @Override
    public final Continuation create(final Continuation continuation) {
        final ApiClient api = this.api;
        final Location location = this.location;
        final List cart = this.cart;
        final ApiMapFilters filters = this.filters;
        final long cityId = this.cityId;
        final String cartId = this.cartId;
        final boolean centerAtLatLon = this.centerAtLatLon;
        final int count = this.count;
        return (Continuation)new ClosestPharmaciesRegionRequest(api, location, cart, filters, cityId, cartId, centerAtLatLon, count, continuation);
    }

    @Override
    public final Object invoke(final Object o) {
        // Unit is passed as the resume value, which throwOnFailure accepts as a success.
        return ((ClosestPharmaciesRegionRequest)this.create((Continuation)o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result delivered on resume is rethrown here, before any request is built.
        ResultKt.throwOnFailure(obj);
        final ApiClient api = this.api;
        final double latitude = this.location.getLatitude();
        final double longitude = this.location.getLongitude();
        final long deliveryType = api.getDeliveryPaymentLimit();
        // multiPickup and withPartial are always sent as true; only cart, cartId, cityId and the
        // delivery type vary.
        final Map data = cv6.e(new Pair[] { new Pair("cart", this.cart), new Pair<String, String>("cartId", this.cartId), new Pair<String, Long>("cityId", this.cityId), new Pair<String, Boolean>("multiPickup", Boolean.TRUE), new Pair<String, Boolean>("withPartial", Boolean.TRUE), new Pair<String, Long>("deliveryType", deliveryType) });
        // Whatever cacheStore.request returns is handed back unchanged as this coroutine's result.
        return api.cacheStore.request(new RequestOption[0], new RegionResponseType(), "map.ClosestPharmaciesRegion", new Pair[] { new Pair("data", data), new Pair("filters", this.filters), new Pair<String, Boolean>("isCenterAtLatLon", this.centerAtLatLon), new Pair<String, Double>("lat", latitude), new Pair<String, Double>("lon", longitude), new Pair<String, Integer>("count", this.count) });
    }
}
