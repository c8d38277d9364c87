/*
 * Defines a reminder for a product's medication schedule and turns its numeric fields into
 * localized text through Android resources. The default methods read the interface's own
 * properties and delegate each number to a companion helper. scheduleAsString combines the period,
 * frequency, medication rule title and duration text into one line.
 */
package ru.talvira.api.model

import android.content.Context
import java.time.ZonedDateTime
import ru.talvira.app.R
import ru.talvira.app.utils.Format
import ru.talvira.app.utils.toUtc

interface ProductReminder {
    val productReminderId: Long
    val product: ApiProductSummary
    val startAt: ZonedDateTime
    val scheduleUsage: Int
    val frequency: Int
    val duration: Int?
    val medicationRule: ApiValue
    val schedule: List<ApiReminderScheduleItem>
    val notificationSettings: ApiReminderNotification?

    fun getDurationText(ctx: Context): String {
        // A null duration and a zero duration both give the infinite text, the zero case through
        // the companion helper.
        return duration?.let { getDurationText(ctx, it) } ?: ctx.getString(R.string.duration_infinite)
    }

    fun getDurationTextDate(ctx: Context): String {
        // takeIf turns zero into null, so a zero duration gets the infinite text with no date
        // suffix.
        return duration?.takeIf { it != 0 }?.let { dur ->
            val date =
                startAt.toUtc().toLocalDate().plusDays(dur.toLong()).format(Format.dateFormatter)
            getDurationText(ctx, dur) + " " + ctx.getString(
                R.string.duration_till_date_suffix,
                date
            )
        } ?: ctx.getString(R.string.duration_infinite)
    }

    fun scheduleAsString(ctx: Context): String {
        val items = listOf(
            getPeriodText(ctx, scheduleUsage),
            getFrequencyText(ctx, frequency),
            medicationRule.title,
            getDurationText(ctx)
        )
        // joinToString with no arguments separates the parts with ", ".
        return items.joinToString()
    }

    companion object {

        fun getDurationText(ctx: Context, duration: Int): String {
            return if (duration == 0)
                ctx.getString(R.string.duration_infinite)
            else
                ctx.resources.getQuantityString(R.plurals.reminder_value_duration, duration, duration)
        }

        fun getFrequencyText(ctx: Context, frequency: Int): String {
            // 0 and 1 get their own strings; any other value, negatives included, goes to the
            // plural resource as both quantity and format argument.
            return when (frequency) {
                0 -> ctx.getString(R.string.reminder_value_frequency_zero)
                1 -> ctx.getString(R.string.reminder_value_frequency_one)
                else -> ctx.resources.getQuantityString(R.plurals.reminder_value_frequency, frequency, frequency)
            }
        }

        fun getPeriodText(ctx: Context, period: Int): String {
            return when (period) {
                0 -> ctx.getString(R.string.reminder_value_period_zero)
                1 -> ctx.getString(R.string.reminder_value_period_one)
                else -> ctx.resources.getQuantityString(R.plurals.reminder_value_period, period, period)
            }
        }
    }
}
