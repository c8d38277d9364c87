package unnamed

/** What SetFavoritePharmacyModeBottomSheet runs when it closes without a choice. */
typealias DismissAction = () -> Unit

/** What SetFavoritePharmacyModeBottomSheet runs with the confirmed mode (true: pickup today only). */
typealias PharmacyChoiceHandler = (Boolean) -> Unit
