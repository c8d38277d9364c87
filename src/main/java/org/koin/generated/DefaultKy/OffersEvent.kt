/*
 * Carries one event record as an AuthResultSource. Gson names its fields by their SerializedName
 * keys, and toJson and toMap pass the whole object to Json.
 */
package org.koin.generated.DefaultKy

import com.google.gson.annotations.SerializedName

/**
 * Only eventType is required. authType defaults to SID, typeFront to app and eventCategory to ELK,
 * and the other fields stay null unless set.
 */
public final data class OffersEvent(
  @SerializedName("event_type")
  private val eventType: String,
  @SerializedName("auth_type")
  private val authType: String = "SID",
  @SerializedName("type_front")
  private val typeFront: String = "app",
  @SerializedName("channel")
  private val channel: String? = null,
  @SerializedName("clientId")
  private val clientId: String? = null,
  @SerializedName("logUid")
  private val logUid: String? = null,
  @SerializedName("sdkVersion")
  private val sdkVersion: String? = null,
  @SerializedName("partnerName")
  private val partnerName: String? = null,
  @SerializedName("event_category")
  private val eventCategory: String? = "ELK",
  @SerializedName("widget_type")
  private val widgetType: String? = null,
  @SerializedName("widget_name")
  private val widgetName: String? = null,
  @SerializedName("side")
  private val side: String? = null,
  @SerializedName("value")
  private val value: String? = null
) : AuthResultSource {
  public override val elkName: String

  /**
   * elkName is the same for every instance. It is not a constructor parameter, so equals, hashCode
   * and copy ignore it.
   */
  init {
    elkName = "SID_ELK_Offer widget"
  }

  public override fun toJson(): String = Json.toJson(this)

  public override fun toMap(): LinkedHashMap<String, Any> = Json.toMap(this)
}
