/*
 * Adds two suspending ApiClient calls that each post a named method with named parameters and no
 * transport options, returning whatever Call post yields, possibly null. The filter search stamps
 * the client's cartId onto both search objects before sending, while the push-open tracker sends
 * the message id and the optional client flag as given.
 */
package unnamed

import android.util.Log
import com.google.gson.reflect.TypeToken
import io.sentry.android.core.SentryLogcatAdapter
import ru.talvira.api.model.ApiProductFilters
import ru.talvira.api.model.ApiResponse
import ru.talvira.api.model.ApiProductSearch
import ru.talvira.api.TransportOption
import ru.talvira.api.model.Call
import ru.talvira.app.api.ApiClient
import ru.talvira.app.utils.EventActionParams

suspend fun ApiClient.searchProductsWithFilters(
    search: ApiProductSearch,
    searchSelected: ApiProductSearch?
): Call<ApiProductFilters>? {
    // copy leaves the caller's objects unchanged; a null searchSelected stays null and is still
    // sent under its key.
    val processedSearch = search.copy(cartId = cartId)
    val processedSelected = searchSelected?.copy(cartId = cartId)
    return post(
        "products.Filters",
        object : TypeToken<ApiResponse<ApiProductFilters>>() {},
        arrayOf<Pair<String, Any?>>("search" to processedSearch, "searchSelected" to processedSelected),
        emptyArray<TransportOption>()
    )
}

suspend fun ApiClient.trackPushOpened(messageId: String, isClient: Boolean?): Call<Boolean?>? {
    return post(
        "app.TrackPushOpened",
        PushOpenedEvent(),
        arrayOf<Pair<String, Any?>>("messageId" to messageId, "isClient" to isClient),
        emptyArray<TransportOption>()
    )
}

// trackSignInSuccess/trackSortChanged/trackAddressOptions/trackFilterOpened were another version's tracker calls (no caller; their event types exist nowhere).

// tryOpenCamera was CameraX's own code and executeOnDatabase androidx.sqlite's: the libraries provide them.
