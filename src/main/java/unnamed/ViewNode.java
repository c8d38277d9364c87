/*
 * Contract for a tree node: root lookup, emptiness, and checked attach and detach of items.
 */
package unnamed;

public interface ViewNode
{
	ViewNode getRoot();
	boolean isEmpty();

	boolean canAdd(NodeItem node);
	boolean canRemove(NodeItem node);
	boolean canRemoveChild(NodeItem element);

	void attach(NodeItem node);
	void detach(NodeItem element);
}
