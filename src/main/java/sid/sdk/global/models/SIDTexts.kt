/*
 * Holds three optional, serializable error texts and merges overrides in, where a null override
 * keeps the existing text.
 */
package sid.sdk.global.models

import kotlinx.serialization.Serializable

@Serializable
data class SIDTexts(
    val titleError: String? = null,
    val descriptionError: String? = null,
    val buttonError: String? = null
) {

    fun copyNotNull(
        newTitleError: String? = this.titleError,
        newDescriptionError: String? = this.descriptionError,
        newButtonError: String? = this.buttonError
    ): SIDTexts {
        // When every argument matches the current value, this instance is returned instead of a
        // copy.
        if (newTitleError == this.titleError &&
            newDescriptionError == this.descriptionError &&
            newButtonError == this.buttonError
        ) return this

        // Each field falls back on its own: a null title over an existing "A" still yields "A".
        return SIDTexts(
            titleError = newTitleError ?: this.titleError,
            descriptionError = newDescriptionError ?: this.descriptionError,
            buttonError = newButtonError ?: this.buttonError
        )
    }
}
