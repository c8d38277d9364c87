/*
 * Runs one of three updates against a SimpleTextNode, picked by the kind fixed at construction,
 * and returns the outcome as a Boolean. Kind 0 rebuilds a LayoutResult from the node's layout
 * cache and appends it to a caller-supplied list. Kind 1 sets a substitute text, creating the
 * substitution state and its ParagraphCache on first use. Any other kind toggles whether an
 * existing substitution is showing. Kinds 1 and other share node.substitution, and each successful
 * change to it triggers the same semantics, measurement and draw refreshes.
 */
package unnamed

/**
 * The value must match the kind: a MutableList for 0, a StyledText for 1 and a Boolean otherwise,
 * or the cast in that branch throws.
 */
class CartStateUpdater(private val node: SimpleTextNode, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val node = this.node
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val results = value as MutableList<Any?>
                val cache = node.layoutCache()
                val style = node.style.merged(node.colorSource?.produce() ?: ColorValue.Unspecified)
                val direction = cache.layoutDirection
                var added: LayoutResult? = null
                // The result stays null, so the list is left unchanged, unless layout direction,
                // density, paragraph and intrinsics are all present in the cache.
                val result = if (direction != null) {
                    val density = cache.density
                    if (density != null) {
                        val text = StyledText(cache.text)
                        if (cache.paragraph != null && cache.intrinsics != null) {
                            // Drop the minimum width and height from the stored constraints
                            val constraints = cache.constraints and 0x1fffffffcL.inv()
                            // The input and the layout are built from the same text, style and
                            // masked constraints, and the size is copied from the cache, not
                            // measured again.
                            LayoutResult(
                                LayoutInput(
                                    text,
                                    style,
                                    emptyList(),
                                    cache.maxLines,
                                    cache.softWrap,
                                    cache.overflow,
                                    density,
                                    direction,
                                    cache.fontResolver,
                                    constraints
                                ),
                                MultiLineLayout(
                                    LayoutIntrinsics(text, style, emptyList(), density, cache.fontResolver),
                                    constraints,
                                    cache.maxLines,
                                    cache.overflow
                                ),
                                cache.layoutSize
                            )
                        } else null
                    } else null
                } else null
                if (result != null) {
                    results.add(result)
                    added = result
                }
                // True only when a result was appended to the list.
                added != null
            }
            1 -> {
                val text = (value as StyledText).text
                val substitution = node.substitution
                if (substitution != null) {
                    // The cache is updated only when the text changes, so setting the same text
                    // twice skips the update but still runs the refreshes below.
                    if (text != substitution.current) {
                        substitution.current = text
                        substitution.cache?.update(
                            text,
                            node.style,
                            node.fontResolver,
                            node.overflow,
                            node.softWrap,
                            node.maxLines,
                            node.minLines
                        )
                    }
                } else {
                    // A new state keeps the node's original text next to the substitute, and its
                    // cache takes the density of the existing layout cache.
                    val created = SubstitutionState(node.originalText, text)
                    val cache = ParagraphCache(
                        text,
                        node.style,
                        node.fontResolver,
                        node.overflow,
                        node.softWrap,
                        node.maxLines,
                        node.minLines
                    )
                    cache.setDensity(node.layoutCache().density)
                    created.cache = cache
                    node.substitution = created
                }
                node.refreshSemantics()
                node.refreshMeasurement()
                node.refreshDraw()
                true
            }
            else -> {
                val showing = value as Boolean
                val substitution = node.substitution
                // With no substitution yet, the flag has nothing to apply to, so false is returned
                // and no refresh runs.
                if (substitution == null) {
                    false
                } else {
                    substitution.isShowing = showing
                    node.refreshSemantics()
                    node.refreshMeasurement()
                    node.refreshDraw()
                    true
                }
            }
        }
    }
}
