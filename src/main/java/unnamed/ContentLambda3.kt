/*
 * Draws content in a row, in one of two kinds picked by name. Kind 0 provides the theme's label
 * text style around a remembered kind 1 lambda that shares the same padding and content. Kind 1
 * emits the row node itself, sized to the button minimums, and calls content inside it.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier

class ContentLambda3(
    modifier: PaddingValues,
    content: ComposableContent,
    name: Int
) : Function2<Any?, Any?, Any?> {
    val name: Int
    val modifier: PaddingValues
    val content: ComposableContent

    init {
        this.name = name
        this.modifier = modifier
        this.content = content
    }

    override operator fun invoke(composer: Any?, changed: Any?): Any? {
        val name = name
        val content = content
        val modifier = modifier
        val composerImpl = composer as NodeComposerImpl
        val flags = changed as Int
        when (name) {
            0 -> {
                // When flags and 3 equals 2, the second argument is false; any other low bits make
                // it true. When shouldRun returns false, the group is skipped instead.
                if (composerImpl.shouldRun(flags and 1, (flags and 3) != 2)) {
                    TextStyleProvider.provide(
                        (composerImpl.readLocal(ThemeLocals.textStyles) as ThemeTextStyles).labelStyle,
                        ComposableLambdas.remember(165539859, ContentLambda3(modifier, content, 1), composerImpl),
                        composerImpl,
                        48
                    )
                } else {
                    composerImpl.skipGroup()
                }
            }
            else -> {
                if (composerImpl.shouldRun(flags and 1, (flags and 3) != 2)) {
                    val minWidth = ButtonSizes.minWidth
                    val minHeight = ButtonSizes.minHeight
                    // defaultMinSize comes before padding, so the minimum width and height cover
                    // the whole row, padding included.
                    val rowModifier = Modifier.defaultMinSize(minWidth, minHeight).padding(modifier)
                    val alignment = Alignments.rowAlignment
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.rowArrangement, alignment, composerImpl, 54)
                    val keyHash = CompositeKeys.current(composerImpl)
                    val locals = composerImpl.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composerImpl, rowModifier)
                    val factory = NodeOps.constructor
                    // Emits the row node by hand
                    composerImpl.startNode()
                    // A new node is created only while inserting. Otherwise the node already at
                    // this position is reused, and the setters below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.reuseNode()
                    }
                    Updaters.set(composerImpl, measurePolicy, NodeOps.setMeasurePolicy)
                    Updaters.set(composerImpl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is stored and applied only on insert or when it differs from
                    // the remembered value, so a recomposition with an unchanged hash skips this
                    // update.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        composerImpl.updateRememberedValue(keyHash)
                        composerImpl.apply(keyHash, setKeyHash)
                    }
                    Updaters.set(composerImpl, materialized, NodeOps.setModifier)
                    content.invoke(RowScopeImpl.instance, composerImpl, 6)
                    // Closes the node opened by startNode; content runs between the two, so what
                    // it emits is placed inside this row.
                    composerImpl.endNode(true)
                } else {
                    composerImpl.skipGroup()
                }
            }
        }
        return Unit
    }
}
