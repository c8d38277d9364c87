/*
 * Base type whose subclasses act on a given CommentCallback.
 */
package unnamed;

public abstract class ActionHandler {
    public abstract void handle(CommentCallback commentCallback);
}
