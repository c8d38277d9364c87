/*
 * Holds a default instance created at class load, plus a volatile instance slot that starts null.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SingletonHolder {
    public static volatile SingletonHolder instance;
    public static final SingletonHolder DEFAULT;

    static {
        SingletonHolder holder = new SingletonHolder();
        Map emptyMap = Collections.EMPTY_MAP;
        DEFAULT = holder;
    }
}
