/*
 * Measure scope for a subcomposing layout. Unit conversions and layout calls are forwarded to the
 * shared SlotScope, while subcompose composes or reuses content for each slot id during the
 * approach pass and returns that slot's child measurables. It reads and changes the wrapped
 * SubcompositionState: the slot-to-node maps, the ordered approach slot ids, the current approach
 * index and the precomposed count. Each subcompose call advances currentApproachIndex, so slot
 * order within a pass follows call order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureScopeDelegate implements MeasureScope, IntrinsicMeasureScope {

    public final SubcompositionState state;

    /**
     * Copied from state.scope at construction, so a later replacement of state.scope is not seen
     * here.
     */
    public final SlotScope scope;

    public MeasureScopeDelegate(SubcompositionState state) {
        this.state = state;
        this.scope = state.scope;
    }

    @Override
    public final int roundToPx(float f) {
        return this.scope.roundToPx(f);
    }

    @Override
    public final float unitToPx(long j) {
        return this.scope.unitToPx(j);
    }

    @Override
    public final LayoutResult layout(int width, int height, Map alignmentLines, Function1 placementBlock) {
        // The plain layout call forwards with no rulers reader.
        return this.scope.layoutWithRulers(width, height, alignmentLines, null, placementBlock);
    }

    @Override
    public final float intToDp(int i) {
        return this.scope.intToDp(i);
    }

    @Override
    public final float pxToDp(float f) {
        // Divides by density; for example, 30 px at density 3 gives 10 dp.
        return f / this.scope.getDensity();
    }

    @Override
    public final float getFontScale() {
        return this.scope.fontScale;
    }

    @Override
    public final float dpToPx(float f) {
        // For example, 10 dp at density 2.5 gives 25 px.
        return this.scope.getDensity() * f;
    }

    @Override
    public final LayoutResult layoutWithRulers(int width, int height, Map alignmentLines, Function1 rulersReader, Function1 placementBlock) {
        return this.scope.layoutWithRulers(width, height, alignmentLines, rulersReader, placementBlock);
    }

    @Override
    public final float getDensity() {
        return this.scope.density;
    }

    @Override
    public final Context2 getLayoutDirection() {
        return this.scope.layoutDirection;
    }

    @Override
    public final long sizeToPx(long j) {
        return this.scope.sizeToPx(j);
    }

    @Override
    public final List subcompose(Object obj, Function2 content) {
        SubcompositionState measureScopeDelegate = this.state;
        SemanticsOwner semanticsOwner = measureScopeDelegate.root;
        HashStorage hashStorage = measureScopeDelegate.slotToNode;
        SemanticsOwner node = (SemanticsOwner) hashStorage.get(obj);
        // A slot whose node sits at a child index below activeCount returns its measurables
        // directly, with no approach bookkeeping.
        if (node != null && ((ArrayListWrapper) semanticsOwner.getChildren()).items.indexOf(node) < measureScopeDelegate.activeCount) {
            return node.getMeasurables();
        }
        HashStorage _slot = measureScopeDelegate.approachMeasurables;
        HashStorage hashStorage2 = measureScopeDelegate.approachSlotToNode;
        ObjectArrayList objectArrayList = measureScopeDelegate.approachSlotIds;
        // Reports an index that has run past the end of the recorded slot ids.
        if (objectArrayList.size < measureScopeDelegate.currentApproachIndex) {
            UiLogger.reportError("Error: currentApproachIndex cannot be greater than the size of theapproachComposedSlotIds list.");
        }
        SemanticsOwner _slotToNode = (SemanticsOwner) hashStorage.get(obj);
        // At the end of the list the id is appended; otherwise the id at the current index is
        // overwritten, so ids [a, b] at index 1 with new id c become [a, c].
        if (objectArrayList.size == measureScopeDelegate.currentApproachIndex) {
            objectArrayList.add(obj);
        } else {
            Object[] array = objectArrayList.elements;
            Object oldSlotId = array[measureScopeDelegate.currentApproachIndex];
            array[measureScopeDelegate.currentApproachIndex] = obj;
        }
        measureScopeDelegate.currentApproachIndex++;
        boolean hasApproachNode = hashStorage2.containsKey(obj);
        ValueHolder4 valueHolder = null;
        // A slot unknown to both maps is composed fresh and gets an approach entry.
        if (!hasApproachNode && _slotToNode == null) {
            measureScopeDelegate.composeSlot(obj, content, false);
            _slot.put(obj, measureScopeDelegate.createApproachEntry(obj));
        } else {
            // A precomposed slot moves its node to the end of the root's children, counts as
            // precomposed, moves from slotToNode to approachSlotToNode and gets an approach entry;
            // an attached root also requests a remeasure.
            if (!hasApproachNode && _slotToNode != null) {
                measureScopeDelegate.moveChild(((ArrayListWrapper) semanticsOwner.getChildren()).items.indexOf(_slotToNode), ((ArrayListWrapper) semanticsOwner.getChildren()).items.size);
                measureScopeDelegate.precomposedCount++;
                hashStorage.remove(obj);
                hashStorage2.put(obj, _slotToNode);
                _slot.put(obj, measureScopeDelegate.createApproachEntry(obj));
                if (semanticsOwner.isAttached()) {
                    measureScopeDelegate.requestRemeasure();
                }
            }
            SemanticsOwner node2 = (SemanticsOwner) hashStorage2.get(obj);
            if (node2 != null) {
                valueHolder = (ValueHolder4) measureScopeDelegate.nodeToState.get(node2);
            }
            // A node flagged forceRecompose is subcomposed again with the new content.
            if (valueHolder != null && valueHolder.forceRecompose) {
                measureScopeDelegate.subcomposeNode(node2, obj, false, content);
            }
            // A composition still held in the slot's state is passed to disposePrecomposed with
            // true.
            ParentComposition precomposedParentComposition = valueHolder != null ? valueHolder.composition : null;
            if (precomposedParentComposition != null) {
                measureScopeDelegate.disposePrecomposed(valueHolder, true);
            }
        }
        // Every child measurable is marked as measured by its parent before the list is returned;
        // a slot with no approach node yields the empty list.
        SemanticsOwner node3 = (SemanticsOwner) hashStorage2.get(obj);
        if (node3 != null) {
            List children = node3.getMeasureDelegate().getChildMeasurables();
            int size = children.size();
            for (int i = 0; i < size; i++) {
                MeasurableChild _nodeChild = (MeasurableChild) ((ArrayListWrapper) children).get(i);
                _nodeChild.delegate.measuredByParent = true;
            }
            return children;
        }
        return EmptyList.INSTANCE;
    }

    @Override
    public final long floatToSp(float f) {
        return this.scope.floatToSp(f);
    }

    @Override
    public final long sizeToDp(long j) {
        return this.scope.sizeToDp(j);
    }

    @Override
    public final float unitToDp(long j) {
        return this.scope.unitToDp(j);
    }

    @Override
    public final long dpToSp(float f) {
        return this.scope.dpToSp(f);
    }

    @Override
    public final boolean isLookingAhead() {
        return this.scope.isLookingAhead();
    }
}
