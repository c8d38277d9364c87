/*
 * Watches one of the two price fields of a MapPriceOnlyFilterDialog and, after each edit, builds
 * new filters from both fields and schedules them. The type code decides which field was edited
 * and which one is read back from the binding. Edits are ignored while the dialog's sliderTouched
 * flag is set. Each update is posted through the dialog's DelayedActionHelper under the key
 * SetNewFilterResult with a delay of 500.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiMapFilters;

public final class FilterTextWatcher implements TextWatcher {
   public final int type;
   public final MapPriceOnlyFilterDialog owner;
   public final Binding binding;

   public FilterTextWatcher(MapPriceOnlyFilterDialog owner, Binding binding, int type) {
      this.type = type;
      this.owner = owner;
      this.binding = binding;
   }

   private final void onChangeStart(int start, int count, int after, CharSequence text) {
   }

   private final void onChangeEnd(int start, int count, int after, CharSequence text) {
   }

   private final void onChangeBefore(int start, int count, int after, CharSequence text) {
   }

   private final void onChangeAfter(int start, int count, int after, CharSequence text) {
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      int type = this.type;
      Binding binding = this.binding;
      Integer editedValue = null;
      switch (type) {
         case 0: {
            // The edited field holds the lower bound, the other one the upper bound
            MapPriceOnlyFilterDialog owner = this.owner;
            if (!owner.sliderTouched) {
               Editable otherText = binding.maxPriceEdit.getText();
               String otherString;
               Integer otherValue;
               // A field that is empty or not a whole number turns into null through toIntOrNull:
               // "12a" gives null and "1200" gives 1200. Null values are passed on to
               // copyWithPriceRange as they are.
               if (otherText != null && (otherString = otherText.toString()) != null) {
                  otherValue = StringsKt.toIntOrNull(otherString);
               } else {
                  otherValue = null;
               }
               if (editable != null) {
                  String editedString = editable.toString();
                  if (editedString != null) {
                     editedValue = StringsKt.toIntOrNull(editedString);
                  }
               }
               // The new filters go into an ApplyFilterAction with code 0; the other branch uses
               // code 1.
               ApiMapFilters filters = owner.copyWithPriceRange(editedValue, otherValue);
               ((DelayedActionHelper) owner.helper.getValue()).postDelayed(owner, "SetNewFilterResult", 500L, new ApplyFilterAction(owner, filters, 0));
            }
            return;
         }
         default: {
            // The edited field holds the upper bound, the other one the lower bound
            MapPriceOnlyFilterDialog owner = this.owner;
            if (!owner.sliderTouched) {
               Editable otherText = binding.minPriceEdit.getText();
               String otherString;
               Integer otherValue;
               // Same parsing as in the first branch, applied to the lower-bound field this time.
               if (otherText != null && (otherString = otherText.toString()) != null) {
                  otherValue = StringsKt.toIntOrNull(otherString);
               } else {
                  otherValue = null;
               }
               if (editable != null) {
                  String editedString = editable.toString();
                  if (editedString != null) {
                     editedValue = StringsKt.toIntOrNull(editedString);
                  }
               }
               ApiMapFilters filters = owner.copyWithPriceRange(otherValue, editedValue);
               ((DelayedActionHelper) owner.helper.getValue()).postDelayed(owner, "SetNewFilterResult", 500L, new ApplyFilterAction(owner, filters, 1));
            }
            return;
         }
      }
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
      int type = this.type;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      int type = this.type;
   }
}
