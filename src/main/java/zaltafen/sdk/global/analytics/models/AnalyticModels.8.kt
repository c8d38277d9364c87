package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Holds the nested HotKeyEvent data class, which carries hot-key widget analytics fields and implements the
// interface's shared event accessors.
// Members declared elsewhere in this interface and used here:
//   fun getAuthType(): String
//   val eventName: String
//   fun getParams(): Map<String, String>
@Serializable
internal interface AnalyticModels {
    @Serializable
    data class HotKeyEvent(
        @EncodeDefault
        @SerialName("auth_type")
        @SerializedName("auth_type")
        private val authType: String = "zaltaFen",

        @EncodeDefault
        @SerialName("type_front")
        @SerializedName("type_front")
        private val typeFront: String = "app",

        @SerialName("event_type")
        @SerializedName("event_type")
        private val eventType: String,

        @SerializedName("channel")
        private val channel: String? = null,

        @SerializedName("logUid")
        private val logUid: String? = null,

        @SerializedName("partnerName")
        private val partnerName: String? = null,

        @SerializedName("sdkVersion")
        private val sdkVersion: String? = null,

        @SerializedName("clientId")
        private val clientId: String? = null,

        @SerialName("widget_count")
        @SerializedName("widget_count")
        private val widgetCount: String? = null,

        @SerializedName("value")
        private val value: String? = null,

        @SerialName("widget_number")
        @SerializedName("widget_number")
        private val widgetNumber: String? = null,

        @SerialName("widget_title")
        @SerializedName("widget_title")
        private val widgetTitle: String? = null,

        @EncodeDefault
        @SerialName("event_category")
        @SerializedName("event_category")
        private val eventCategory: String? = "ELK",

        @SerialName("element_name")
        @SerializedName("element_name")
        private val elementName: String? = null
    ) : AnalyticModels {
        // Serialized as "eventName" but kept out of equals, hashCode and toString.
        override val eventName: String = "SID_ELK_HotKeys widget"
    }
}
