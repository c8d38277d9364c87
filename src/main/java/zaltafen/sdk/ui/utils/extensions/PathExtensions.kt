/*
 * Decodes a FileRef's file into a Bitmap, or null if undecodable.
 */
package zaltafen.sdk.ui.utils.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import sz.FileRef

internal fun FileRef.toBitmap(): Bitmap? {
    return BitmapFactory.decodeFile(file.absolutePath)
}
