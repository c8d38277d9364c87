/*
 * Holds the PDF screen's loading and error flags, progress, a UiSnapshot and an image list as one
 * immutable value.
 */
package org.koin.generated.DefaultKy

import org.koin.generated.DefaultKy.UiSnapshot

/**
 * UI state for the PDF viewer screen.
 */
data class PdfScreenState(
    val isLoading: Boolean,
    val isError: Boolean,
    val progress: Float,
    val property: UiSnapshot,
    val images: List<Any>,
) {
    /**
     * This prints the name as PDFScreenState, capitalised differently from the class.
     */
    override fun toString(): String =
        "PDFScreenState(isLoading=$isLoading, isError=$isError, progress=$progress, property=$property, images=$images)"

    companion object {
        /**
         * The starting state: loading, with no error, zero progress and no images.
         */
        val DEFAULT = PdfScreenState(
            isLoading = true,
            isError = false,
            progress = 0f,
            property = UiSnapshot(),
            images = emptyList(),
        )
    }
}
