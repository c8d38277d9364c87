/*
 * Release-form predicate that accepts every form, including null, by returning true.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiReleaseForm

internal object NumberVariantAlwaysTrue : (ApiReleaseForm?) -> Boolean {
    override fun invoke(form: ApiReleaseForm?): Boolean {
        return true
    }
}
