package unnamed

import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text

/** The quick-order map's amount is above what may be ordered: the limit, worded the same in every cart context. */
val LimitExceededText: AvailableInfo
    get() = FixedText(Text.fromResource(R.string.cart_add_limit_item, App.data.maxProductQuantityInCart))

/** The amount is back within the limit after [LimitExceededText] was shown. */
val LimitRestoredText: AvailableInfo
    get() = FixedText(Text.fromResource(R.string.cart_add_limit_restored))
