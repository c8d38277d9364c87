package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import ru.talvira.app.screens.pharmacies.AMapV2Screen;
import ru.talvira.app.ui.PhoneEditBox;
import ru.talvira.app.utils.NormalizeTextKt;

public final class TextChangeWatcher implements TextWatcher {
    public boolean enabled;

    public final int kind;
    public final Object target;

    public TextChangeWatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (kind) {
            case 0 -> {
                AMapV2Screen screen = (AMapV2Screen) target;

                if (enabled) {
                    String tag = "SearchAddress";

                    screen.cancelPending(tag);

                    if (editable == null || StringsKt.isBlank(editable.toString())) {
                        screen.getMapViewModel().resetSuggests();
                    } else {
                        String query = editable.toString();
                        screen.postDelayed(tag, 1000L, () -> {
                            screen.searchAddress(query);
                            return kotlin.Unit.INSTANCE;
                        });
                    }
                }
            }
            // 1: query text watcher of the search screen of another version (ASearchScreen, out of the build; ASearchV2Screen has it inline)
            case 2 -> {
                PhoneEditBox screen = (PhoneEditBox) target;

                // Here the flag guards against reacting to our own reformatting.
                if (editable != null && !enabled) {
                    if (StringsKt.startsWith(editable, (CharSequence) screen.getPrefix(), false) && editable.length() > screen.getPrefix().length() && editable.charAt(screen.getPrefix().length()) == '+') {
                        editable.delete(0, screen.getPrefix().length());
                    }

                    if (!UiHelpersKt.isValidPhoneInput(screen, editable)) {
                        enabled = true;
                        editable.replace(0, editable.length(), AppFormatUtils.applyDigitMask(AppFormatUtils.digitsAfterPrefix(editable, screen.getPrefix()), screen.getNumberFormat(), ""));
                        enabled = false;
                    }
                }
            }
            // case 3: reminder/ReminderSearchScreen's query watcher (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
            case 4 -> {
                Function1<CharSequence, kotlin.Unit> screen = (Function1) target;

                if (enabled) {
                    screen.invoke(NormalizeTextKt.normalizeText(editable.toString()));
                }
            }
            // default (5): SelectPharmMapScreen's address search (favorites and pharmacies copies: another version, out of the build).
            default -> {
            }
        }
    }
}
