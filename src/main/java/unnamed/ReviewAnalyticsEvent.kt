/*
 * Holds analytics event data under the fixed event name in eventName, with equality on the data
 * map alone.
 */
package unnamed

internal class ReviewAnalyticsEvent(
    val eventData: Map<String, String>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewAnalyticsEvent) return false
        if (eventData != other.eventData) return false
        return true
    }

    override fun hashCode(): Int {
        // The constant name adds the same amount to every hash, so equal events still hash alike.
        return 31 * eventName.hashCode() + eventData.hashCode()
    }

    override fun toString(): String {
        return "ReviewAnalyticsEvent(eventName=$eventName, eventData=$eventData)"
    }

    companion object {
        private const val eventName = "sdkInfo"
    }
}
