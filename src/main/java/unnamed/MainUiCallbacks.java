/*
 * Contract tied to a MainUI through attach, told of Storage changes as old and new values, and of
 * start and stop.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.talvira.app.MainUI;

public interface MainUiCallbacks {
    void attach(final MainUI ui, Dispatchers3 provider, Function0 onStart, Function0 onStop);

    void onChanged(Storage oldState, Storage newState);

    void onStart();

    void onStop();
}
