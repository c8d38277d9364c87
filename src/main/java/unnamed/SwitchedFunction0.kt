/*
 * A single Function0 that dispatches on kind and acts on source, which is fixed at construction
 * and cast to a different type per branch. Many branches cast source to a screen class and return
 * it. Others invoke a nested SwitchedFunction0 and cast its result to BaseScreen?. Three branches
 * do real work: kind 7 decodes, downsamples and orients a bitmap from a CoroutineRunner's source;
 * kind 20 measures the window holding a view; kind 26 opens a writable database with write-ahead
 * logging. No state is kept between calls, so each invoke re-runs its branch.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.inputmethodservice.InputMethodService
import android.os.Build

import coil.compose.AsyncImagePainter

import com.google.accompanist.drawablepainter.DrawablePainter

import ru.talvira.app.screens.account.AboutScreen
import ru.talvira.app.screens.cart.CartScreen
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.faq.FAQScreen
import ru.talvira.app.screens.favorites.FavoritesScreen
import ru.talvira.app.screens.menu.ASelectLocationScreen
import ru.talvira.app.screens.menu.BlockForeverReasonScreen
import ru.talvira.app.screens.menu.BlockReasonScreen
import ru.talvira.app.screens.menu.ConfidenceInfoScreen
import ru.talvira.app.screens.menu.DeliveryRulesInfoScreen
import ru.talvira.app.screens.product_list.CanBeUsefulSimpleProductListScreen

/**
 * kind selects the branch and must match the runtime type of source, otherwise the cast in that
 * branch throws ClassCastException; any kind outside 0 to 28 falls through to the FavoritesScreen
 * branch.
 */
class SwitchedFunction0(val source: Any?, val kind: Int) : BaseLambda(0), Function0<Any?> {
    override fun invoke(): Any? {
        val index: Int = kind
        val sourceObject = source

        when (index) {
            0 -> {
                val locationScreen = sourceObject as ASelectLocationScreen?
                return locationScreen
            }

            // Delegating branch: source must itself be a SwitchedFunction0, and its invoke result
            // is cast to BaseScreen?, so it only succeeds when the inner kind yields a screen or
            // null.
            1 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            2 -> {
                val aboutScreen = sourceObject as AboutScreen?
                return aboutScreen
            }

            3 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            4 -> {
                val transition = sourceObject as AnimationTransition

                // True only when the transition's current value and its current state's value are
                // both PostExit; either one alone gives false.
                return (transition.getCurrentValue() == LoadState.PostExit &&
                        (transition.currentState as StateHolder3).value == LoadState.PostExit)
            }

            5 -> {
                // Runs an arbitrary zero-argument function and passes its result through
                // unchanged.
                val func = sourceObject as Function0<*>
                val res = func.invoke()
                return res
            }

            6 -> {
                val painter = sourceObject as AsyncImagePainter
                // The painter's state holder is read, not observed, and its value is returned as a
                // nullable ImageLoadRequest.
                val state = painter.r as StateHolder3
                val res = state.value as ImageLoadRequest?
                return res
            }

            7 -> {
                val task = sourceObject as CoroutineRunner
                // One Options object is shared by the bounds-only decode and the real decode, so
                // the fields filled by the first pass, such as outWidth, outHeight, outMimeType
                // and outConfig, steer the settings of the second.
                val scope = BitmapFactory.Options()
                val request = task.source
                val result = task.owner
                val errorSource = ErrorTrackingSource(result.source())
                val bufferedSource = PeekableSource(errorSource)

                // Decode only the bounds first, from a peeked copy of the data.
                scope.inJustDecodeBounds = true
                // Reads through peek() so the header pass works on a copy of the data, leaving
                // bufferedSource for the full decode below.
                BitmapFactory.decodeStream(SourceInputStream(bufferedSource.peek(), 1), null, scope)
                // BitmapFactory reports decode failures by returning null rather than throwing, so
                // any read error recorded by the tracking wrapper is rethrown here, keeping I/O
                // failures apart from bad image data.
                val lastError = errorSource.lastError
                if (lastError != null) {
                    throw lastError
                }
                // Cleared before the second decode; left true, that decode would return no pixels.
                scope.inJustDecodeBounds = false

                val mimeType = scope.outMimeType
                // Mode 0 skips orientation; mode 1 reads EXIF only for MIME types in
                // SupportedMimeTypes; mode 2 reads EXIF for any type; any other ordinal reports an
                // unexpected branch and returns null.
                val mode = EnumCodes.ordinalOf(task.orientationMode)
                val orientation = if (mode == 0) {
                    OrientationInfo.NONE
                } else if (mode == 1 && (mimeType == null || !SupportedMimeTypes.mimeTypes.contains(mimeType))) {
                    OrientationInfo.NONE
                } else if (mode == 1 || mode == 2) {
                    // EXIF is read from another peeked copy, so the stream consumed later by the
                    // full decode is still unread.
                    val exif = ExifReader(ExifInputStream(SourceInputStream(bufferedSource.peek(), 1)))
                    val orientationTag = exif.readInt(1, "Orientation")
                    // EXIF orientations 2, 4, 5 and 7 are the mirrored ones; for example tag 7
                    // gives flipped = true and, below, 90 degrees, while tag 1 or a missing tag
                    // gives no flip and 0 degrees.
                    val flipped = orientationTag == 2 || orientationTag == 7 ||
                            orientationTag == 4 || orientationTag == 5
                    // Tags 3 and 4 give 180, tags 5 and 8 give 270, tags 6 and 7 give 90, and
                    // every other value leaves the image unrotated.
                    val degrees = when (exif.readInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    OrientationInfo(flipped, degrees)
                } else {
                    ErrorReporter.unexpectedBranch()
                    return null
                }

                val newRotation = orientation.rotation
                val isFlipped = orientation.isFlipped

                val error2 = errorSource.lastError
                if (error2 != null) {
                    throw error2
                }

                // The decoded bitmap is requested as immutable; any flip or rotation is drawn into
                // a separate new bitmap further down.
                scope.inMutable = false

                val context = request.context
                val size = request.size
                scope.inPremultiplied = request.premultipliedAlpha

                var b12 = request.config

                // Always convert to ARGB_8888 if we have to transform the bitmap.
                if ((isFlipped || newRotation > 0) && (b12 == null || b12 == Bitmap.Config.HARDWARE)) {
                    b12 = Bitmap.Config.ARGB_8888
                }
                // JPEG carries no alpha channel, so when the request allows it, ARGB_8888 is
                // narrowed to RGB_565, halving memory per pixel; no other config is narrowed.
                if (request.allowRgb565 && b12 == Bitmap.Config.ARGB_8888 && scope.outMimeType == "image/jpeg") {
                    b12 = Bitmap.Config.RGB_565
                }
                val outConfig = scope.outConfig
                // A source that decodes as RGBA_F16 keeps that wide-gamut config unless a hardware
                // bitmap was asked for; otherwise the config chosen above is used.
                scope.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && b12 != Bitmap.Config.HARDWARE) {
                        Bitmap.Config.RGBA_F16
                    } else {
                        b12
                    }

                val metadata = result.metadata()
                // An original-size request on a density-tagged source skips sampling, and the
                // bitmap is scaled by the ratio of the display density to the source density.
                if (metadata is DensityScaledPainter && size == TargetSize.ORIGINAL) {
                    // Scale only by the source density.
                    scope.inSampleSize = 1
                    scope.inScaled = true
                    scope.inDensity = metadata.density
                    scope.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (scope.outWidth > 0 && scope.outHeight > 0) {
                    // Calculate the dst size.
                    val isSwapped = newRotation == 90 || newRotation == 270
                    val srcWidth = if (isSwapped) scope.outHeight else scope.outWidth
                    val srcHeight = if (isSwapped) scope.outWidth else scope.outHeight
                    val scale = request.scale
                    val dstWidth = if (size == TargetSize.ORIGINAL) {
                        srcWidth
                    } else {
                        DimensionMath.toPixels(size.width, scale)
                    }
                    val dstHeight = if (size == TargetSize.ORIGINAL) {
                        srcHeight
                    } else {
                        DimensionMath.toPixels(size.height, scale)
                    }

                    // Integer division then highestOneBit yields a power-of-two factor: source
                    // 4000x3000 into target 1000x1000 gives 4 for the width and highestOneBit(3) =
                    // 2 for the height.
                    val widthFactor = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightFactor = Integer.highestOneBit(srcHeight / dstHeight)
                    // Ordinal 0 takes the smaller factor so both sampled sides stay at least the
                    // target; ordinal 1 takes the larger so the image fits inside it. With the
                    // example, ordinal 0 samples by 2 to 2000x1500 and ordinal 1 by 4 to 1000x750.
                    var sampleSize = when (EnumCodes.ordinalOf(scale)) {
                        0 -> Math.min(widthFactor, heightFactor)
                        1 -> Math.max(widthFactor, heightFactor)
                        else -> {
                            ErrorReporter.unexpectedBranch()
                            return null
                        }
                    }
                    // When the source is smaller than the target, the division yields 0 and
                    // highestOneBit(0) is 0, so the factor is raised to 1, meaning no subsampling.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    scope.inSampleSize = sampleSize

                    // Calculate the scaling multiplier.
                    val sampled = sampleSize.toDouble()
                    // Scales compare the target with the sampled size: for 2000x1500 into
                    // 1000x1000 they are 0.5 and about 0.667.
                    val widthScale = dstWidth / (srcWidth / sampled)
                    val heightScale = dstHeight / (srcHeight / sampled)
                    // Sampling and scaling invert each other here: ordinal 0 takes the larger
                    // scale (0.667, giving 1333x1000, covering the target), and ordinal 1 the
                    // smaller (1000x750 gives 1.0 and 1.333, so 1.0 and no extra scaling).
                    var scalingMultiplier = when (EnumCodes.ordinalOf(scale)) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> {
                            ErrorReporter.unexpectedBranch()
                            return null
                        }
                    }

                    // With inexact sizes allowed, upscaling is dropped, so the decoded image may
                    // stay smaller than the target but never grows past its sampled size.
                    if (request.allowInexactSize && scalingMultiplier > 1.0) {
                        scalingMultiplier = 1.0
                    }
                    val unscaled = scalingMultiplier == 1.0
                    scope.inScaled = !unscaled

                    // Calculate the inDensity and inTargetDensity.
                    if (!unscaled) {
                        if (scalingMultiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, so the
                            // multiplier is encoded as a ratio over Int.MAX_VALUE; the large base
                            // keeps rounding error negligible. A multiplier of 2.0 gives inDensity
                            // about MAX / 2.
                            scope.inDensity = DensityMath.round(Int.MAX_VALUE / scalingMultiplier)
                            scope.inTargetDensity = Int.MAX_VALUE
                        } else {
                            scope.inDensity = Int.MAX_VALUE
                            // Downscaling uses the mirror encoding: a multiplier of 0.5 gives
                            // inTargetDensity about MAX / 2.
                            scope.inTargetDensity = DensityMath.round(Int.MAX_VALUE * scalingMultiplier)
                        }
                    }
                } else {
                    // Without known bounds from the first pass, no sample size or scale can be
                    // computed, so the image is decoded at its own size.
                    scope.inSampleSize = 1
                    scope.inScaled = false
                }

                // Decode the bitmap.
                var bitmap = bufferedSource.use { s ->
                    BitmapFactory.decodeStream(SourceInputStream(s, 1), null, scope)
                }
                // Checked again after the full decode for the same reason as after the bounds
                // pass.
                val error3 = errorSource.lastError
                if (error3 != null) {
                    throw error3
                }

                // A null bitmap without a recorded read error means the bytes did not decode as an
                // image; this is reported and the branch returns null.
                if (bitmap == null) {
                    Failures.report("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                    return null
                }

                // Set the bitmap's density to the source density.
                bitmap.density = context.resources.displayMetrics.densityDpi

                // Apply any transformations.
                if (isFlipped || newRotation > 0) {
                    val matrix = Matrix()
                    val pivotX = bitmap.width / 2f
                    val pivotY = bitmap.height / 2f
                    // Flip is applied before rotation, both about the bitmap centre, which matches
                    // the EXIF mirrored orientations such as tag 5 (flip plus 270).
                    if (isFlipped) matrix.postScale(-1f, 1f, pivotX, pivotY)
                    if (newRotation > 0) matrix.postRotate(newRotation.toFloat(), pivotX, pivotY)
                    val mappedRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(mappedRect)
                    // Rotating about the centre can move the bounds off the origin, for example a
                    // 90-degree turn of a non-square image; translating by the mapped rect's
                    // top-left puts the result back at 0,0.
                    if (mappedRect.left != 0f || mappedRect.top != 0f) {
                        matrix.postTranslate(-mappedRect.left, -mappedRect.top)
                    }

                    // A quarter turn swaps the output dimensions: a 1000x750 bitmap rotated 90
                    // degrees needs a 750x1000 target.
                    val bitmap2 = when {
                        newRotation == 90 || newRotation == 270 -> Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )

                        else -> Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }

                    val canvas = Canvas(bitmap2)
                    canvas.drawBitmap(bitmap, matrix, BitmapPaints.paint)
                    // The source bitmap is recycled as soon as it is drawn, and only the
                    // transformed copy is used after this.
                    bitmap.recycle()
                    bitmap = bitmap2
                }

                // Create the output BitmapDrawable.
                val drawable = BitmapDrawable(context.resources, bitmap)
                // The flag is true when the image was subsampled or density-scaled, so it marks a
                // result that is not at the source's own pixel size.
                return DrawableHolder(
                    drawable,
                    scope.inSampleSize > 1 || scope.inScaled,
                )
            }

            8 -> {
                val blockScreen = sourceObject as BlockForeverReasonScreen?
                return blockScreen
            }

            9 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            10 -> {
                val blockScreen = sourceObject as BlockReasonScreen?
                return blockScreen
            }

            11 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            12 -> {
                val boundsRect = sourceObject as BoundsRect?
                return boundsRect
            }

            13 -> {
                // Side-effect branch: performs the controller action and returns Unit rather than
                // a value.
                val controller = sourceObject as ScreenController2
                controller.perform()
                return Unit
            }

            14 -> {
                val canBeUsefulSimpleProductListScreen = sourceObject as CanBeUsefulSimpleProductListScreen?
                return canBeUsefulSimpleProductListScreen
            }

            15 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            16 -> {
                val cartScreen = sourceObject as CartScreen?
                return cartScreen
            }

            17 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            18 -> {
                val catalogScreen = sourceObject as CatalogScreen?
                return catalogScreen
            }

            19 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            20 -> {
                // Builds a TimeRange of the window size: a packed pixel size (width in the high 32
                // bits, height in the low 32) paired with the same size in dp.
                val viewHolderInput = sourceObject as ViewHolderInput
                val view = viewHolderInput.view

                if (UnsignedInt.areEqual(0L, 0L)) {
                    val viewContext = view.context

                    // Walk the wrapper chain up to the owning Activity, IME service or Application.
                    var option: Context? = null
                    var currentContext: Context? = viewContext
                    // Climbs ContextWrapper layers until it meets an Activity, InputMethodService
                    // or Application; it stops with nothing found when a context is not a wrapper
                    // or its baseContext is null.
                    while (currentContext is ContextWrapper) {
                        if (currentContext is Activity ||
                            currentContext is InputMethodService ||
                            currentContext is Application
                        ) {
                            option = currentContext
                            break
                        }
                        if (currentContext.baseContext == null) {
                            break
                        }
                        currentContext = currentContext.baseContext
                    }

                    if (option != null) {
                        val windowConfig = WindowDefaults.current
                        val wrapper = option as ContextWrapper
                        val sdk = Build.VERSION.SDK_INT
                        // The bounds calculator is chosen by API level: 34 and up, 30 to 33, and
                        // below 30 each use a different implementation.
                        val calculator = if (sdk >= 34) {
                            Api34BoundsCalculator.INSTANCE
                        } else if (sdk >= 30) {
                            Api30BoundsCalculator.INSTANCE
                        } else {
                            LegacyBoundsCalculator.INSTANCE
                        }
                        val windowMetrics = calculator.computeMetrics(wrapper, windowConfig.densityHelper)

                        val width = windowMetrics.getBounds().width()
                        // Packs the window bounds into one Long: 1080x2400 becomes (1080 shl 32)
                        // or 2400; masking the height keeps its sign bits out of the width half.
                        val value = (windowMetrics.getBounds().height().toLong() and 4294967295L) or
                                (width.toLong() shl 32)
                        val dpSize = DensityFactory.of(option).toDpSize(IntSizes.toSize(value))

                        return TimeRange(
                            value,
                            dpSize
                        )
                    }

                    // Without an owning Activity, service or Application, the size falls back to
                    // the configuration's screen size in dp, converted to pixels through the view
                    // context's density.
                    val configuration = viewContext.resources.configuration
                    val density = DensityFactory.of(viewContext)
                    val viewportSize = DpSizes.of(
                        configuration.screenWidthDp.toFloat(),
                        configuration.screenHeightDp.toFloat()
                    )

                    val windowSize = density.toPixelSize(viewportSize)
                    // The converted size holds two float bit patterns; each half is decoded as a
                    // float, truncated to Int and repacked into the same width-high, height-low
                    // layout used above.
                    val widthPx = java.lang.Float.intBitsToFloat((windowSize shr 32).toInt()).toInt()
                    val windowSizePx =
                        (java.lang.Float.intBitsToFloat((windowSize and 4294967295L).toInt())
                            .toInt().toLong() and 4294967295L) or
                                (widthPx.toLong() shl 32)

                    return TimeRange(
                        windowSizePx,
                        viewportSize
                    )
                }

                // Zero size in pixels, with its dp form taken from the view context's density.
                val dpSize = DensityFactory.of(view.context).toDpSize(IntSizes.toSize(0L))
                return TimeRange(
                    0L,
                    dpSize
                )
            }

            21 -> {
                val confidenceInfoScreen = sourceObject as ConfidenceInfoScreen?
                return confidenceInfoScreen
            }

            22 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            23 -> {
                val deliveryRulesInfoScreen = sourceObject as DeliveryRulesInfoScreen?
                return deliveryRulesInfoScreen
            }

            24 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            25 -> {
                val drawablePainter = sourceObject as DrawablePainter?
                val callback = DrawableCallbackAdapter(drawablePainter, 1)
                return callback
            }

            26 -> {
                val database = (sourceObject as DatabaseHolder).helper as AppDatabaseHelper
                // Opens the helper's writable database and enables write-ahead logging on it
                // before returning the SQLiteDatabase.
                val db = database.writableDatabase
                db.enableWriteAheadLogging()
                return db
            }

            27 -> {
                val faqScreen = sourceObject as FAQScreen?
                return faqScreen
            }

            28 -> {
                val res = (sourceObject as SwitchedFunction0).invoke() as BaseScreen?
                return res
            }

            else -> {
                // Default branch: every kind not matched above, including any out-of-range value,
                // casts source to FavoritesScreen? and returns it.
                val favoritesScreen = sourceObject as FavoritesScreen?
                return favoritesScreen
            }
        }
    }
}
