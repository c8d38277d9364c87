/*
 * Fills the product choice list for a new reminder: separators, suggested products and the empty
 * note. A product row shows the title and dosage. On tap it hides the keyboard, logs the choice
 * and opens reminder creation for that product. The divider, inner divider and footer rows are
 * layout only.
 */
package unnamed

import android.view.View
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.databinding.ItemReminderBinding
import ru.talvira.app.databinding.ItemReminderEditNoteBinding
import ru.talvira.app.databinding.ItemReminderSeparatorBinding
import ru.talvira.app.databinding.ItemReminderSeparatorInnerBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.reminder.ReminderProductSelectScreen
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.app.utils.hideKeyboardFromFragment

/**
 * Rows of the product choice: suggested products with their dividers, or the empty note.
 */
class ReminderProductSelectAdapter(screen: ReminderProductSelectScreen) : DelegateAdapter(
    TypedDelegate(ItemReminderSeparatorBinding::inflate, ReminderDivider::class.java, null) {},
    TypedDelegate(ItemReminderBinding::inflate, ReminderProductSearchItem::class.java, null) { row ->
        val product = row.item.product
        // The product's first image is loaded, or null when it has none.
        App.imageHelper.loadImageInfo(row.binding.firstImage, product.imageInfos.firstOrNull())
        row.binding.firstText.text = product.title
        row.binding.secondText.text = product.getDosageInfo()
        // The reminder row layout is reused here without its actions image.
        row.binding.secondImage.visibility = View.GONE
        row.binding.root.setOnClickListener {
            // The keyboard is hidden before leaving the screen.
            screen.hideKeyboardFromFragment()
            // The chosen product's id is logged before navigating.
            screen.logEvent("favorite product chosen", "product_id" to product.productId)
            screen.navigateTo(TargetScreen.ReminderCreate(product), null)
        }
    },
    TypedDelegate(ItemReminderSeparatorInnerBinding::inflate, ReminderProductDivider::class.java, null) {},
    TypedDelegate(ItemReminderSeparatorBinding::inflate, ProductListFooter::class.java, null) {},
    TypedDelegate(ItemReminderEditNoteBinding::inflate, ReminderEmptyState::class.java, null) { row ->
        row.binding.text.setText(R.string.list_no_search_result)
    },
)
