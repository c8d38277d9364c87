/*
 * Session id and expiry time, read by Gson from the JSON fields "id" and "expiresTime".
 */
package zaltafen.sdk.session.domain.models

import com.google.gson.annotations.SerializedName

data class SessionInformation(
    @SerializedName("id")
    val id: String,
    @SerializedName("expiresTime")
    val expiresTime: Long
)
