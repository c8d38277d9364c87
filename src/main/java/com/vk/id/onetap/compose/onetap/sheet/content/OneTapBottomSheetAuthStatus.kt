package com.vk.id.onetap.compose.onetap.sheet.content

import android.os.Parcelable
import com.vk.id.VKIDUser
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * The result of the authorization in the VKID SDK. It can be [AuthFailedVKID]
 */
public sealed class OneTapBottomSheetAuthStatus : Serializable {
    /**
     * Authentication error.
     */
    @Parcelize
    public data class AuthFailedVKID(
        public val user: VKIDUser?
    ) : OneTapBottomSheetAuthStatus(), Parcelable

    /**
     * Empty companion object, so extension functions can be declared on
     * OneTapBottomSheetAuthStatus.Companion.
     */
    public companion object
}
