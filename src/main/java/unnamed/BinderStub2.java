/*
 * Abstract Binder base that also implements BinderInterface, with stub version 0.
 */
package unnamed;

import android.os.Binder;

public abstract class BinderStub2
        extends Binder implements BinderInterface {
    public static final int STUB_VERSION = 0;
}
