/*
 * Accepts a mutable MediaItem property reference and does nothing with it, neither reading nor
 * setting it.
 */
package ru.talvira.app.screens.catalog

import androidx.media3.common.MediaItem

import kotlin.reflect.KMutableProperty0

private object IgnoreMediaItemProperty : Function1<KMutableProperty0<MediaItem>, Unit> {
    override fun invoke(property: KMutableProperty0<MediaItem>) {}
}
