package unnamed

import ru.talvira.app.model.view.Item

/**
 * A row of the bonus part of the referral transactions list.
 */
interface BonusHistoryItem : Item
