/*
 * Packs three iterators into one class, with the behaviour chosen by the constructor through kind.
 * Kind 0 walks a TrackedCollection's items and notifies it after a removal. Kind 1 yields each
 * element of a MappedSequence's source passed through its transform. Kind 2 walks a view tree
 * depth-first, yielding each view before its children; source holds a stack of parent-level
 * iterators, and current is the level being read. Kinds 1 and 2 reject remove.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class ViewTreeIterator implements Iterator, LineSequence {
    public final int kind;
    public final Object source;
    public Iterator current;

    /**
     * The wrapped iterator supplies the top-level views, and the empty ArrayList becomes the stack
     * of suspended parent levels.
     */
    public ViewTreeIterator(Iterator it) {
        this.kind = 2;
        it.getClass();
        this.source = new ArrayList();
        this.current = it;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                return this.current.hasNext();
            case 1:
                return this.current.hasNext();
            default:
                return this.current.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return this.current.next();
            case 1:
                return ((MappedSequence) obj).transform.invoke(this.current.next());
            default: {
                // Example: with a root iterator over [A] and A a ViewGroup holding B and C, the
                // calls return A (root level pushed, current becomes A's children), then B (C is
                // still pending, so nothing changes), then C. After C, A's children are exhausted,
                // so the root level is popped; it is exhausted too and the stack is empty, so
                // hasNext then returns false.
                Object item = this.current.next();
                ArrayList stack = (ArrayList) obj;
                View view = (View) item;
                // A null element throws NullPointerException here, and a non-View element fails at
                // the cast above.
                view.getClass();
                ViewGroup group = view instanceof ViewGroup ? (ViewGroup) view : null;
                Iterator children = group != null ? new ChildViewIterator(group) : null;
                // A ViewGroup with no children is treated like a plain view, so no empty level is
                // ever pushed.
                if (children != null && children.hasNext()) {
                    // descend into the children, remembering where to resume
                    stack.add(this.current);
                    this.current = children;
                } else {
                    // climb back up past exhausted levels
                    while (!this.current.hasNext() && !stack.isEmpty()) {
                        this.current = (Iterator) CollectionsKt.Q(stack);
                        StackUtils.removeLast(stack);
                    }
                }
                return item;
            }
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.kind) {
            case 0:
                // The collection is told about the removal only after the underlying iterator has
                // removed the element.
                this.current.remove();
                ((TrackedCollection) this.source).onRemoved();
                return;
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public ViewTreeIterator(TrackedCollection collection) {
        this.kind = 0;
        this.source = collection;
        this.current = collection.items().iterator();
    }

    public ViewTreeIterator(MappedSequence sequence) {
        this.kind = 1;
        this.source = sequence;
        this.current = sequence.source.iterator();
    }
}
