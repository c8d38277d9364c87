/*
 * Defines the analytics events the SDK reports, each as a subtype of one sealed interface that
 * supplies an event name and a parameter map. Callers build an event instance, then read eventName
 * and params. params comes from toMap on the instance itself, except for None, which always gives
 * an empty map. The three auth-step events share the same nullable error fields with Gson names
 * and differ only in their default event name. authType gives a short label for the auth-related
 * subtypes and an empty string for all others.
 */
package zaltafen.sdk.global.analytics.models

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface AnalyticModels {

    /**
     * A getter with no backing field, so toMap runs again on every read; subtypes that don't
     * override it, such as ButtonClick and ButtonBlocked, get their map this way.
     */
    val params: Map<String, Any?>
        get() = toMap(this)
    val eventName: String

    /**
     * The label depends on the runtime subtype; None, AuthorizeRequest, ButtonClick and
     * ButtonBlocked all end in an empty string. ButtonClick's authType property is a separate
     * member and is not read here.
     */
    fun authType(): String {
        return when(this) {
            is AuthEventHandshake -> {
                "handshake"
            }
            is AuthEventTokenExchange -> {
                "token exchange"
            }
            is AuthEventUserInfo -> {
                "user info"
            }
            is Authorize -> {
                "sberbank authorize"
            }
            is None -> ""
            else -> ""
        }
    }

    /**
     * Событие меркаторов логин в приложение
     */
    class Authorize(val result: Result, val errorCode: String? = null, val errorText: String? = null) :
        AnalyticModels {
        override val eventName: String
            get() = Events.AUTHORIZE

        override val params: Map<String, Any?>
            get() = toMap(this)

        /**
         * Each subclass fixes its value string; for example, Result.Error().value is "error".
         */
        @Serializable
        sealed class Result(val value: String) {
            class Success : Result("success")
            class Error : Result("error")
        }
    }

    /**
     * All fields default to null, so a caller passes only the error details it has; eventName
     * defaults to Events.EVENT_AUTH_HANDSHAKE but can be replaced through the constructor.
     */
    class AuthEventHandshake(
        /*not initiated*/
        @SerializedName("err_exception")
        val err_exception: String? = null,

        /*not initiated*/
        @SerializedName("err_scope")
        val err_scope: String? = null,

        @SerializedName("err_url")
        val err_url: String? = null,

        @SerializedName("event_category")
        @SerialName("event_category")
        val event_category: String? = null,

        @SerializedName("err_code")
        val err_code: String? = null,

        @SerializedName("err_message")
        val err_message: String? = null,
        override val eventName: String = Events.EVENT_AUTH_HANDSHAKE
    ) :
        AnalyticModels {
        override val params: Map<String, Any?>
            get() = toMap(this)
    }

    /**
     * Same fields as AuthEventHandshake; only the default eventName differs, and authType maps it
     * to "token exchange".
     */
    class AuthEventTokenExchange(
        /*not initiated*/
        @SerializedName("err_exception")
        val err_exception: String? = null,

        /*not initiated*/
        @SerializedName("err_scope")
        val err_scope: String? = null,

        @SerializedName("err_url")
        val err_url: String? = null,

        @SerializedName("event_category")
        @SerialName("event_category")
        val event_category: String? = null,

        @SerializedName("err_code")
        val err_code: String? = null,

        @SerializedName("err_message")
        val err_message: String? = null,
        override val eventName: String = Events.EVENT_AUTH_TOKEN_EXCHANGE
    ) :
        AnalyticModels {
        override val params: Map<String, Any?>
            get() = toMap(this)
    }

    /**
     * Same fields again; authType maps this event to "user info".
     */
    class AuthEventUserInfo(
        /*not initiated*/
        @SerializedName("err_exception")
        val err_exception: String? = null,

        /*not initiated*/
        @SerializedName("err_scope")
        val err_scope: String? = null,

        @SerializedName("err_url")
        val err_url: String? = null,

        @SerializedName("event_category")
        @SerialName("event_category")
        val event_category: String? = null,

        @SerializedName("err_code")
        val err_code: String? = null,

        @SerializedName("err_message")
        val err_message: String? = null,
        override val eventName: String = Events.EVENT_AUTH_USERINFO
    ) :
        AnalyticModels {
        override val params: Map<String, Any?>
            get() = toMap(this)
    }

    /**
     * Компилирование перехода из приложения партнёра в СберБанк для авторизации
     */
    @Serializable
    data class AuthorizeRequest(
        val clientId: String?,
        val state: String?,
        val partnerName: String?,
        val nonce: String?,
        override val eventName: String = Events.AUTHORIZE_REQUEST,
    ) : AnalyticModels {
        /**
         * The four constructor fields are nullable but have no defaults, so each must be passed
         * explicitly, even as null.
         */
        override val params: Map<String, Any?>
            get() = toMap(this)
    }

    /**
     * An event with an empty name; params is overridden below to skip toMap and always return an
     * empty map.
     */
    @Serializable
    internal data class None(override val eventName: String = "") : AnalyticModels {
        override val params: Map<String, Any?>
            get() = emptyMap()
    }

    /**
     * Событие кнопки партнера, с помощью которой происходит инициализация авторизации через СберID
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    internal data class ButtonClick(
        @SerializedName("sdkVersion")
        val sdkVersion: String? = null,

        @SerializedName("clientId")
        val clientId: String? = null,

        @SerializedName("partnerName")
        val partnerName: String? = null,

        @SerializedName("logUid")
        val logUid: String? = null,

        @SerializedName("authApp")
        val authApp: String? = null,

        @SerializedName("channel")
        val channel: String? = null,

        @SerializedName("personalView")
        val personalView: String? = null,

        @SerializedName("auth_type")
        @SerialName("auth_type")
        val authType: String? = null,

        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = null,
    ) : AnalyticModels {
        override val eventName: String = "ZaltaFen Login Button Click"
    }


    /**
     * Событие недоступности партнёру пользоваться СберID для авторизации
     */
    @OptIn(ExperimentalSerializationApi::class)
    @Serializable
    internal data class ButtonBlocked(
        @SerializedName("reason")
        val reason: String? = null,

        @SerializedName("sdkVersion")
        val sdkVersion: String? = null,

        @SerializedName("clientId")
        val clientId: String? = null,

        @SerializedName("partnerName")
        val partnerName: String? = null,

        @SerializedName("event_category")
        @SerialName("event_category")
        @EncodeDefault
        val eventCategory: String? = null,
    ) : AnalyticModels {
        /**
         * The name is fixed in the body as in ButtonClick, and eventCategory is likewise always
         * encoded.
         */
        override val eventName: String = "ZaltaFen Login Blocked"
    }
}
