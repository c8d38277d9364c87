/*
 * Sends three kinds of analytics events as RPC calls through the inherited callRpc. Each call
 * passes its event under the parameter name "event" and expects a boolean response, and the cast
 * narrows the untyped Call to Call<Boolean>.
 */
package ru.talvira.api

import ru.talvira.api.model.ApiAnalyticsEvent
import ru.talvira.api.model.ApiMediaEvent
import ru.talvira.api.model.ApiSearchEvent
import ru.talvira.api.model.Call

interface AnalyticsApi : Transport {
    fun trackAnalyticsEvent(event: ApiAnalyticsEvent, vararg options: TransportOption): Call<Boolean>? = callRpc(options, Transport.BooleanType, "analytics.TrackAnalyticsEvent", "event" to event) as Call<Boolean>?
    fun trackMediaEvent(event: ApiMediaEvent, vararg options: TransportOption): Call<Boolean>? = callRpc(options, Transport.BooleanType, "analytics.TrackMediaEvent", "event" to event) as Call<Boolean>?
    fun trackSearchEvent(event: ApiSearchEvent, vararg options: TransportOption): Call<Boolean>? = callRpc(options, Transport.BooleanType, "analytics.TrackSearchEvent", "event" to event) as Call<Boolean>?
}
