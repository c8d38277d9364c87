/*
 * Click handler for one search-history entry on the reminder search screen, with the behaviour
 * chosen by a mode int fixed at construction. Mode 0 logs a clear-history request and launches a
 * view-model action for the query in the view model's scope context. Any other mode logs a tap and
 * a search event with source history, opens results for the query, saves the query to history
 * storage and then hides the keyboard.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.Pair;

import ru.talvira.app.App;
import ru.talvira.app.screens.reminder.ReminderSearchScreen;

public final class HistoryClickListener implements View.OnClickListener {
    public final int mode;
    public final ReminderSearchScreen screen;
    public final String query;

    public HistoryClickListener(ReminderSearchScreen reminderSearchScreen, String str, int i) {
        this.mode = i;
        this.screen = reminderSearchScreen;
        this.query = str;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        String str = this.query;
        final ReminderSearchScreen reminderSearchScreen = this.screen;
        // Modes 1 and above differ only in how the keyboard is hidden: mode 1 goes through the
        // activity and skips that step when getActivity returns null, while every other mode hides
        // it through the fragment.
        switch (i) {
            case 0:
                DelegatedProperty[] properties = ReminderSearchScreen.delegatedProperties;
                reminderSearchScreen.logEvent("clear history request", new Pair("query", str));
                final ReminderSearchViewModel viewModel = reminderSearchScreen.getViewModel();
                // The action captures the view model and the tapped query, and the remaining
                // arguments are passed to SuspendAction exactly as given.
                SuspendAction action = new SuspendAction(viewModel, str, null, 28);
                MathUtils.asyncOnMain(viewModel.getScopeContext(), action);
                return;
            case 1:
                DelegatedProperty[] properties2 = ReminderSearchScreen.delegatedProperties;
                reminderSearchScreen.logEvent("history tap", new Pair("query", str));
                reminderSearchScreen.logEvent("search", new Pair("query", str), new Pair("source", "history"));
                reminderSearchScreen.openSearchResults(str);
                AppCompanion companion = App.Companion;
                // Saving happens after the results screen is opened, through the data object from
                // ServiceLocator.
                HistoryRepository.saveSearchQuery(ServiceLocator.getData(), str);
                FragmentActivity activity = reminderSearchScreen.getActivity();
                if (activity != null) {
                    ViewUtils.hideKeyboard(activity, null);
                }
                return;
            default:
                DelegatedProperty[] properties3 = ReminderSearchScreen.delegatedProperties;
                reminderSearchScreen.logEvent("history tap", new Pair("query", str));
                reminderSearchScreen.logEvent("search", new Pair("query", str), new Pair("source", "history"));
                reminderSearchScreen.openSearchResults(str);
                AppCompanion companion2 = App.Companion;
                HistoryRepository.saveSearchQuery(ServiceLocator.getData(), str);
                ViewUtils.hideKeyboardFromFragment(reminderSearchScreen);
                return;
        }
    }
}
