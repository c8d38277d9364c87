package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

import ru.talvira.api.model.ApiCartAnalogItem;
import ru.talvira.api.model.ApiMapCartItem;
import ru.talvira.app.screens.pharmacies.APharmacySelectorScreen;

/**
 * The "find analog" (kind 0) / "find generic" (kind 1) link of a pharmacy cart row (ItemBinder):
 * both show the replacement suggestion for the row's product.
 */
public final class AnalogClickListener implements View.OnClickListener {
    public final APharmacySelectorScreen screen;
    public final boolean isReplacement;
    public final ApiMapCartItem item;
    public final ApiCartAnalogItem analog;
    public final Function0 callback;
    public final int kind;

    public AnalogClickListener(APharmacySelectorScreen screen, boolean isReplacement, ApiMapCartItem item, ApiCartAnalogItem analog, Function0 callback, int kind) {
        this.screen = screen;
        this.isReplacement = isReplacement;
        this.item = item;
        this.analog = analog;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        screen.showReplaceSuggestion(isReplacement, item, analog, callback);
    }
}
