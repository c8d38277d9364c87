/*
 * Handles a tap on a pharmacy's delivery-type choice in the favorites screen. It logs the change,
 * marks the pickup or next-day option as active and shows the panel. It then pushes a state update
 * into the screen's UI state and launches a PharmacyTypeChangeJob on the main view model's scope.
 * The job gets the pharmacy id, the inverted pickup flag and whether the saved cart context is a
 * favorites search limited to exactly this pharmacy.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.model.commons.CartContextState;
import ru.talvira.app.screens.favorites.FavoritesScreen;

public final class PharmacyTypeClickListener implements View.OnClickListener {

    public final FavoritesScreen screen;
    public final long pharmacyId;
    public final boolean pickup;
    public final PharmacyTypeBinding holder;
    public final FrameLayout panel;

    public PharmacyTypeClickListener(FavoritesScreen favoritesScreen, long pharmacyId, boolean pickup, PharmacyTypeBinding binding, FrameLayout frameLayout) {
        this.screen = favoritesScreen;
        this.pharmacyId = pharmacyId;
        this.pickup = pickup;
        this.holder = binding;
        this.panel = frameLayout;
    }

    @Override
    public final void onClick(View v) {
        boolean isAlivePharmacy;
        long id = this.pharmacyId;
        boolean isPickup = this.pickup;
        // The logged type is "pickup" when pickup is true and "next day" when it is false.
        this.screen.logEvent(
                "change pharmacy type",
                new Pair[]{
                        new Pair<>("pharmacy_id", Long.valueOf(id)),
                        new Pair<>(
                                "type", Boolean.valueOf(isPickup).equals(Boolean.TRUE) ?
                                "pickup" :
                                Boolean.valueOf(isPickup).equals(Boolean.FALSE) ?
                                        "next day" :
                                        "multiple"
                        )
                }
        );
        PharmacyTypeBinding binding = this.holder;
        // Exactly one of the two options ends up activated.
        binding.pickupOption.setActivated(isPickup);
        binding.nextDayOption.setActivated(!isPickup);
        // Visibility 0 is View.VISIBLE.
        this.panel.setVisibility(0);
        // Both the state update and the job receive the inverse of pickup. For a listener built
        // with pickup true, they get false.
        final boolean notPickup = !isPickup;
        BadgeFormatter.updateState(this.screen.getViewModel12().uiState, new PharmacyTypeStateUpdate(id, notPickup, 0));
        FavoritesScreen favoritesScreen = this.screen;
        MainViewModel viewModel = favoritesScreen.getViewModel();
        long selectedId = this.pharmacyId;
        ProductImageLoader imageLoader = App.imageLoader;
        // The cart context is read from app preferences at click time, not when the listener is
        // created.
        CartContextState cartContextState = ((AppPreferences) AppServices.getData()).getCartContextState();
        // True only when the favorites search is limited to exactly this pharmacy
        if (!(cartContextState instanceof CartContextState.FavoritesSearch) ||
                ((CartContextState.FavoritesSearch) cartContextState).getActiveFavoritePharmacyIds().size() != 1 ||
                !((CartContextState.FavoritesSearch) cartContextState).getActiveFavoritePharmacyIds().contains(selectedId)) {
            // For example, active favorite ids {42, 7} or {7} give false for pharmacy 42, while
            // {42} gives true. The job is the same in both branches, and only this flag differs.
            isAlivePharmacy = false;
            CoroutineLauncher.launch(viewModel.getScope(), new PharmacyTypeChangeJob(viewModel, selectedId, notPickup, isAlivePharmacy, null));
            return;
        }
        isAlivePharmacy = true;
        CoroutineLauncher.launch(viewModel.getScope(), new PharmacyTypeChangeJob(viewModel, selectedId, notPickup, isAlivePharmacy, null));
    }
}
