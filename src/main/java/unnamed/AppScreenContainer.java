/*
 * Builds a listing presenter for a screen and banner placement, keyed through a KeyProvider, and
 * keeps the key readable.
 */
package unnamed;

import ru.talvira.app.screens.AppScreen;

public final class AppScreenContainer extends ListingPresenter {
    public final Object key;

    public AppScreenContainer(Object key, BannerPlacement placement, AppScreen screen) {
        super(
            new KeyProvider(key, 0),
            placement,
            screen
        );
        this.key = key;
    }
}
