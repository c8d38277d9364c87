package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// ProfileShow relies on these AnalyticModels members, declared with the rest of the interface:
//   fun getAuthType(): String  (default implementation)
//   val eventName: String
//   fun getParams(): Map<*, *>  (default implementation)
@Serializable
interface AnalyticModels {

    /**
     * Событие открытия экрана профиля.
     *
     * @property authType Тип аутентификации (по умолчанию "zaltaFen").
     * @property typeFront Тип фронтенда (по умолчанию "app").
     * @property eventType Тип события.
     * @property channel Канал (опционально).
     * @property logUid UID события (опционально).
     * @property partnerName Название партнера (опционально).
     * @property sdkVersion Версия SDK (опционально).
     * @property clientId ID клиента (опционально).
     * @property eventCategory Категория события (по умолчанию "ELK").
     * @property eventName Имя события (по умолчанию "SID_ELK_Profile screen"; сериализуется, но не участвует в equals, hashCode и toString).
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    data class     ProfileShow(
        @SerializedName("auth_type")
        @SerialName("auth_type")
        @EncodeDefault
        private val authType: String = "zaltaFen",
        
        @SerializedName("type_front")
        @SerialName("type_front")
        @EncodeDefault
        private val typeFront: String = "app",
        
        @SerializedName("event_type")
        @SerialName("event_type")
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
        
        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        private val eventCategory: String? = "ELK"
    ) : AnalyticModels {

        // Declared outside the constructor so that it is left out of equals, hashCode and toString
        override val eventName: String = "SID_ELK_Profile screen"
    }
}
