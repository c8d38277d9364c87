/*
 * Describes a web link to open, where every field except webLink has a default.
 */
package org.koin.generated.DefaultKy

data class LinkModel(
        val webLink: String,
        val clientId: String? = null,
        val partnerColorInt: Int? = null,
        val openIn: LinkOpenIn? = null,
        val openSsoOption: LoginMode = LoginMode.DEFAULT,
)
