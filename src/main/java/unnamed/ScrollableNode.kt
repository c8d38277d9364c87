/*
 * Publishes scroll semantics for a scrollable node. applySemantics marks the node as a traversal
 * group and sets an index lookup. It puts the axis range under the vertical or horizontal property
 * by orientation. It adds a scroll-to-index action only when reverseScrolling is set. It always
 * adds a viewport-length action and the collection info from scrollState. The constructor builds
 * the range values through updateScrollAxisRanges before any semantics are applied.
 */
package unnamed

class ScrollableNode : Node, SemanticsModifierNode {
    var onScroll: () -> Unit
    private lateinit var scrollAxisRange: FloatProvider
    private var scrollState: ScrollSemanticsState
    private var verticalScrollAxisRange: NodeIndexFunction? = null
    private var orientation: Orientation
    private var reverseScrolling: Boolean
    private val scrollListener: NodeIndexFunction

    /**
     * Returning false turns off automatic invalidation when the node is updated, so semantics
     * change only when invalidated explicitly.
     */
    override fun shouldAutoInvalidate(): Boolean {
        return false
    }

    constructor(
        onScroll: () -> Unit,
        scrollState: ScrollSemanticsState,
        orientation: Orientation,
        reverseScrolling: Boolean
    ) {
        this.onScroll = onScroll
        this.scrollState = scrollState
        this.orientation = orientation;
        this.reverseScrolling = reverseScrolling
        this.scrollListener = NodeIndexFunction(this, 0)
        // This call must run after the fields above are set, because applySemantics reads the
        // lateinit scrollAxisRange.
        this.updateScrollAxisRanges()
    }

    fun updateScrollAxisRanges() {
        this.scrollAxisRange = FloatProvider(
            MeasureSupplier(this, 0),
            MeasureSupplier(this, 1)
        )
        // With reverseScrolling false this stays null, and applySemantics then adds no
        // ScrollToIndex action.
        this.verticalScrollAxisRange = if (reverseScrolling) {
            NodeIndexFunction(this, 1)
        } else null
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.set(SemanticsProperties.IsTraversalGroup, true)
        receiver.set(SemanticsProperties.IndexForKey, this.scrollListener)

        // Only one axis-range property is set, so a node never reports both a vertical and a
        // horizontal range.
        if (orientation == Orientation.Vertical) {
            receiver.set(SemanticsProperties.VerticalScrollAxisRange, this.scrollAxisRange)
        } else {
            receiver.set(SemanticsProperties.HorizontalScrollAxisRange, this.scrollAxisRange)
        }

        this.verticalScrollAxisRange?.let {
            receiver.set(
                SemanticsActions.ScrollToIndex,
                ScrollAction(
                    null,
                    it
                )
            )
        }

        receiver.set(
            SemanticsActions.GetScrollViewportLength,
            ScrollAction(
                null,
                FunctionAdapter(
                    MeasureSupplier(this, 2),
                    26
                )
            )
        )
        receiver.set(
            SemanticsProperties.CollectionInfo,
            scrollState.collectionInfo()
        )
    }
}
