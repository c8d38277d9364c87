/*
 * Bundles an API product with local info, favorite flag, composition text, optional composition
 * title and instruction fields as one ProductSection.
 */
package unnamed

import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.model.local.Text

data class Instruction(
    val apiProduct: ApiProduct,
    val productInfo: ProductInfo,
    val isFavorite: Boolean,
    val compositionTitle: Text?,
    val composition: Text,
    val instructionFields: ApiInstructionFields,
) : ProductSection
