/*
 * A focus listener for one of the two price fields of a filter dialog: kind 0 handles the lower
 * field and any other kind the upper one. Gaining focus is passed to FocusHelpers.onFocusGained.
 * Losing focus parses the field and clamps it against the range bounds and against the other
 * field, then rewrites text fields where needed. It then moves both RangeSlider values to match
 * and sends a state from createFilterState(binding, from, to, state) through
 * MapFilterHelpers.sendFilterResult.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.slider.RangeSlider;

import kotlin.text.StringsKt;

public final class RangeInputFocusListener implements View.OnFocusChangeListener {
   public final int kind;
   public final FilterDialogFragment owner;
   public final EditText editText;
   public final PriceRange bounds;
   public final ReminderScreenBinding binding;
   public final AuthEvent state;

   public RangeInputFocusListener(FilterDialogFragment owner, EditText editText, PriceRange bounds, ReminderScreenBinding binding, AuthEvent state, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.editText = editText;
      this.bounds = bounds;
      this.binding = binding;
      this.state = state;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.kind) {
         case 0: {
            // Editing the lower bound of the range.
            if (hasFocus) {
               FocusHelpers.onFocusGained(owner, editText);
            } else {
               // toIntOrNull yields null for empty, non-numeric or out-of-int-range text, and all
               // of these take the first branch.
               Integer value = StringsKt.toIntOrNull(editText.getText().toString());
               int min = bounds.minValue;
               int max = bounds.maxValue;
               EditText priceToInput = binding.priceToInput;
               RangeSlider rangeSlider = binding.rangeSlider;
               Integer priceTo = StringsKt.toIntOrNull(priceToInput.getText().toString());
               int to;
               // The filter receives the upper field's own parsed value, which may be null, while
               // the slider uses to, which falls back to max.
               if (priceTo != null) {
                  to = priceTo;
               } else {
                  to = max;
               }

               // The examples below assume bounds 100 to 500 and an upper field of 300. An empty
               // lower field puts the slider at [100, 300] and sends no lower price.
               if (value == null) {
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(min), Float.valueOf(to)}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, null, priceTo, state));
               } else if (value.intValue() < min) {
                  editText.setText(String.valueOf(min));
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(min), Float.valueOf(to)}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, null, priceTo, state));
               } else if (value.intValue() > max) {
                  editText.setText(String.valueOf(max));
                  priceToInput.setText(String.valueOf(max));
                  Float[] values = new Float[2];
                  float maxValue = max;
                  values[0] = maxValue;
                  values[1] = maxValue;
                  rangeSlider.setValues(CollectionHelpers.listOf(values));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, max, max, state));
               } else if (value.intValue() > to) {
                  editText.setText(String.valueOf(value.intValue()));
                  priceToInput.setText(String.valueOf(value.intValue()));
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(value.intValue()),
                        Float.valueOf(value.intValue())}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, value, value, state));
               } else {
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(value.intValue()), Float.valueOf(to)}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, value, priceTo, state));
               }
            }
            return;
         }
         default: {
            // Editing the upper bound of the range.
            EditText priceFromInput = binding.priceFromInput;
            if (hasFocus) {
               FocusHelpers.onFocusGained(owner, editText);
            } else {
               Integer value = StringsKt.toIntOrNull(editText.getText().toString());
               int min = bounds.minValue;
               int max = bounds.maxValue;
               RangeSlider rangeSlider = binding.rangeSlider;
               // This mirrors the lower case, with from falling back to min, and the raw
               // priceFrom, which may be null, is what goes into the filter.
               Integer priceFrom = StringsKt.toIntOrNull(priceFromInput.getText().toString());
               int from;
               if (priceFrom != null) {
                  from = priceFrom;
               } else {
                  from = min;
               }

               // With bounds 100 to 500 and a lower field of 200, empty text gives slider [200,
               // 500] and sends no upper price.
               if (value == null) {
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(from), Float.valueOf(max)}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, priceFrom, null, state));
               } else if (value.intValue() < min) {
                  editText.setText(String.valueOf(min));
                  priceFromInput.setText(String.valueOf(min));
                  Float[] values = new Float[2];
                  float minValue = min;
                  values[0] = minValue;
                  values[1] = minValue;
                  rangeSlider.setValues(CollectionHelpers.listOf(values));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, min, min, state));
               } else if (value.intValue() < from) {
                  editText.setText(String.valueOf(value.intValue()));
                  priceFromInput.setText(String.valueOf(value.intValue()));
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(value.intValue()),
                        Float.valueOf(value.intValue())}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, value, value, state));
               } else if (value.intValue() > max) {
                  editText.setText(String.valueOf(max));
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(from), Float.valueOf(max)}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, priceFrom, max, state));
               } else {
                  rangeSlider.setValues(CollectionHelpers.listOf(new Float[]{Float.valueOf(from), Float.valueOf(value.intValue())}));
                  MapFilterHelpers.sendFilterResult(owner, owner.createFilterState(binding, priceFrom, value, state));
               }
            }
            return;
         }
      }
   }
}
