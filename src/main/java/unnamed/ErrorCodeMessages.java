/*
 * Turns a numeric error code into a readable name from a fixed map filled once at class load, or
 * into fallback text built from the code.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class ErrorCodeMessages {
    public static String messageFor(int errorCode) {
        String message = (String) MESSAGES.get(errorCode);
        // Any code missing from the map, such as 12345, gets text made by CommonUtils3 from the
        // code and this prefix.
        return message != null ? message : CommonUtils3.concatIntToString(errorCode, "unknown error code:");
    }

    public static final Map MESSAGES;

    static {
        HashMap<Integer, String> map = new HashMap<>();
        MethodSignatures.putPair(0 , map, "SUCCESS", 10000 , "INTERNAL_ERROR");
        MethodSignatures.putPair(10100 , map, "SCAN_RESULT_ERROR", 11000, "LOCATION_CLOUD_ERROR");
        // The unmodifiable view stops callers from changing the shared public map.
        MESSAGES = Collections.unmodifiableMap(map);
    }
}
