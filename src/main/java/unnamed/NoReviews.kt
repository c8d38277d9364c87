package unnamed

import ru.talvira.app.logic.navigation.TargetScreen

/** No reviews yet: the section is a button that opens [target] (add a review). */
data class NoReviews(val target: TargetScreen) : ProductSection
