/*
 * Empty base class; both constructors do nothing and the int argument is ignored.
 */
package unnamed;

public class Placeholder2 {
    public Placeholder2() {
    }

    public Placeholder2(int i) {
    }
}
