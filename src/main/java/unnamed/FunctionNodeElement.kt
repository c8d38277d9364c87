/*
 * Creates a FunctionNode holding a callback. On update it moves the current callback onto an
 * existing node instead of creating a new one.
 */
package unnamed

private class FunctionNodeElement(val callback: Function1<*, *>) : NodeElement<FunctionNode>() {
  override fun create(): FunctionNode = FunctionNode().also {
    it.callback = callback
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FunctionNodeElement) return false

    // Callbacks are compared by identity, so a fresh lambda instance counts as a change even if
    // its code is the same.
    if (callback !== other.callback) return false

    return true
  }

  override fun hashCode(): Int {
    return callback.hashCode()
  }

  override fun update(node: FunctionNode) {
    node.callback = callback
  }
}
