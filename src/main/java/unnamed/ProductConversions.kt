package unnamed

import ru.talvira.api.model.ApiProductSummary
import ru.talvira.app.utils.getDosageInfo

/**
 * Product forms the reminder screens keep.
 */
object ProductConversions {
    /**
     * The product as the reminder form shows it: title, dosage line, first image, producer.
     */
    @JvmStatic
    fun toReminderProduct(product: ApiProductSummary) = ReminderProduct(
        product.productId,
        product.isAvailable,
        product.title,
        product.getDosageInfo(),
        product.dosage,
        product.imageInfos.firstOrNull(),
        product.producer,
        product.hasRecipe
    )
}
