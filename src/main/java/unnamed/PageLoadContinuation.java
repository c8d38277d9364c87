/*
 * Issues one of two paged API requests as a Kotlin suspend lambda, each through
 * apiClient.cacheStore.executeRequest. Kind 0 loads geo objects in alphabetical order, along with
 * the last detected city. Any other kind loads discount transactions. page and pageSize are fixed
 * at construction and sent as named parameters. create and invoke build a fresh instance bound to
 * the caller's continuation and then run invokeSuspend with Unit.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiGeoObject;
import ru.talvira.app.api.ApiClient;
import ru.talvira.app.model.storable.LocationSuggestion;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class PageLoadContinuation extends SuspendLambda implements Function1 {
	public final int kind;
	public final ApiClient api;
	public final int page;
	public final int pageSize;

	public PageLoadContinuation(ApiClient apiClient, int page, int pageSize, Continuation continuation, int kind) {
		super(1, continuation);
		this.kind = kind;
		this.api = apiClient;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public final Continuation create(Continuation continuation) {
		// Every kind other than 0 is turned into 1, so it keeps taking the transactions branch.
		switch (this.kind) {
			case 0:
				return new PageLoadContinuation(this.api, this.page, this.pageSize, continuation, 0);
			default:
				return new PageLoadContinuation(this.api, this.page, this.pageSize, continuation, 1);
		}
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (this.kind) {
			case 0:
				return ((PageLoadContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
			default:
				return ((PageLoadContinuation) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
		}
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		int kind = this.kind;
		int pageSize = this.pageSize;
		int page = this.page;
		ApiClient apiClient = this.api;
		switch (kind) {
			case 0:
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				// A failed input Result is rethrown here, while the Unit from invoke goes through.
				ResultKt.throwOnFailure(obj);
				AppSession session = apiClient.session;
				// read through the session's delegated property
				LocationSuggestion suggestion = (LocationSuggestion) session.lastDetectedLocation.getValue(session, AppSession.delegatedProperties[23]);
				ApiGeoObject city;
				// If there is no suggestion or it has no city, this id is null, and it is still
				// sent as the selectedGeoObjectId pair.
				Long geoObjectId = suggestion != null && (city = suggestion.getCity()) != null ? new Long(city.getGeoObjectId()) : null;
				// The empty ApiOption array adds no request options. The parameters go in the
				// order selectedGeoObjectId, page, pageSize.
				return apiClient.cacheStore.executeRequest(new ApiOption[0], new GeoObjectsResponseType(), "catalogue.GeoObjectsAlphabetical", new Pair("selectedGeoObjectId", geoObjectId), new Pair("page", Integer.valueOf(page)), new Pair("pageSize", Integer.valueOf(pageSize)));
			default:
				CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				ResultKt.throwOnFailure(obj);
				// This request sends only the paging parameters and no location.
				return apiClient.cacheStore.executeRequest(new ApiOption[0], new DiscountTransactionsCall(), "discount.Transactions", new Pair("page", Integer.valueOf(page)), new Pair("pageSize", Integer.valueOf(pageSize)));
		}
	}
}
