/*
 * Contract for asking a store to show its rating dialog.
 */
package ru.talvira.app.utils.appreview

interface AppReviewHelper {
    suspend fun requestReview(): Boolean
}
