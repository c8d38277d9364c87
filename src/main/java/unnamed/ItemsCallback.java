/*
 * Callback receiving a list of blocks to process, which may fail with CallbackException.
 */
package unnamed;

import java.util.List;

public interface ItemsCallback {
    void process(List blocks) throws CallbackException;
}
