/*
 * Holds the text, optional image and custom-titled product list target for a product section.
 */
package unnamed

import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.model.local.Text

data class RelevantProducts(
    val title: Text,
    val subTitle: Text,
    val imageUrl: String?,
    val linkTarget: TargetScreen.CustomTitleProductList,
) : ProductSection
