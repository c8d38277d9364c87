/*
 * Base node that holds a node callback given at construction.
 */
package unnamed;

public final class ReviewsHolder
    extends BaseNode implements NodeBehavior {

    public final NodeCallback callback;

    public ReviewsHolder(NodeCallback callback) {

        this.callback = callback;
    }
}
