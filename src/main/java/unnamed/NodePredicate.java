/*
 * A NodeFilter whose kind picks the test: kind 0 matches leaves and empty parents, kind 1 matches
 * nodes without a parent, and other kinds match nothing.
 */
package unnamed;

public final class NodePredicate implements NodeFilter {
    public final int kind;

    public NodePredicate(int i) {
        this.kind = i;
    }

    @Override
    public final boolean matches(TreeNode node) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Any node that is not a ParentNode counts as empty, as does a ParentNode with
                // zero children.
                return !(node instanceof ParentNode) || ((ParentNode) node).children().size() == 0;
            case 1:
                return node.parent == null;
            default:
                return false;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        switch (i) {
            case 0:
                return "empty";
            case 1:
                return "root";
            default:
                return "target";
        }
    }
}
