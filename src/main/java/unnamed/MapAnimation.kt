package unnamed

import com.yandex.mapkit.Animation

/**
 * How a camera move is shown: at once, or as a smooth move.
 */
enum class MapAnimation(val animation: Animation?) {
    None(null),
    Normal(Animation(Animation.Type.SMOOTH, 0.3f)),
}
