/*
 * Shared holder whose single instance exposes an immutable empty map.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHolder {
    public static final EmptyMapHolder EMPTY_INSTANCE = new EmptyMapHolder();
    public final Map emptyMap = Collections.emptyMap();
}
