package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.api.model.ApiOrder

/**
 * Ссылка на тип [ApiOrder] с сохранением generic-параметра.
 */
class OrderAdapter : TypeToken<ApiOrder>()
