/*
 * Holds the fields of a show event, each tagged with a JsonFieldName. It exposes them as a JSON
 * string through screenId and as a map through toMap, both built by JsonHelper from this object.
 * eventType is always "Show" and screenName is fixed, so only the ten constructor values differ
 * between instances. equals, hashCode and toString still cover all eleven fields.
 */
package org.koin.generated.DefaultKy

import unnamed.JsonFieldName

internal class RootShowParams(
    @JsonFieldName("auth_type") private val authType: String,
    @JsonFieldName("type_front") private val typeFront: String,
    @JsonFieldName("channel") private val channel: String?,
    @JsonFieldName("logUid") private val logUid: String?,
    @JsonFieldName("partnerName") private val partnerName: String?,
    @JsonFieldName("sdkVersion") private val sdkVersion: String?,
    @JsonFieldName("clientId") private val clientId: String?,
    @JsonFieldName("widget_name") private val widgetName: String?,
    @JsonFieldName("widget_type") private val widgetType: String?,
    @JsonFieldName("event_category") private val eventCategory: String?
) : AuthResultSource {
    
    /**
     * Declared in the body rather than in the constructor, so callers cannot set it, yet it
     * carries its own field-name tag like the other fields.
     */
    @JsonFieldName("event_type")
    private val eventType: String = "Show"

    override val screenName: String = "SID_ELK_Profile screen"
    /**
     * Computed on every read by serializing the whole object; the result is not cached.
     */
    override val screenId: String
        get() = JsonHelper.toJson(this)

    override fun toMap(): LinkedHashMap<String, Any?> = JsonHelper.toMap(this)

    /**
     * Compares field by field in declaration order and stops at the first mismatch. Null fields
     * are equal only to null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RootShowParams) return false
        if (authType != other.authType) return false
        if (typeFront != other.typeFront) return false
        if (eventType != other.eventType) return false
        if (channel != other.channel) return false
        if (logUid != other.logUid) return false
        if (partnerName != other.partnerName) return false
        if (sdkVersion != other.sdkVersion) return false
        if (clientId != other.clientId) return false
        if (widgetName != other.widgetName) return false
        if (widgetType != other.widgetType) return false
        if (eventCategory != other.eventCategory) return false
        return true
    }

    /**
     * Folds the fields in declaration order with a factor of 31, counting null fields as 0. The
     * last field is added without a trailing multiply. So two objects that differ only in
     * eventCategory have hashes that differ by exactly the difference of those two hash codes.
     */
    override fun hashCode(): Int {
        var result = authType.hashCode() * 31
        result = (result + typeFront.hashCode()) * 31
        result = (result + eventType.hashCode()) * 31
        result = (result + (channel?.hashCode() ?: 0)) * 31
        result = (result + (logUid?.hashCode() ?: 0)) * 31
        result = (result + (partnerName?.hashCode() ?: 0)) * 31
        result = (result + (sdkVersion?.hashCode() ?: 0)) * 31
        result = (result + (clientId?.hashCode() ?: 0)) * 31
        result = (result + (widgetName?.hashCode() ?: 0)) * 31
        result = (result + (widgetType?.hashCode() ?: 0)) * 31
        return result + (eventCategory?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "RootShow(authType=$authType, typeFront=$typeFront, eventType=$eventType, channel=$channel, " +
            "logUid=$logUid, partnerName=$partnerName, sdkVersion=$sdkVersion, clientId=$clientId, " +
            "widgetName=$widgetName, widgetType=$widgetType, eventCategory=$eventCategory)"
}
