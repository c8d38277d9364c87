/*
 * A callback that receives a single value of any type through accept.
 */
package unnamed;

public interface ValueListener {

    void accept(Object value);
}
