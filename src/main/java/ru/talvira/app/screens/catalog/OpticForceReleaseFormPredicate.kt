/*
 * Tests whether a value is an ApiReleaseForm; null and other types fail.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiReleaseForm

internal object OpticForceReleaseFormPredicate : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean {
        return item is ApiReleaseForm
    }
}
