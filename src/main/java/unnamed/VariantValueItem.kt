package unnamed

import ru.talvira.api.model.ApiReleaseForm

/**
 * A variant chip; [selected] marks the variant that is the shown product.
 */
data class VariantValueItem(val releaseForm: ApiReleaseForm, val selected: Boolean)
