package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.api.model.ApiOrder

/**
 * Ссылка на тип [ApiOrder] с сохранением generic-параметра.
 */
class OrderAdapter : TypeHolder<ApiOrder>()
