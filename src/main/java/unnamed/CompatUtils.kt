/*
 * Forwards calls to newer Android platform APIs for device contexts, fling velocities,
 * accessibility data sensitivity, camera extensions, job namespaces and text line height; the
 * wrappers add no version checks, so callers must gate each one on the API level that provides it.
 * The one path with real logic is decodeBitmap: on API 34, when a hardware bitmap is requested and
 * a gainmap is likely, it decodes in software, has copyWithGainmapFix turn an ALPHA_8 gainmap into
 * ARGB_8888, and returns a hardware copy. The caller's BitmapFactory.Options is changed during
 * that path and restored before returning.
 */
package unnamed

import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Gainmap
import android.graphics.Paint
import android.graphics.Rect
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraExtensionCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.ExtensionSessionConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.os.Build
import android.util.Log
import android.view.SurfaceView
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import java.io.IOException
import java.io.InputStream
import java.util.LinkedHashMap

object CompatUtils {

    fun createDeviceContext(deviceId: Int, context: Context): Context {
        return context.createDeviceContext(deviceId)
    }

    fun getAxisVelocity(tracker: VelocityTracker, axis: Int): Float {
        return tracker.getAxisVelocity(axis)
    }

    fun getBoundsInWindow(info: AccessibilityNodeInfo, outBounds: Rect) {
        info.getBoundsInWindow(outBounds)
    }

    fun getContainerTitle(info: AccessibilityNodeInfo): CharSequence? {
        return info.getContainerTitle()
    }

    fun getDeviceId(context: Context): Int {
        return context.deviceId
    }

    /**
     * Matches only the two known formats with equals, HLG to BT2020_HLG and PQ to BT2020_PQ; any
     * other format, including null, yields null.
     */
    fun getHdrColorSpace(colorSpace: HdrFormat?): ColorSpace? {
        if (colorSpace == HdrFormats.HLG) {
            return ColorSpace.get(ColorSpace.Named.BT2020_HLG)
        } else if (colorSpace == HdrFormats.PQ) {
            return ColorSpace.get(ColorSpace.Named.BT2020_PQ)
        }
        return null
    }

    fun getMaxFlingVelocity(
        viewConfiguration: ViewConfiguration,
        deviceId: Int,
        inputSource: Int,
        axis: Int
    ): Int {
        return viewConfiguration.getScaledMaximumFlingVelocity(deviceId, inputSource, axis)
    }

    fun getMinFlingVelocity(
        viewConfiguration: ViewConfiguration,
        deviceId: Int,
        inputSource: Int,
        axis: Int
    ): Int {
        return viewConfiguration.getScaledMinimumFlingVelocity(deviceId, inputSource, axis)
    }

    fun getNonNullDeviceId(context: Context): Int {
        return context.deviceId
    }

    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    /**
     * The returned scheduler only sees and schedules jobs in that namespace, so these jobs stay
     * apart from those scheduled through the default scheduler.
     */
    fun getWorkJobScheduler(jobScheduler: JobScheduler): JobScheduler {
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }

    /**
     * An IOException while probing counts as no gainmap, so decodeBitmap falls back to a plain
     * decode instead of failing; the result and any failure are logged only when verbose logging
     * is enabled for the tag.
     */
    fun hasGainmap(source: Storage): Boolean {
        return try {
            val likely = source.isLikelyToContainGainmap()
            if (Log.isLoggable("GlideBitmapFactory", Log.VERBOSE)) {
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap=$likely")
            }
            likely
        } catch (e: IOException) {
            if (Log.isLoggable("GlideBitmapFactory", Log.VERBOSE)) {
                Log.v("GlideBitmapFactory", "isLikelyToContainGainmap failed", e)
            }
            false
        }
    }

    fun isCaptureProgressAvailable(
        extensionCharacteristics: CameraExtensionCharacteristics,
        extension: Int
    ): Boolean {
        return extensionCharacteristics.isCaptureProcessProgressAvailable(extension)
    }

    fun isDataSensitive(info: AccessibilityNodeInfo): Boolean {
        return info.isAccessibilityDataSensitive()
    }

    fun isPostviewSupported(
        extensionCharacteristics: CameraExtensionCharacteristics,
        extension: Int
    ): Boolean {
        return extensionCharacteristics.isPostviewAvailable(extension)
    }

    fun isRequestedByAccessibilityTool(accessibilityManager: AccessibilityManager): Boolean {
        return accessibilityManager.isRequestFromAccessibilityTool()
    }

    fun setEventDataSensitive(event: AccessibilityEvent, dataIsSensitive: Boolean) {
        event.setAccessibilityDataSensitive(dataIsSensitive)
    }

    fun setNodeDataSensitive(info: AccessibilityNodeInfo, dataIsSensitive: Boolean) {
        info.setAccessibilityDataSensitive(dataIsSensitive)
    }

    fun setTextLineHeight(textView: TextView, unit: Int, lineHeight: Float) {
        textView.setLineHeight(unit, lineHeight)
    }

    fun notifyReadoutStarted(
        executionCallback: CameraCaptureSession.CaptureCallback,
        session: CameraCaptureSession,
        request: CaptureRequest,
        timestamp: Long,
        frameNumber: Long
    ) {
        executionCallback.onReadoutStarted(session, request, timestamp, frameNumber)
    }

    fun setPostviewConfiguration(
        sessionConfiguration: ExtensionSessionConfiguration,
        config: OutputConfiguration
    ) {
        sessionConfiguration.setPostviewOutputConfiguration(config)
    }

    fun putSettingsOverride(
        captureRequestBuilder: LinkedHashMap<CaptureRequest.Key<*>, Any?>
    ) {
        // put replaces any value already stored for this key, and LinkedHashMap keeps the key at
        // its first insertion position, so calling this twice leaves a single entry.
        captureRequestBuilder.put(CaptureRequest.CONTROL_SETTINGS_OVERRIDE, 1)
    }

    fun setSurfaceLifecycleStarted(surfaceView: SurfaceView) {
        surfaceView.setSurfaceLifecycle(2)
    }

    fun supportsSettingsOverrides(cameraInfo: CameraDetails): Boolean {
        // Throws ClassCastException if cameraInfo is not a Camera2CameraDetails. A device that
        // does not report the characteristic gives null and so false; for example [0, 1] gives
        // true and [0] gives false.
        val availableSettingsOverrides = (cameraInfo as Camera2CameraDetails).getCharacteristic(
            CameraCharacteristics.CONTROL_AVAILABLE_SETTINGS_OVERRIDES
        ) as IntArray?
        // 1 is the zoom settings override
        return availableSettingsOverrides != null && availableSettingsOverrides.contains(1)
    }

    fun decodeBitmap(
        mInputStream: InputStream, opts: BitmapFactory.Options, source: Storage
    ): Bitmap? {
        // All four conditions must hold; hasGainmap comes last so its probe of the source runs
        // only when the API level, requested config and flag already call for this path. Every
        // other case falls through to the plain decode at the end.
        if (Build.VERSION.SDK_INT == 34
            && opts.inPreferredConfig == Bitmap.Config.HARDWARE
            && GainmapDecodeFlags.enabled.get() && hasGainmap(source)
        ) {
            SelectionViewBinder.requireTrue(
                "", opts.inPreferredConfig == Bitmap.Config.HARDWARE
            )
            // Decoding in software gives a mutable bitmap whose gainmap can be replaced, which a
            // HARDWARE bitmap does not allow.
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888
            var bitmapMutable: Bitmap? = null
            try {
                bitmapMutable = BitmapFactory.decodeStream(mInputStream, null, opts)
                if (bitmapMutable == null) {
                    return null
                }
                return copyWithGainmapFix(bitmapMutable)
            } finally {
                // Runs on every exit, including a null decode or an exception: the software bitmap
                // is recycled because only its hardware copy is returned, and opts goes back to
                // HARDWARE so the caller's Options look unchanged after the call.
                bitmapMutable?.recycle()
                opts.inPreferredConfig = Bitmap.Config.HARDWARE
            }
        }
        return BitmapFactory.decodeStream(mInputStream, null, opts)
    }

    // Replaces an ALPHA_8 gainmap with an ARGB_8888 one before making the hardware copy.
    fun copyWithGainmapFix(bitmapMutable: Bitmap): Bitmap {
        // A bitmap without a gainmap, or whose gainmap contents are not ALPHA_8, skips the rebuild
        // and is only copied to HARDWARE at the end.
        val gainmap: Gainmap? = bitmapMutable.getGainmap()
        if (gainmap != null) {
            val gainmapContents: Bitmap = gainmap.getGainmapContents()
            if (gainmapContents.getConfig() == Bitmap.Config.ALPHA_8) {
                val gainmapContents2 = gainmap.getGainmapContents()
                val newGainmap: Gainmap
                if (gainmapContents2.getConfig() == Bitmap.Config.ALPHA_8) {
                    SelectionViewBinder.requireTrue(
                        "",
                        gainmapContents2.getConfig() == Bitmap.Config.ALPHA_8
                    )
                    // The new contents keep the old width and height, and the old contents are
                    // drawn at the origin through the ALPHA_TO_ARGB color filter, so pixels map
                    // one to one.
                    val contentsArgb8888 = Bitmap.createBitmap(
                        gainmapContents2.getWidth(),
                        gainmapContents2.getHeight(),
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(contentsArgb8888)
                    val paint = Paint()
                    paint.setColorFilter(GainmapFilters.ALPHA_TO_ARGB)
                    canvas.drawBitmap(gainmapContents2, 0f, 0f, paint)
                    // Detaches the canvas before the contents are wrapped in the new Gainmap, so
                    // later use of the canvas cannot draw into them.
                    canvas.setBitmap(null)
                    newGainmap = Gainmap(contentsArgb8888)
                    // A new Gainmap starts with default metadata, so every field is copied from
                    // the old one; each of these getters holds three values, one per color
                    // channel, read at indices 0 to 2.
                    val ratioMin = gainmap.getRatioMin()
                    newGainmap.setRatioMin(
                        ratioMin.get(0),
                        ratioMin.get(1),
                        ratioMin.get(2)
                    )
                    val ratioMax = gainmap.getRatioMax()
                    newGainmap.setRatioMax(
                        ratioMax.get(0),
                        ratioMax.get(1),
                        ratioMax.get(2)
                    )
                    val gamma = gainmap.getGamma()
                    newGainmap.setGamma(
                        gamma.get(0),
                        gamma.get(1),
                        gamma.get(2)
                    )
                    val epsilonSdr = gainmap.getEpsilonSdr()
                    newGainmap.setEpsilonSdr(
                        epsilonSdr.get(0),
                        epsilonSdr.get(1),
                        epsilonSdr.get(2)
                    )
                    val epsilonHdr = gainmap.getEpsilonHdr()
                    newGainmap.setEpsilonHdr(
                        epsilonHdr.get(0),
                        epsilonHdr.get(1),
                        epsilonHdr.get(2)
                    )
                    // The two display ratios are single values copied as they are; without them
                    // the new gainmap would keep its defaults.
                    newGainmap.setDisplayRatioForFullHdr(
                        gainmap.getDisplayRatioForFullHdr()
                    )
                    newGainmap.setMinDisplayRatioForHdrTransition(
                        gainmap.getMinDisplayRatioForHdrTransition()
                    )
                } else {
                    newGainmap = gainmap
                }
                // Set on the mutable software bitmap so that the hardware copy below carries the
                // ARGB_8888 gainmap.
                bitmapMutable.setGainmap(newGainmap)
            }
        }
        // Returns an immutable HARDWARE copy; the source bitmap is left to the caller, and
        // decodeBitmap recycles it.
        return bitmapMutable.copy(Bitmap.Config.HARDWARE, false)
    }
}
