/*
 * Analytics event that pairs a name with string data. Two events are equal when both their names
 * and their data maps are equal, whichever map instances they hold.
 */
package unnamed

class AppUpdateAnalyticsEvent constructor(
    override val eventName: String,
    override val eventData: Map<String, String>,
) : AnalyticsEventBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppUpdateAnalyticsEvent) return false

        if (eventName != other.eventName) return false
        if (eventData != other.eventData) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        // Combines the same two fields that equals compares, so equal events always have equal
        // hash codes.
        result = 31 * result + eventData.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppUpdateAnalyticsEvent(" +
            "eventName=$eventName, eventData=$eventData)"
    }
}
