/*
 * Abstract list base that marks subclasses as RandomAccess and passes false to its parent
 * constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList extends AbstractFlaggedList implements RandomAccess {
    protected RandomAccessList() {
        super(false);
    }
}
