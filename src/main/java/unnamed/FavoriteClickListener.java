/*
 * Click handler on the favorites screen; kind decides what a tap does with item itemId. Kind 0
 * drops the item from the view model's items and favorite ids. Any other kind logs an analytics
 * event and drops it from the pharmacies list.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.Set;

import kotlin.Pair;

import ru.talvira.app.screens.favorites.FavoritesScreen;

public final class FavoriteClickListener implements View.OnClickListener {
    public final int kind;
    public final FavoritesScreen screen;
    public final long itemId;

    public FavoriteClickListener(FavoritesScreen screen, long itemId, int kind) {
        this.kind = kind;
        this.screen = screen;
        this.itemId = itemId;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                FavoritesScreen screen = this.screen;
                long itemId = this.itemId;
                CategoryViewModel viewModel = screen.getViewModel12();
                ArrayList newItems = BadgeFormatter.removeMatching(viewModel.items, new IdPredicate(itemId, 2));
                Set favoritesId = viewModel.favoriteIds;
                // A null favorite set stays null; otherwise the id is taken out of it.
                Set set = (favoritesId != null) ? SetUtils.minus(favoritesId, Long.valueOf(itemId)) : null;
                viewModel.favoriteIds = set;
                // When the removal leaves no items, an error state is emitted that carries whether
                // the settings filter is set.
                if (newItems != null && newItems.isEmpty()) {
                    viewModel.state.emit(new LoadStateError(viewModel.getSettings().filter.isSet()));
                }
                return;
            default:
                FavoritesScreen favoritesScreen = this.screen;
                favoritesScreen.logEvent("delete pharmacy from favorites", new Pair[]{new Pair("pharmacy_id", Long.valueOf(this.itemId))});
                BadgeFormatter.removeMatching(favoritesScreen.getViewModel12().pharmacies, new IdPredicate(this.itemId, 1));
                return;
        }
    }
}
