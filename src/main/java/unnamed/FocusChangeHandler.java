package unnamed;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.talvira.api.model.ApiSuggestAddress;
import ru.talvira.app.App;
import ru.talvira.app.R;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.pharmacies.AMapScreen;

/**
 * One focus listener shared by several screens. classId selects the branch, and target must be of
 * the type that branch casts to, or the cast throws ClassCastException.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int classId;
    public final EditText editText;
    public final Object target;

    public FocusChangeHandler(Object target, EditText editText, int i) {
        this.classId = i;
        this.target = target;
        this.editText = editText;
    }

    /**
     * Same as the other constructor with the first two parameters swapped. Both store identical
     * fields.
     */
    public FocusChangeHandler(EditText editText, Object target, int i) {
        this.classId = i;
        this.editText = editText;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean isFocused) {
        // Stays true unless focus was lost while the field was empty. Only case 1 and the default
        // branch can change it.
        boolean searchActive = true;
        EditText editText = this.editText;
        switch (this.classId) {
            // case 0: ACatalogItemScreen of another shape (searchContext); the program's catalog item screen opens search from its TextChangeWatcher (kind 4).
            case 1: {
                AMapScreen aMapScreen = (AMapScreen) this.target;
                TextWatcher addressTextWatcher = aMapScreen.getAddressTextWatcher();
                // The full title is set before the watcher is attached, so this setText does not
                // reach the watcher as an edit.
                if (isFocused) {
                    ApiSuggestAddress selectedAddress = aMapScreen.getSelectedAddress();
                    editText.setText(selectedAddress != null ? selectedAddress.getFullTitle() : null);
                    // MultiTaskRunnable2 kind 1: the caret goes after the last character.
                    editText.post(() -> editText.setSelection(editText.getText().length()));
                    editText.addTextChangedListener(addressTextWatcher);
                    AppCompanion companion = App.Companion;
                    List searchAddressHistory = ServiceLocator.INSTANCE.getData().getSearchAddressHistory();
                    // History is shown only when it is non-empty: one header item followed by one
                    // item per saved address, in stored order.
                    if (searchAddressHistory != null && !searchAddressHistory.isEmpty()) {
                        // The saved addresses go in as they are: the suggestion list's address rows show them.
                        ArrayList arrayListOf = CollectionsKt.arrayListOf(new Object[]{new HeaderItem(TextFactory.resource(R.string.address_history_header))});
                        arrayListOf.addAll(searchAddressHistory);
                        MapItemAdapterKt.update(aMapScreen.getSuggestAdapter(), arrayListOf);
                        ((MapScreenBinding) aMapScreen.getBinding()).suggestList.setVisibility(View.VISIBLE);
                    }
                    if (aMapScreen.getCurrentSheet() != null) {
                        aMapScreen.hideSheet(false);
                    }
                } else {
                    // The watcher is removed before the short title is set, so the watcher never
                    // sees that text. Reversing the order would feed it to the watcher.
                    editText.removeTextChangedListener(addressTextWatcher);
                    ApiSuggestAddress selectedAddress = aMapScreen.getSelectedAddress();
                    editText.setText(selectedAddress != null ? selectedAddress.getTitle() : null);
                    // The keyboard goes with the focus: the map's controls come back.
                    editText.post(aMapScreen::onKeyboardHidden);
                    MapItemAdapterKt.update(aMapScreen.getSuggestAdapter(), CollectionsKt.emptyList());
                }
                // Gaining focus always activates search. After blur, search stays active only if
                // the field still holds text.
                if (!isFocused) {
                    CharSequence text = editText.getText();
                    // Fails fast with NullPointerException if getText() returned null.
                    text.getClass();
                    if (text.length() <= 0) {
                        searchActive = false;
                    }
                }
                aMapScreen.setSearchClearVisible(searchActive);
                return;
            }
            // case 2: product_list/AProductListWithSearchScreen's search field (another version, out of the build).
            // case 3: reminder/AReminderProductListScreen's search field focus (copy out of the build); the program's reminder search is search/ReminderSearchScreen / ReminderSearchResultScreen.
            // case 4: ApplyBonusesBottomSheet's input tint and keyboard (another cart version; the sheet exists nowhere).
            // case 5: CatalogScreen of another shape (searchContext); the program's CatalogScreen filters through its TextChangeWatcher.
            // case 6: AddressScreen's text watcher on focus (another version; AddressScreen exists nowhere).
            // case 7: a promo-code sheet's input tint (PromocodeHolder: another cart version).
            // default: the search field of favorites/SelectPharmMapScreen, another version out of the build
        }
    }
}
