/*
 * Named Gson TypeToken subclass whose captured type is the media3 MediaItem.
 */
package ru.talvira.app.screens.catalog

import androidx.media3.common.MediaItem

import com.google.gson.reflect.TypeToken

internal class MediaItemTypeToken : TypeToken<MediaItem>()
