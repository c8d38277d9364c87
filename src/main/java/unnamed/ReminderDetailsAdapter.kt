/*
 * Shows one reminder in detail as a list: a header with the product and the schedule settings,
 * then date titles, dose rows and separators. Each TypedDelegate pairs a row class with the
 * inflate function of its layout and a block that fills the binding from row.item. Taps go back to
 * the ReminderDetailsScreen passed in. The header opens the product instruction, the actions image
 * shows the reminder's actions, the stock line shows the stock alert and a dose row calls
 * onDoseClick. The two separator rows need no data, so their blocks are empty.
 */
package unnamed

import android.view.View
import ru.talvira.app.App
import ru.talvira.app.databinding.ItemReminderBinding
import ru.talvira.app.databinding.ItemReminderDetailsHeaderBinding
import ru.talvira.app.databinding.ItemReminderEditTitleBinding
import ru.talvira.app.databinding.ItemReminderSeparatorBinding
import ru.talvira.app.databinding.ItemReminderSeparatorInnerBinding
import ru.talvira.app.logic.navigation.TargetScreen
import ru.talvira.app.screens.ScreenGroup
import ru.talvira.app.screens.reminder.ReminderDetailsScreen
import ru.talvira.app.screens.reminder.showStockAlert
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.getDosageInfo
import ru.talvira.api.model.ProductReminder

/**
 * Rows of the reminder details: the reminder's head, then per day its date, doses and dividers.
 */
class ReminderDetailsAdapter(screen: ReminderDetailsScreen) : DelegateAdapter(
    TypedDelegate(ItemReminderDetailsHeaderBinding::inflate, ReminderProductItem::class.java, null) { row ->
        val reminder = row.item.reminder
        val product = reminder.product
        val binding = row.binding
        val context = binding.root.context
        /**
         * The product's first image is loaded, or null when the product has none.
         */
        App.imageHelper.loadImageInfo(binding.firstImage, product.imageInfos.firstOrNull())
        binding.firstText.text = product.title
        binding.secondText.text = product.getDosageInfo()
        binding.headerLayout.setOnClickListener {
            // The tap is logged with the product id and whether the product is in favorite
            // pharmacies, then the instruction screen opens in the home group.
            screen.logEvent("product tap", "product_id" to product.productId, "favorite_pharmacies" to product.isInFavoritePharmacy)
            screen.navigateTo(TargetScreen.ProductInstruction(ScreenGroup.Home, product.productId), null)
        }
        binding.secondImage.setOnClickListener { screen.showActions(reminder) }
        /**
         * ProductReminder builds the period and frequency texts from the reminder's values and the
         * view's context.
         */
        binding.thirdText.text = ProductReminder.getPeriodText(context, reminder.scheduleUsage)
        binding.fourthText.text = ProductReminder.getFrequencyText(context, reminder.frequency)
        binding.fifthText.text = reminder.getDurationText(context)
        binding.sixthText.text = reminder.startAt.format(Format.longDateFormatter)
        binding.seventhText.text = reminder.medicationRule.title
        val stock = reminder.notificationSettings
        /**
         * Both stock lines are hidden when the reminder has no notification settings. The ninth
         * line copies the eighth's visibility, so the two never differ.
         */
        binding.eighthText.visibility = if (stock == null) View.GONE else View.VISIBLE
        binding.ninthText.visibility = binding.eighthText.visibility
        if (stock != null) {
            // Shows the current stock and the stock level that triggers a notification, both
            // through formatMoney.
            binding.eighthText.text = Format.formatMoney(stock.currentStocks)
            binding.ninthText.text = Format.formatMoney(stock.notificationStocks)
            binding.ninthText.setOnClickListener { screen.showStockAlert(reminder) }
        }
    },
    TypedDelegate(ItemReminderEditTitleBinding::inflate, DateHolder::class.java, null) { row ->
        row.binding.text.text = row.item.date.format(Format.longDateFormatter)
    },
    TypedDelegate(ItemReminderBinding::inflate, ScheduleItem::class.java, null) { row ->
        val item = row.item.element
        val binding = row.binding
        // A completed dose shows the checked platform checkbox; any other dose shows the unchecked
        // one.
        binding.firstImage.setImageResource(
            if (item.completed) android.R.drawable.checkbox_on_background else android.R.drawable.checkbox_off_background
        )
        // The dose time is moved into the time zone from preferences before formatting. For
        // example, 06:00 at UTC shows as 09:00 for a zone at UTC+3.
        binding.firstText.text = item.dateTime.withZoneSameInstant(ServiceLocator.preferences.timeZone).format(Format.timeFormatter)
        binding.secondText.text = Format.formatMoney(item.count)
        // Dose rows reuse the reminder row layout but hide its actions image.
        binding.secondImage.visibility = View.GONE
        binding.root.setOnClickListener { screen.onDoseClick(item) }
    },
    TypedDelegate(ItemReminderSeparatorInnerBinding::inflate, ScheduleDivider::class.java, null) {},
    TypedDelegate(ItemReminderSeparatorBinding::inflate, ScheduleSectionEnd::class.java, null) {},
)
