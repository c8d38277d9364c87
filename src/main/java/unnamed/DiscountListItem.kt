package unnamed

import ru.talvira.app.model.view.Item

/**
 * A row of the discount transactions part of the referral transactions list.
 */
interface DiscountListItem : Item
