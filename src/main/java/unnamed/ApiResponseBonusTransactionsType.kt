package unnamed

import ru.talvira.api.model.ApiBonusTransaction
import ru.talvira.api.model.ApiResponse

internal class ApiResponseBonusTransactionsType : TypeHolder<ApiResponse<List<@JvmWildcard ApiBonusTransaction>>>()
