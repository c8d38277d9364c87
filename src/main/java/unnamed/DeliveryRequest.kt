package unnamed

import ru.talvira.app.logic.navigation.TargetScreen

/** The map's "delivery" chip: offers courier delivery of the single cart product instead. */
data class DeliveryRequest(val params: TargetScreen.Delivery.Params, val comment: String?)
