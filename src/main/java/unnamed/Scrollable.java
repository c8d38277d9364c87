/*
 * Scroll target that reports whether it can scroll and consumes deltas; both directions default to
 * scrollable.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Scrollable {
    boolean canScroll();

    default boolean canScrollBackward() {
        return true;
    }

    default boolean canScrollForward() {
        return true;
    }

    Object scroll(Dispatchers2 dispatchers, Function2 block, Continuation2 continuation);

    float scrollBy(float delta);
}
