/*
 * An Observable whose changed flag, once set, never clears, so each later notifyObservers call
 * notifies.
 */
package org.koin.generated.DefaultKy;

import java.util.Observable;

public final class ChangeNotifier extends Observable {
    @Override
    public final void setChanged() {
        super.setChanged();
    }

    // Флаг изменений не сбрасывается
    @Override
    public final void clearChanged() {
    }
}
