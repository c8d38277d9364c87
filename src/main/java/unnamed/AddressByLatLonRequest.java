/*
 * Wraps one address lookup by coordinates as a coroutine body that can be invoked as a
 * one-argument function. invoke first calls create, which builds a fresh copy bound to the given
 * continuation. It then runs invokeSuspend on that copy. invokeSuspend passes the stored latitude
 * and longitude as the "lat" and "lon" parameters of the "delivery.AddressByLatLon" call on the
 * API client's RPC client.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class AddressByLatLonRequest extends SuspendLambda implements Function1 {
    public final ApiClient api;
    public final double latitude;
    public final double longitude;

    public AddressByLatLonRequest(ApiClient x0, double lat, double lon, Continuation cont) {
        super(1, cont);
        this.api = x0;
        this.latitude = lat;
        this.longitude = lon;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new AddressByLatLonRequest(api, latitude, longitude, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((AddressByLatLonRequest) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no request is sent in that
        // case.
        ResultKt.throwOnFailure(obj);
        RpcClient client = this.api.cacheStore;
        // An empty options array sends the request with no extra options.
        ApiOption[] apiOptionArr = new ApiOption[0];
        client.getClass();
        return client.executeRequest(apiOptionArr, new SuggestAddressDeliveryResponseType(),
                "delivery.AddressByLatLon", new Pair("lat", latitude), new Pair("lon", longitude));
    }
}
