/*
 * Gson TypeToken that keeps the generic type ApiResponse<List<ApiFavoritePharmacy>> for
 * deserialization.
 */
package unnamed

import ru.talvira.api.model.ApiFavoritePharmacy
import ru.talvira.api.model.ApiResponse
import com.google.gson.reflect.TypeToken

internal class FavoritePharmaciesResponseType : TypeToken<ApiResponse<List<ApiFavoritePharmacy>>>()
