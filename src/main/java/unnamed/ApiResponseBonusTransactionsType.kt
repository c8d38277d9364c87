package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiBonusTransaction
import ru.talvira.api.model.ApiResponse

internal class ApiResponseBonusTransactionsType : TypeHolder<ApiResponse<List<@JvmWildcard ApiBonusTransaction>>>()
