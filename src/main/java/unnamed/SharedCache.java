package unnamed;

import java.util.HashMap;

/**
 * A process-wide static HashMap and a static lock object, both shared by every caller.
 */
public abstract class SharedCache {
    public static final HashMap cache = new HashMap();
    public static final Object LOCK = new Object();
}
