/*
 * Base for lists that support fast indexed access, built on BaseList with false passed to its
 * constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractRandomAccessList extends BaseList implements RandomAccess, IndexedList {
    protected AbstractRandomAccessList() {
        super(false);
    }
}
