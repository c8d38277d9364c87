/*
 * ItemsContainer that stores the given ReviewItem2 array reference without copying it.
 */
package unnamed;

public final class ItemsHolder implements ItemsContainer {
    public final ReviewItem2[] items;

    public ItemsHolder(ReviewItem2[] reviewItem2Arr) {
        this.items = reviewItem2Arr;
    }
}
