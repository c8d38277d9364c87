/*
 * Layout node that owns an ordered, growable array of child nodes. addChild adds children.
 * collectChildren puts them into a solver's shared node list and then recurses into each one.
 * copyFrom rebuilds the children from another container through an old-to-new node map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ChildContainer extends LayoutNode {
    public LayoutNode[] children = new LayoutNode[4];
    public int childCount = 0;

    public final void addChild(final LayoutNode child) {
        if (child == this || child == null) {
            return;
        }
        // Capacity doubles when full, so starting from 4 slots the fifth child grows the array to
        // 8.
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = child;
        childCount++;
    }

    public final void collectChildren(
            final int bitMask, final ConstraintState collector, final ArrayList out
    ) {
        for (int i = 0; i < childCount; i++) {
            final LayoutNode child = children[i];
            final ArrayList<LayoutNode> nodes = collector.nodes;
            // Skipping nodes already in the list keeps each node in the shared list once, even
            // when it is reached from several parents.
            if (!nodes.contains(child)) {
                nodes.add(child);
            }
        }
        for (int i = 0; i < childCount; i++) {
            NodeSolver.collect(children[i],
                    bitMask, out, collector);
        }
    }

    public void onPrepare() {}

    @Override
    public void copyFrom(
            final LayoutNode node, final HashMap mapping
    ) {
        super.copyFrom(node, mapping);
        final ChildContainer container = (ChildContainer) node;
        childCount = 0;
        // A source child that is absent from the mapping yields null, which addChild skips, so the
        // copy can end up with fewer children.
        for (int i = 0, count = container.childCount; i < count; i++) {
            addChild((LayoutNode) mapping.get(container.children[i]));
        }
    }
}
