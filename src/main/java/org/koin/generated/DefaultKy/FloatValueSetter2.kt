/*
 * Pushes the given float into the progress flow of the supplied state.
 */
package org.koin.generated.DefaultKy

suspend fun setProgressValue(
    progressState: ProgressState, value: Float
) {
    progressState.progress.emit(value)
}
