/*
 * Pairs a slide offset function with an xja animation spec.
 */
package unnamed

data class Slide(
    val slideOffset: Function1<*, *>,
    val animationSpec: xja,
)
