/*
 * TextWatcher for one of the two price fields of PriceFilterBottomSheet. Kind 0 handles the lower
 * bound and any other kind the upper bound. After each edit it parses the normalized text, clamps
 * it against the sheet's price limits, and stores the result as the current min or max. It then
 * schedules an action with the parsed value and re-syncs the slider. Edits are ignored while the
 * shared flag's enabled field is true.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import java.text.DecimalFormatSymbols;

import kotlin.Pair;
import kotlin.text.StringsKt;

import ru.talvira.app.ui.bottomsheet.PriceFilterBottomSheet;

public final class PriceTextWatcher implements TextWatcher {
    public final int kind;
    public final MutableFlag flag;
    public final PriceFilterBottomSheet sheet;
    public final PriceRangeSlider slider;

    public PriceTextWatcher(MutableFlag mutableFlag,
            PriceFilterBottomSheet priceFilterBottomSheet, PriceRangeSlider rangeSlider, int i) {
        this.kind = i;
        this.flag = mutableFlag;
        this.sheet = priceFilterBottomSheet;
        this.slider = rangeSlider;
    }

    private final void beforeLowerTextChanged(int i, int i1, int i2, CharSequence sequence) {
    }

    private final void onLowerTextChanged(int i, int i1, int i2, CharSequence sequence) {
    }

    private final void beforeUpperTextChanged(int i, int i1, int i2, CharSequence sequence) {
    }

    private final void onUpperTextChanged(int i, int i1, int i2, CharSequence sequence) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        PriceFilterBottomSheet priceFilterBottomSheet = this.sheet;
        MutableFlag mutableFlag = this.flag;
        PriceRangeSlider rangeSlider = this.slider;
        int i;
        switch (this.kind) {
            case 0:
                int i2 = priceFilterBottomSheet.minPrice;
                // Nothing is updated while the flag is enabled.
                if (!mutableFlag.enabled) {
                    if (editable != null) {
                        DecimalFormatSymbols symbols = FormatSymbols.decimalSymbols;
                        String text = Formats.normalize(editable).toString();
                        if (text != null) {
                            // Text that is not an integer falls back to the lower limit. For
                            // example, with minPrice 100, "12a" gives i = 100.
                            Integer intOrNull = StringsKt.toIntOrNull(text);
                            i = intOrNull != null ? intOrNull.intValue() : i2;
                        } else {
                            i = i2;
                        }
                    } else {
                        i = i2;
                    }
                    // Clamped with minPrice and maxPrice as the bounds, not against the current
                    // upper value.
                    priceFilterBottomSheet.currentMin =
                            BadgeFormatter.clamp(i, i2, priceFilterBottomSheet.maxPrice);
                    // The action carries the parsed value i, not the clamped one, so an
                    // out-of-range entry is passed on as typed.
                    priceFilterBottomSheet.scheduleAction("lower price input", new Pair[]{new Pair<>("lower", i)});
                    // This runs after currentMin is updated, so the sheet passed in already holds
                    // the new bound.
                    PriceFilterBottomSheet.restoreSlider(priceFilterBottomSheet, rangeSlider);
                    return;
                }
                return;
            default:
                // Upper field: unparsable text falls back to maxPrice, for example "abc" with
                // maxPrice 5000 gives 5000.
                int i3 = priceFilterBottomSheet.maxPrice;
                if (!mutableFlag.enabled) {
                    if (editable != null) {
                        DecimalFormatSymbols symbols2 = FormatSymbols.decimalSymbols;
                        String text2 = Formats.normalize(editable).toString();
                        if (text2 != null) {
                            Integer intOrNull2 = StringsKt.toIntOrNull(text2);
                            i = intOrNull2 != null ? intOrNull2.intValue() : i3;
                        } else {
                            i = i3;
                        }
                    } else {
                        i = i3;
                    }
                    // The bounds are again the fixed minPrice and maxPrice, so the upper value may
                    // end up below currentMin.
                    priceFilterBottomSheet.currentMax =
                            BadgeFormatter.clamp(i, priceFilterBottomSheet.minPrice, i3);
                    priceFilterBottomSheet.scheduleAction("upper price input", new Pair[]{new Pair<>("upper", i)});
                    PriceFilterBottomSheet.restoreSlider(priceFilterBottomSheet, rangeSlider);
                    return;
                }
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Only afterTextChanged reacts to edits; this event does nothing for either kind.
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
            default:
        }
    }
}
