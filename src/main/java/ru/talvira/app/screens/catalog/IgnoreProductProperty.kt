/*
 * Accepts a mutable ApiProduct property reference and does nothing with it, neither reading nor
 * setting it.
 */
package ru.talvira.app.screens.catalog

import kotlin.reflect.KMutableProperty0

import ru.talvira.api.model.ApiProduct

private object IgnoreProductProperty : Function1<KMutableProperty0<ApiProduct>, Unit> {
    override fun invoke(property: KMutableProperty0<ApiProduct>) {}
}
