package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.talvira.api.model.ApiSuggestAddress;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.cart.ApplyBonusesBottomSheet;
import ru.talvira.app.screens.catalog.ACatalogItemScreen;
import ru.talvira.app.screens.catalog.CatalogScreen;
import ru.talvira.app.screens.favorites.SelectPharmMapScreen;
import ru.talvira.app.screens.pharmacies.AMapScreen;
import ru.talvira.app.screens.product_list.AProductListWithSearchScreen;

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
        // This colour id is used for the focused state in case 4. Case 7 passes the same id
        // inline.
        int focusedTint = 2131099673;
        // Stays true unless focus was lost while the field was empty. Only case 1 and the default
        // branch can change it.
        boolean searchActive = true;
        Object obj = this.target;
        EditText editText = this.editText;
        switch (this.classId) {
            // Gaining focus hands the current text to the search screen. Losing focus does nothing
            // here.
            case 0: {
                ACatalogItemScreen aCatalogItemScreen = (ACatalogItemScreen) obj;
                PropertyRef[] propertyRefs = ACatalogItemScreen.properties;
                if (isFocused) {
                    SearchContext searchContext = aCatalogItemScreen.searchContext;
                    Editable text = editText.getText();
                    String textValue;
                    String query;
                    // A null Editable gives a null query, which is passed on unchanged instead of
                    // an empty string.
                    if (text != null && (textValue = text.toString()) != null) {
                        query = BadgeFormatter.format(textValue);
                    } else {
                        query = null;
                    }
                    aCatalogItemScreen.navigateTo(new TargetScreen.Search(searchContext, query), null);
                }
                return;
            }
            case 1: {
                AMapScreen aMapScreen = (AMapScreen) obj;
                ViewTextWatcher viewTextWatcher = aMapScreen.addressTextWatcher;
                // The full title is set before the watcher is attached, so this setText does not
                // reach the watcher as an edit.
                if (isFocused) {
                    ApiSuggestAddress apiSuggestAddress = aMapScreen.selectedAddress;
                    editText.setText(apiSuggestAddress != null ? apiSuggestAddress.getFullTitle() : null);
                    editText.post(new MultiTaskRunnable2(editText, 1));
                    editText.addTextChangedListener(viewTextWatcher);
                    AppCompanion companion = App.Companion;
                    List searchAddressHistory = ((AppPreferences) AppServices.getData()).getSearchAddressHistory();
                    Collection history = searchAddressHistory;
                    // History is shown only when it is non-empty: one header item followed by one
                    // item per saved address, in stored order.
                    if (history != null && !history.isEmpty()) {
                        ArrayList arrayListOf = ListFactory.arrayListOf(new AdapterItem[]{new HeaderItem(2131951707)});
                        for (ApiSuggestAddress searchedAddress : (List<ApiSuggestAddress>) searchAddressHistory) {
                            arrayListOf.add(new HistoryAddressItem(searchedAddress));
                        }
                        ItemListAdapter itemList = aMapScreen.getItemList();
                        // getClass() serves only as a null check; a null adapter throws
                        // NullPointerException here.
                        itemList.getClass();
                        itemList.items = arrayListOf;
                        itemList.refresh();
                        ((MapScreenBinding) aMapScreen.getBinding()).suggestList.setVisibility(0);
                    }
                    if (aMapScreen.pendingSelectedItem != null) {
                        aMapScreen.setPanelVisible(false);
                    }
                } else {
                    // The watcher is removed before the short title is set, so the watcher never
                    // sees that text. Reversing the order would feed it to the watcher.
                    editText.removeTextChangedListener(viewTextWatcher);
                    ApiSuggestAddress apiSuggestAddress2 = aMapScreen.selectedAddress;
                    editText.setText(apiSuggestAddress2 != null ? apiSuggestAddress2.getTitle() : null);
                    editText.post(new ViewPoster(0, editText, aMapScreen));
                    aMapScreen.getItemList().update(EmptyItems.instance);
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
                aMapScreen.setSearchActive(searchActive);
                return;
            }
            case 2: {
                AProductListWithSearchScreen aProductListWithSearchScreen = (AProductListWithSearchScreen) obj;
                if (isFocused) {
                    SearchContext searchContext = aProductListWithSearchScreen.searchContext;
                    Editable text = editText.getText();
                    String textValue;
                    String query;
                    if (text != null && (textValue = text.toString()) != null) {
                        query = BadgeFormatter.format(textValue);
                    } else {
                        query = null;
                    }
                    aProductListWithSearchScreen.navigateTo(new TargetScreen.Search(searchContext, query), null);
                }
                return;
            }
            // case 3: reminder/AReminderProductListScreen's search field focus (copy out of the build); the program's reminder search is search/ReminderSearchScreen / ReminderSearchResultScreen.
            case 4: {
                ApplyBonusesBottomSheet applyBonusesBottomSheet = (ApplyBonusesBottomSheet) obj;
                // The tint is reset on every focus change, in both directions.
                editText.setBackgroundTintList(ColorUtils2.getColor(!isFocused ? 2131100773 : focusedTint, editText.getContext()));
                if (isFocused) {
                    // Runs 100 ms after focus is gained. The post is not cancelled if focus is
                    // lost before then.
                    editText.postDelayed(new DispatchRunnable3(3, applyBonusesBottomSheet, editText), 100L);
                }
                return;
            }
            case 5: {
                CatalogScreen catalogScreen = (CatalogScreen) obj;
                if (isFocused) {
                    SearchContext searchContext = catalogScreen.searchContext;
                    Editable text = editText.getText();
                    String textValue;
                    String query;
                    if (text != null && (textValue = text.toString()) != null) {
                        query = BadgeFormatter.format(textValue);
                    } else {
                        query = null;
                    }
                    catalogScreen.navigateTo(new TargetScreen.Search(searchContext, query), null);
                }
                return;
            }
            // The watcher is attached only while the field is focused, so text set while unfocused
            // never reaches it.
            case 6: {
                ViewTextWatcher viewTextWatcher2 = ((AddressScreen) obj).textWatcher;
                if (isFocused) {
                    editText.addTextChangedListener(viewTextWatcher2);
                } else {
                    editText.removeTextChangedListener(viewTextWatcher2);
                }
                return;
            }
            case 7: {
                PromocodeHolder promocodeHolder = (PromocodeHolder) obj;
                // Only gaining focus changes the tint. Blur hides the keyboard and leaves the tint
                // as it was.
                if (isFocused) {
                    promocodeHolder.inputView.setBackgroundTintList(ColorUtils2.getColor(2131099673, editText.getContext()));
                } else {
                    KeyboardUtils.hideKeyboard(editText);
                }
                return;
            }
            default: {
                // Handles every classId outside 0–7.
                SelectPharmMapScreen selectPharmMapScreen = (SelectPharmMapScreen) obj;
                TextChangeWatcher textChangeWatcher = selectPharmMapScreen.searchTextWatcher;
                if (isFocused) {
                    // Toggles the watcher's enabled flag rather than adding or removing the
                    // listener.
                    textChangeWatcher.enabled = true;
                    MapSearchPresenter searchPresenter = selectPharmMapScreen.getSearchPresenter();
                    DebouncedJobLauncher.launchJob((DebouncedJobLauncher) searchPresenter.scope.getValue(), null, new ScreenUpdateLambda(searchPresenter, null, 2), 3);
                    selectPharmMapScreen.hideBottomSheet();
                } else {
                    textChangeWatcher.enabled = false;
                    selectPharmMapScreen.getSearchPresenter().clearResults();
                }
                if (!isFocused) {
                    CharSequence text = editText.getText();
                    text.getClass();
                    if (text.length() <= 0) {
                        searchActive = false;
                    }
                }
                // Same rule as case 1, but here the flag drives the loading indicator: false only
                // after blur with an empty field.
                selectPharmMapScreen.setLoadingVisible(searchActive);
                return;
            }
        }
    }
}
