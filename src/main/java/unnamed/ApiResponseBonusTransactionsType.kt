/*
 * Captures the full generic type ApiResponse of a list of ApiBonusTransaction, so Gson can
 * deserialize it despite type erasure.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiBonusTransaction
import ru.talvira.api.model.ApiResponse

internal class ApiResponseBonusTransactionsType : TypeToken<ApiResponse<List<@JvmWildcard ApiBonusTransaction>>>()
