/*
 * Watches the home search field and turns each edit into navigation to the search screen; only
 * afterTextChanged acts.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.screens.ScreenGroup;
import ru.talvira.app.screens.home.HomeScreen;

public final class SearchTextWatcher implements TextWatcher {
    public final HomeScreen homeScreen;

    public SearchTextWatcher(HomeScreen homeScreen) {
        this.homeScreen = homeScreen;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String text;
        String query;
        // A null editable skips normalizing and leaves query null.
        if (editable != null && (text = editable.toString()) != null) {
            query = StringHelpers.normalizeQuery(text);
        } else {
            query = null;
        }
        HomeScreen screen = this.homeScreen;
        if (query != null) {
            // The watcher detaches itself while clearing the field, because setText would
            // otherwise call afterTextChanged again.
            screen.getBinding().search.removeTextChangedListener(this);
            screen.getBinding().search.setText("");
            screen.getBinding().search.addTextChangedListener(this);
        }
        // Navigation happens even when query is null.
        screen.navigateTo(new TargetScreen.Search(ScreenGroup.Home, query), null);
    }
}
