/*
 * Deferred action over a fragment container and one of its elements, where the type fixed at
 * construction decides what run does.
 */
package unnamed;

public final class FragmentRunnable implements Runnable {
    public final int type;
    public final androidx.fragment.app.h container;
    public final androidx.fragment.app.f0 element;

    public FragmentRunnable(androidx.fragment.app.h container, androidx.fragment.app.f0 element, int i) {
        this.type = i;
        this.container = container;
        this.element = element;
    }

    @Override
    public final void run() {
        int i = this.type;
        androidx.fragment.app.f0 element = this.element;
        androidx.fragment.app.h container = this.container;
        // Type 0 calls container.a with the element. Every other type calls remove with the
        // element on b and then on c, so any nonzero value acts the same.
        switch (i) {
            case 0:
                container.a(element);
                return;
            default:
                container.b.remove(element);
                container.c.remove(element);
                return;
        }
    }
}
