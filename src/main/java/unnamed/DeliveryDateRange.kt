/*
 * Pairs a delivery date with the current date, identified by the delivery's epoch day.
 */
package unnamed

import java.time.LocalDate

data class DeliveryDateRange(
    val delivery: LocalDate,
    val now: LocalDate
) : Identifiable {

    override fun getId(): Long = delivery.toEpochDay()

    override fun toString(): String = "Date(delivery=$delivery, now=$now)"
}
