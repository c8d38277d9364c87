/*
 * Marks list subclasses as RandomAccess and passes false to ListBase.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessListBase extends ListBase implements RandomAccess {
    protected RandomAccessListBase() {
        super(false);
    }
}
