/*
 * Singleton whose j makes a new FocusAccessibilityDelegate, whose k does nothing, and which equals
 * only itself.
 */
package unnamed

internal object IdleState : e67<FocusAccessibilityDelegate>() {
    override fun j(): FocusAccessibilityDelegate = FocusAccessibilityDelegate()
    override fun k(node: FocusAccessibilityDelegate) {}
    override fun equals(other: Any?): Boolean = other === this
    override fun hashCode(): Int = -659549572
}
