package sid.sdk.global.models

/** Ссылка партнёра для входа по SSO (SID.AppToken.goToPartnerSSO). */
data class LinkInformation(
    @JvmField val url: String,
    @JvmField val title: String? = null,
    @JvmField val description: String? = null,
    @JvmField val openIn: String? = null,
    @JvmField val partnerColorInt: Int? = null,
)
