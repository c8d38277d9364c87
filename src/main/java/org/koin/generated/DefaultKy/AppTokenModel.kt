/*
 * Holds an app token with its code, state, creation time and optional auth type, serializable with
 * kotlinx.serialization and mapped to JSON keys through Gson annotations, fulfilling
 * AppTokenContract.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable
import sid.sdk.global.models.TypeAuthModel
import com.google.gson.annotations.SerializedName

@Serializable
data class AppTokenModel(
    @SerializedName("code")
    val code: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("token")
    override val token: String,
    @SerializedName("createTime")
    override val createTime: Long,
    @SerializedName("typeAuth")
    override val typeAuth: TypeAuthModel?
) : AppTokenContract {
    /**
     * Returns a copy that differs only in createTime, leaving this instance unchanged.
     */
    fun withCreateTime(createTime: Long): AppTokenModel {
        return copy(createTime = createTime)
    }
}
