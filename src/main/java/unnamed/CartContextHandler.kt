package unnamed

import ru.talvira.app.model.commons.CartContextState

/** Gets the cart context once it has been read. */
fun interface CartContextHandler {
    fun handle(state: CartContextState)
}
