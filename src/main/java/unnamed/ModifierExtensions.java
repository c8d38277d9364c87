/*
 * withCallback appends a CallbackModifier that wraps the action, with its flag false, after the
 * given chain. idCounter is a shared atomic counter that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;

public abstract class ModifierExtensions {
    public static final AtomicInteger idCounter = new AtomicInteger(0);

    public static Modifier withCallback(Modifier modifier, Function1 action) {
        return modifier.then(new CallbackModifier(action, false));
    }
}
