/*
 * Holds optional transition effect specs, a hold flag and an untyped effects map, all empty by
 * default.
 */
package unnamed

data class TransitionData(
    val fade: FadeSpec? = null,
    val slide: Slide? = null,
    val changeSize: ChangeSizeSpec? = null,
    val scale: ScaleSpec? = null,
    val veil: Nothing? = null,
    val hold: Boolean = false,
    val effectsMap: Map<*, *> = emptyMap<Any?, Any?>()
)
