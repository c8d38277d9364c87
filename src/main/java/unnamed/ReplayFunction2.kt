/*
 * Runs one of three bodies chosen by mode, as a two-argument function. Mode 0, the one the
 * secondary constructor selects, forwards owner, target and content to ue2.a with the given
 * composer. Mode 1 is a composable body that remembers two q2c functions, composes them, then
 * passes content to target. Any other mode saves a bitmap frame as a JPEG file and records it in
 * the replay cache.
 */
package unnamed

import android.graphics.Bitmap

import androidx.compose.ui.node.Owner
import androidx.compose.ui.platform.AndroidComposeView

import io.sentry.android.replay.ReplayIntegration

import java.io.File
import java.io.FileOutputStream
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

@Suppress("NAME_SHADOWING", "ASSIGNED_BUT_NEVER_READ_VALUE", "CAST_NEVER_SUCCEEDS", "USELESS_CAST", "KotlinConstantConditions", "UNCHECKED_CAST", "UNUSED_PARAMETER")
class ReplayFunction2(
    val owner: Any?,
    val target: Any?,
    val content: Any?,
    val mode: Int,
) : Function2<Any?, Any?, Unit> {

    /**
     * The changed argument is ignored; mode 0 passes updateChangedFlags(1) instead.
     */
    constructor(owner: Owner, uriHandler: s30, content: Function2<*, *, *>, changed: Int) :
        this(owner as Any, uriHandler as Any, content as Any, 0)

    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val composer = p1 as Composer
                ue2.a(owner as Owner, target as s30, content as Function2<Composer, Int, Unit>, composer, updateChangedFlags(1))
            }
            1 -> {
                val item = p1 as Composer
                val changed = (p2 as Number).toInt()
                val empty = Composer.Empty
                val wrapped = owner as r2c
                // Low bits equal to 2 mean unchanged: changed 2 gives false, 3 gives true.
                val parametersChanged = (changed and 3) != 2
                val flags = changed and 1
                val composer = item as ComposerImpl
                if (composer.shouldExecute(parametersChanged, flags)) {
                    val composeView: AndroidComposeView = wrapped.a
                    val changedFirst = composer.changedInstance(wrapped)
                    var rememberedValue = composer.rememberedValue()
                    // Remembered slots are read in call order, so the two lookups must keep this
                    // order; each is rebuilt when wrapped changes or its slot is still empty.
                    if (changedFirst || rememberedValue === empty) {
                        rememberedValue = q2c(wrapped, null, 0)
                        composer.updateRememberedValue(rememberedValue)
                    }
                    yw5.d(composer, composeView, rememberedValue as Function2<Composer, Int, Unit>)
                    val changedSecond = composer.changedInstance(wrapped)
                    var rememberedValue2 = composer.rememberedValue()
                    if (changedSecond || rememberedValue2 === empty) {
                        rememberedValue2 = q2c(wrapped, null, 1)
                        composer.updateRememberedValue(rememberedValue2)
                    }
                    yw5.d(composer, composeView, rememberedValue2 as Function2<Composer, Int, Unit>)
                    (target as hd2).a(composeView, content as Function2<Composer, Int, Unit>, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val cache = p1 as io.sentry.android.replay.k
                val frameTimestamp = (p2 as Number).toLong()
                val options = (owner as ReplayIntegration).options
                options.sessionReplay
                val bitmap = target as Bitmap
                val screen = (content as w49).a as String
                // Nothing is written without a directory or once the bitmap is recycled.
                if (cache.p() != null && !bitmap.isRecycled) {
                    cache.p()?.mkdirs()
                    // A frame at timestamp 1234 is saved as 1234.jpg in that directory.
                    val file = File(cache.p(), "$frameTimestamp.jpg")
                    file.createNewFile()
                    // The recycled check is repeated under the bitmap's lock, since it can change
                    // after the first check; code that recycles while holding the same lock cannot
                    // interleave.
                    synchronized(bitmap) {
                        if (!bitmap.isRecycled) {
                            // use closes the stream even if compressing throws; quality comes from
                            // the session replay options.
                            FileOutputStream(file).use { os ->
                                bitmap.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    cache.a.sessionReplay.f.screenshotQuality,
                                    os
                                )
                                os.flush()
                            }
                            // The frame is recorded only after its file has been written.
                            cache.c(file, frameTimestamp, screen)
                        }
                    }
                }
            }
        }
    }
}
