/*
 * Holds optional error title, description and button texts; in copyWithDefaults a null argument
 * keeps the current text.
 */
package zaltafen.sdk.global.models

data class SIDTexts(
    val titleError: String?,
    val descriptionError: String?,
    val buttonError: String?,
) {

    fun copyWithDefaults(
        newTitleError: String?,
        newDescriptionError: String?,
        newButtonError: String?,
    ): SIDTexts {
        // When all three arguments equal the current values, the same instance is returned and no
        // copy is made.
        if (newTitleError == this.titleError &&
            newDescriptionError == this.descriptionError &&
            newButtonError == this.buttonError 
        ) return this
        else return copy(
            titleError = newTitleError ?: this.titleError,
            descriptionError = newDescriptionError ?: this.descriptionError,
            buttonError = newButtonError ?: this.buttonError,
        )
    }
}
