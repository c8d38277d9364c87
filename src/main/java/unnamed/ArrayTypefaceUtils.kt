package unnamed

import android.graphics.Typeface
import android.os.Build
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Returns a copy of the array with [name] and [typeface] inserted at [index] and `index + 1`.
 */
fun Array<Any?>.insertPair(index: Int, name: Any?, typeface: Any?): Array<Any?> {
    val result = arrayOfNulls<Any>(size + 2)
    // Example: size 4, index 2 gives [a0, a1, name, typeface, a2, a3].
    copyInto(result, endIndex = index)
    copyInto(result, index + 2, index, size)
    result[index] = name
    result[index + 1] = typeface
    return result
}

/**
 * Returns a copy of [array] without the two elements at [index] and `index + 1`.
 */
fun removePair(index: Int, array: Array<Any?>): Array<Any?> {
    // Requires index + 1 < array.size; a size below 2 fails on allocation.
    val result = arrayOfNulls<Any>(array.size - 2)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 2, array.size)
    return result
}

/**
 * Returns a copy of [array] without the element at [index].
 */
fun removeAt(index: Int, array: Array<Any?>): Array<Any?> {
    val result = arrayOfNulls<Any>(array.size - 1)
    array.copyInto(result, endIndex = index)
    array.copyInto(result, index, index + 1, array.size)
    return result
}

/**
 * Reads a 5-bit field: mask 0b1100000 with shift 5 gives 3.
 */
fun extractBits(mask: Int, shift: Int) = (mask shr shift) and 0x1F

/**
 * Fakes bold and/or italic on [typeface] when [font] lacks the requested weight or style.
 */
fun resolveTypeface(
    unassignedBitsMask: Int,
    typeface: Any?,
    font: Font,
    fontWeight: FontWeight,
    style: Int
): Any? {
    if (typeface !is Typeface) return typeface
    // Bold is faked only when bit 0 is set, the requested weight is at least W600 and the font is
    // lighter than W600.
    val weightChange = unassignedBitsMask and 1 != 0 &&
        font.weight != fontWeight &&
        (fontWeight >= FontWeight.W600 &&
            font.weight.weight < FontWeight.W600.weight)
    // Italic needs bit 1 set and a non-zero style.
    val italic = when {
        unassignedBitsMask and 2 != 0 -> style != 0
        else -> false
    }

    if (!italic && !weightChange) {
        return typeface
    }

    // Before API 28 only the four fixed styles exist, so any weight change becomes plain bold.
    if (Build.VERSION.SDK_INT < 28) {
        // Only style 1 adds italic; other non-zero styles reach here without it.
        val italicStyle = italic && style == 1
        val fontStyle =
            if (italicStyle && weightChange) {
                Typeface.BOLD_ITALIC
            } else if (weightChange) {
                Typeface.BOLD
            } else if (italicStyle) {
                Typeface.ITALIC
            } else {
                Typeface.NORMAL
            }
        return Typeface.create(typeface, fontStyle)
    } else {
        // The requested weight is used only when bold is faked; otherwise the font's own weight is
        // kept.
        return TypefaceHelperApi28.create(
            typeface,
            if (weightChange) fontWeight.weight else font.weight.weight,
            italic && style == 1
        )
    }
}
