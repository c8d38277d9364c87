/*
 * Turns each incoming flow value into a value for the screen, chosen by the integer mode, and
 * forwards it to the downstream collector. Depending on the mode, it emits a region text resource,
 * a set of favorite pharmacy ids, a non-empty-text flag, an image size, unwrapped DataStore data,
 * camera keys or a profile email. Modes 3 and 4 emit nothing for sizes they reject. Mode 5 throws
 * on closed or failed store states. Every value is cast without checks, so a value of the wrong
 * type fails with ClassCastException.
 */
package unnamed

import kotlin.math.roundToInt
import ru.talvira.api.model.ApiFavoritePharmacy
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.Text

/**
 * Maps every upstream value according to [mode] and forwards the result to [downstream].
 */
class ValueMappingCollector(
    private val downstream: ValueCollector<Any?>,
    private val mode: Int
) : ValueCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val undefined: ImageDimension = UndefinedDimension
        when (mode) {
            0 -> {
                // A search context takes its region from its base context. Whether that region has
                // a metro picks one of two text resources.
                val state = value as CartContextState
                val region = when (state) {
                    is CartContextState.GeneralContext -> state.region
                    is CartContextState.SearchContext -> state.baseContext.region
                    else -> throw NoWhenBranchMatchedException()
                }
                val text = if (region.hasMetro) {
                    Text.resource(2131953634)
                } else {
                    Text.resource(2131953633)
                }
                downstream.emit(text)
            }
            1 -> {
                val pharmacies = value as List<ApiFavoritePharmacy>?
                val ids: Set<Long> = pharmacies?.mapTo(HashSet()) { it.id } ?: emptySet()
                downstream.emit(ids)
            }
            2 -> {
                // Any non-empty text gives true, including whitespace-only text.
                downstream.emit((value as CharSequence).length > 0)
            }
            3 -> {
                val size = value as DrawSize
                // 9205357640488583168L is the packed value of an unspecified size
                val imageSize = if (size.packedValue == 9205357640488583168L) {
                    ImageSize.Original
                } else if (size.width >= 0.5 && size.height >= 0.5) {
                    val width = size.width
                    val widthDimension: ImageDimension =
                        if (!width.isInfinite() && !width.isNaN()) PixelDimension(size.width.roundToInt()) else undefined
                    val height = size.height
                    val heightDimension: ImageDimension =
                        if (!height.isInfinite() && !height.isNaN()) PixelDimension(size.height.roundToInt()) else undefined
                    ImageSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (imageSize != null) {
                    downstream.emit(imageSize)
                }
            }
            4 -> {
                val constraints = value as LayoutConstraints
                val packed = constraints.packedValue
                // Decodes the packed maximum sizes to skip constraints with a zero dimension
                val focus = (3L and packed).toInt()
                // The low two bits select a bit offset: 0 gives 0, 1 gives 2, 2 gives 3 and 3
                // gives 5. That offset sets where each maximum field starts and how wide it is.
                val bitOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
                val heightIsZero =
                    (((1 shl (18 - bitOffset)) - 1) and (packed shr (bitOffset + 46)).toInt()) - 1 == 0
                val widthIsZero =
                    ((packed shr 33).toInt() and ((1 shl (bitOffset + 13)) - 1)) - 1 == 0
                // If either maximum is zero, nothing is emitted. Otherwise bounded sides use their
                // maximum and unbounded sides stay undefined.
                val imageSize = if (!(heightIsZero or widthIsZero)) {
                    val widthDimension: ImageDimension =
                        if (constraints.hasBoundedWidth) PixelDimension(constraints.maxWidth) else undefined
                    val heightDimension: ImageDimension =
                        if (constraints.hasBoundedHeight) PixelDimension(constraints.maxHeight) else undefined
                    ImageSize(widthDimension, heightDimension)
                } else {
                    null
                }
                if (imageSize != null) {
                    downstream.emit(imageSize)
                }
            }
            5 -> {
                // Only StoreData is forwarded. A closed store rethrows its cause, and read-error
                // or uninitialized states raise IllegalStateException through error().
                when (val state = value as StoreState) {
                    is StoreClosed -> throw state.cause
                    is StoreData -> downstream.emit(state.value)
                    is StoreReadError, is StoreUninitialized ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                val identifiers = ArrayList<CameraKey>()
                for (pipe in value as List<CameraPipeInfo>) {
                    val pipeId = pipe.pipeId
                    // A pipe whose key cannot be created is logged and skipped, and the others are
                    // still emitted. The emitted list may therefore be empty.
                    val identifier = try {
                        CameraKey.create(pipeId, null, null)
                    } catch (e: Exception) {
                        io.sentry.android.core.SentryLogcatAdapter.w(
                            "PipePresenceSrc",
                            "Failed to create CameraIdentifier for pipeId: $pipeId",
                            e
                        )
                        null
                    }
                    if (identifier != null) {
                        identifiers.add(identifier)
                    }
                }
                downstream.emit(identifiers)
            }
            else -> {
                // Every mode not listed above treats the value as a profile. A null profile or
                // missing email emits an empty string.
                val profile = value as ApiProfile?
                downstream.emit(profile?.email ?: "")
            }
        }
    }
}
