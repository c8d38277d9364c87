/*
 * Abstract Binder base for a remote interface, exposing a fixed initial code of zero.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub extends Binder implements RemoteInterface {
    public static final int INITIAL_CODE;

    static {
        INITIAL_CODE = 0;
    }
}
