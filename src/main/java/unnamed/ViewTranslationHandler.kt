/*
 * Answers Android's view translation callbacks for a Compose view. Each callback first records the
 * new status on the view's content capture manager, then walks the current semantics nodes and
 * runs their text substitution actions to show the translation, show the original or clear the
 * substitution. Every method casts view to AndroidComposeView and returns true.
 */
package unnamed

import android.view.View
import android.view.translation.ViewTranslationCallback
import androidx.compose.ui.platform.AndroidComposeView

object ViewTranslationHandler : ViewTranslationCallback {

    override fun onShowTranslation(view: View): Boolean {
        // A view that is not an AndroidComposeView fails here with ClassCastException.
        val contentCaptureManager = (view as AndroidComposeView).contentCaptureManager
        contentCaptureManager.translateStatus = TranslateStatus.SHOW_TRANSLATED
        contentCaptureManager.currentSemanticsNodes.forEachValue { node ->
            val config = node.semanticsNode.unmergedConfig
            // Only nodes currently showing the original text switch to the translation
            if (config.getOrNull(SemanticsProperties.IsShowingTextSubstitution) == false) {
                // Nodes without the IsShowingTextSubstitution property, or without the action, are
                // skipped.
                config.getOrNull(SemanticsActions.ShowTextSubstitution)?.action?.invoke(true)
            }
        }
        return true
    }

    override fun onHideTranslation(view: View): Boolean {
        val contentCaptureManager = (view as AndroidComposeView).contentCaptureManager
        contentCaptureManager.translateStatus = TranslateStatus.SHOW_ORIGINAL
        contentCaptureManager.currentSemanticsNodes.forEachValue { node ->
            val config = node.semanticsNode.unmergedConfig
            // Only nodes currently showing the translation switch back to the original text
            if (config.getOrNull(SemanticsProperties.IsShowingTextSubstitution) == true) {
                config.getOrNull(SemanticsActions.ShowTextSubstitution)?.action?.invoke(false)
            }
        }
        return true
    }

    override fun onClearTranslation(view: View): Boolean {
        val contentCaptureManager = (view as AndroidComposeView).contentCaptureManager
        // Clearing also sets SHOW_ORIGINAL, the same status as hiding.
        contentCaptureManager.translateStatus = TranslateStatus.SHOW_ORIGINAL
        contentCaptureManager.currentSemanticsNodes.forEachValue { node ->
            val config = node.semanticsNode.unmergedConfig
            // Any node that has the property, whatever its value, gets its substitution cleared.
            if (config.getOrNull(SemanticsProperties.IsShowingTextSubstitution) != null) {
                config.getOrNull(SemanticsActions.ClearTextSubstitution)?.action?.invoke()
            }
        }
        return true
    }
}
