/*
 * Suspend lambda that asks the API transport for the region of pharmacies closest to a location.
 * It sends the search, latitude, longitude, the centering flag and a count to the
 * "pharmacies.ClosestPharmaciesRegion" method. create copies every captured value into a new
 * instance bound to the caller's continuation, and invoke runs that copy. The body makes one call,
 * so there is no suspension state to keep between resumptions.
 */
package unnamed;

import android.location.Location;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiPharmacySearch;
import ru.talvira.app.api.ApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class FetchClosestPharmaciesContinuation extends SuspendLambda implements Function1 {
    public final ApiClient $api;
    public final int $count;
    public final boolean $isCenterAtLatLon;
    public final Location $location;
    public final String $query;
    public final long $searchId;

    public FetchClosestPharmaciesContinuation(ApiClient api, long searchId, String query, Location location, boolean isCenterAtLatLon, int count, Continuation continuation) {
        super(1, continuation);
        this.$api = api;
        this.$searchId = searchId;
        this.$query = query;
        this.$location = location;
        this.$isCenterAtLatLon = isCenterAtLatLon;
        this.$count = count;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        ApiClient api = this.$api;
        long searchId = this.$searchId;
        String query = this.$query;
        Location location = this.$location;
        boolean isCenterAtLatLon = this.$isCenterAtLatLon;
        int count = this.$count;
        return new FetchClosestPharmaciesContinuation(api, searchId, query, location, isCenterAtLatLon, count, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        // Starts the body with Unit as the initial result, the standard entry for a one-argument
        // suspend lambda.
        return ((FetchClosestPharmaciesContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows here if the coroutine was resumed with a failure, before any request is built.
        ResultKt.throwOnFailure(obj);
        // Returns whatever executeRequest returns, including a suspension marker, straight to the
        // caller. The location must be non-null, since its latitude and longitude are read here.
        // The search object carries the id and query with an empty set and both flags false.
        return this.$api.transport.executeRequest(new ApiOption[0], new MapRegionResponseType(), "pharmacies.ClosestPharmaciesRegion", new Pair[]{new Pair("search", new ApiPharmacySearch(this.$searchId, EmptySet.INSTANCE, false, false, this.$query)), new Pair("lat", Double.valueOf(this.$location.getLatitude())), new Pair("lon", Double.valueOf(this.$location.getLongitude())), new Pair("isCenterAtLatLon", Boolean.valueOf(this.$isCenterAtLatLon)), new Pair("count", Integer.valueOf(this.$count))});
    }
}
