/*
 * Cart context event holding one CartContextState; data class equality compares that state.
 */
package unnamed

import ru.talvira.app.model.commons.CartContextState

data class ResetContext(val context: CartContextState) : CartContextEvent
