/*
 * Provides seven SharedTag constants, each a separate instance created once when the class
 * initializes, in order from first to seventh.
 */
package unnamed;

public final class SharedTag extends LazyListItemFactory {
    public static final SharedTag fifth;
    public static final SharedTag first;
    public static final SharedTag fourth;
    public static final SharedTag second;
    public static final SharedTag seventh;
    public static final SharedTag sixth;
    public static final SharedTag third;

    static {
        first = new SharedTag();
        second = new SharedTag();
        third = new SharedTag();
        fourth = new SharedTag();
        fifth = new SharedTag();
        sixth = new SharedTag();
        seventh = new SharedTag();
    }
}
