/*
 * A Function1 used as a tree-traversal visitor, with behaviour chosen by the constructor. Mode 0
 * visits LayoutNode2 nodes: for a dragging node it resets nextNode and raises the shared flag, and
 * it skips the subtree of a node that is not dragging. Mode 1 visits ItemFlags and cancels the
 * whole traversal at the first canceled item, clearing the flag.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DragTraversalVisitor extends Lambda implements Function1 {
  public final int mode;
  public final MutableFlag state;

  public DragTraversalVisitor(MutableFlag state) {
    super(1);
    this.mode = 1;
    this.state = state;
  }

  /**
   * Only the flag is kept; boundary and target are not stored.
   */
  public DragTraversalVisitor(Boundary boundary, LayoutNode2 target, MutableFlag mutableFlag) {
    super(1);
    this.mode = 0;
    this.state = mutableFlag;
  }

  @Override // kotlin.jvm.functions.Function1
  public final Object invoke(Object object) {
    TraversalResult subtreeAndContinueTraversal;
    switch (this.mode) {
      case 0:
        LayoutNode2 layoutNode2 = (LayoutNode2) object;
        if (layoutNode2.dragging) {
          if (layoutNode2.nextNode != null) {
            UiLogger.reportError("DragAndDropTarget self reference must be null at the start of a drag and drop session");
          }
          layoutNode2.nextNode = null;
          MutableFlag mutableFlag = this.state;
          // dragging is true on this path, so the flag ends up true.
          mutableFlag.enabled = mutableFlag.enabled || layoutNode2.dragging;
          subtreeAndContinueTraversal = TraversalResult.ContinueTraversal;
        } else {
          subtreeAndContinueTraversal = TraversalResult.SkipSubtreeAndContinueTraversal;
        }
        return subtreeAndContinueTraversal;
      default:
        if (((ItemFlags) object).canceled) {
          this.state.enabled = false;
          subtreeAndContinueTraversal = TraversalResult.CancelTraversal;
        } else {
          subtreeAndContinueTraversal = TraversalResult.ContinueTraversal;
        }
        return subtreeAndContinueTraversal;
    }
  }
}
