package unnamed

import ru.talvira.api.model.ApiOrder

/**
 * Ссылка на тип [ApiOrder] с сохранением generic-параметра.
 */
class OrderAdapter : TypeHolder<ApiOrder>()
