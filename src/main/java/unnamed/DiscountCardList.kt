package unnamed

import ru.talvira.api.model.ApiDiscountCard
import com.google.gson.reflect.TypeToken as ddb

/**
 * The element type is fixed to ApiDiscountCard.
 */
class DiscountCardList : ddb<ApiDiscountCard>()
