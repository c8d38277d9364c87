/*
 * Small text helpers: name initials and optional newline replacement.
 */
package zaltafen.sdk.ui.utils.extensions

import androidx.compose.runtime.Composable

internal fun String.getFirstLettersFromName(): String {
    val firstInitial = firstOrNull() ?: ""
    var lastInitial: Any = ""
    substringAfter(" ").firstOrNull()?.let {
        lastInitial = it
    }
    // A single-word name yields its first letter twice, because "Anna" has no space, so only one
    // is kept: "A".
    return if (firstInitial == lastInitial) {
        firstInitial.toString().trim()
    } else {
        "$firstInitial$lastInitial".trim()
    }
}

@Composable
internal fun replaceCarriageTransfer(
    text: String?,
    replace: Boolean,
    replaceSymbol: String = " "
) = if (replace) text?.replace("\n", replaceSymbol) else text
