/*
 * Wraps a Rect2 in Compose state, so reads and writes of currentRect go through an observable
 * holder; equality and hashing use only the current rect, not the name.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf

class RectState(current: Rect2, val rectName: String) : RectSource {

    val rect = mutableStateOf(current)

    var currentRect: Rect2
        get() = rect.value
        set(value) {
            rect.value = value
        }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RectState) return false
        return currentRect == other.currentRect
    }

    override fun hashCode(): Int {
        return currentRect.hashCode()
    }

    override fun toString(): String {
        return "$rectName(left=${currentRect.left}, top=${currentRect.top}, right=${currentRect.right}, bottom=${currentRect.bottom})"
    }

}
