/*
 * Predicate that returns true for every ApiReleaseForm, so none is rejected.
 */
package ru.talvira.app.screens.catalog

import ru.talvira.api.model.ApiReleaseForm

private object ReleaseFormAcceptAll : Function1<ApiReleaseForm, Boolean> {
    override fun invoke(all: ApiReleaseForm) = true
}
