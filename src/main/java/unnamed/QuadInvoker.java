/*
 * Compose-side callable that takes four arguments plus a composer and an integer, and returns an
 * object.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public interface QuadInvoker extends CallableMarker {
    Object invokeWith(
        Object arg1, Object arg2,
        Object arg3, Object arg4,
        Composer composer,
        Integer composition
    );
}
