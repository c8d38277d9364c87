/*
 * Holds serializable SSO settings in four nullable string fields, each defaulting to null, so any
 * of them may be absent from the input.
 */
package org.koin.generated.DefaultKy

import kotlinx.serialization.Serializable

/**
 * Serializable SSO settings.
 */
@Serializable
data class SsoModel(
    val webLink: String? = null,
    val openIn: String? = null,
    val clientId: String? = null,
    val partnerColor: String? = null
) {
    /**
     * Prints the name SSOModel, which differs from the class name.
     */
    override fun toString(): String =
        "SSOModel(webLink=$webLink, openIn=$openIn, clientId=$clientId, partnerColor=$partnerColor)"
}
