package unnamed

import ru.talvira.app.model.local.SortOption

/** The sort row of a partner's review list, showing the order chosen. */
data class PartnerReviewItem(val sortType: SortOption) : ListItem
