/*
 * Composable body that emits a single column layout node with top arrangement and start alignment,
 * then runs the given content inside it with the column scope.
 */
package unnamed
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class ContentLambda2(private val content: ComposableContent) : Function2<Composer, Int, Unit> {

    override fun invoke(kd: Composer, intValue: Int): Unit {
        // (intValue and 3) == 2 marks the call as unchanged, and bit 1 is passed on as force.
        val changed = (intValue and 3) != 2
        val force = intValue and 1
        val composer = kd as ComposerImpl
        if (composer.shouldExecute(changed, force)) {
            // Column layout node holding the content
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = currentCompositeKeyHash(composer)
            val locals = composer.currentCompositionLocalMap()
            val modifier = materializeModifier(composer, Modifier)
            val factory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // A new node is created only while inserting; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is applied to the node only on insert or when it differs from the
            // remembered value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            Updater.set(composer, modifier, ComposeUiNode.SetModifier)
            content.invoke(ColumnScopeInstance, composer, 6)
            composer.end(true)
        } else {
            // When execution is not needed, the whole group is skipped and the earlier column
            // stays as it was.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
