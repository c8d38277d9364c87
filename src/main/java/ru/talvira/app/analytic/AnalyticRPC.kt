package ru.talvira.app.analytic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import ru.talvira.api.AnalyticsApi
import ru.talvira.api.model.ApiAnalyticsEvent
import ru.talvira.api.model.ApiMediaEvent
import ru.talvira.api.model.ApiSearchEvent
import ru.talvira.api.model.Call
import ru.talvira.app.api.TalviraRPCTransport
import ru.talvira.app.model.local.ApiSearchEventType
import ru.talvira.app.storage.AppContext

/**
 * [endpoint] is the app's API address (the same setting the main client uses); statistics go to
 * its stat/ path.
 */
class AnalyticRPC(private val localData: AppContext, client: OkHttpClient, endpoint: String) {

    private val analyticsApi = object : TalviraRPCTransport("${endpoint.trimEnd('/')}/stat/", client, localData), AnalyticsApi {}

    /**
     * Every analytics request runs on the dispatcher from Dispatchers.IO; a null Call from the
     * transport passes through unchanged.
     */
    private suspend fun <T> doApiRequest(request: suspend () -> Call<T>?) = withContext(Dispatchers.IO) {
        request()
    }

    /** An event of the app's own analytics (AnalyticsTracker); null when the request gives no Call. */
    suspend fun trackAnalyticsEvent(event: ApiAnalyticsEvent) =
        doApiRequest { analyticsApi.trackAnalyticsEvent(event) }?.result

    /**
     * Yields null when the request gives no Call.
     */
    suspend fun trackMediaEvent(event: ApiMediaEvent) =
        doApiRequest { analyticsApi.trackMediaEvent(event) }?.result

    /**
     * Query and amount go into the event as given, null included.
     */
    suspend fun trackSearchEvent(type: ApiSearchEventType, query: String?, amount: Long?) =
        doApiRequest { analyticsApi.trackSearchEvent(ApiSearchEvent(type.type, query, amount)) }?.result

}
