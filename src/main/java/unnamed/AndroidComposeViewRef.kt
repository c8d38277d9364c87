/*
 * Node element that wraps an AndroidComposeView, creates a ComposeViewNode for it, leaves updates
 * empty and compares by identity.
 */
package unnamed

import androidx.compose.ui.platform.AndroidComposeView

class AndroidComposeViewRef(val view: AndroidComposeView) : NodeElement<ComposeViewNode>() {
    override fun createNode() = ComposeViewNode(view)
    override fun updateNode(node: ComposeViewNode) {}
    override fun equals(other: Any?) = other === this
    override fun hashCode() = view.hashCode()
}
