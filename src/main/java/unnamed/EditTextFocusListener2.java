/*
 * Keeps the minimum and maximum price fields of the price filter dialog consistent, showing the
 * keyboard when a field gains focus. When a field loses focus, the typed number is parsed and
 * clamped against currentRange and against the other field. Changed values are written back to the
 * fields and to both RangeSlider thumbs. The result is sent to the owner through
 * copyWithPriceRange, where null leaves that side unbounded.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.slider.RangeSlider;

import kotlin.text.StringsKt;

public final class EditTextFocusListener2 implements View.OnFocusChangeListener {
   // 0: the listener sits on the minimum price field; otherwise on the maximum price field.
   public final int kind;
   public final MapPriceOnlyFilterDialog owner;
   public final EditText field;
   /**
    * Allowed price bounds; every branch clamps typed values into min..max.
    */
   public final PriceRange currentRange;
   public final Binding binding;

   public EditTextFocusListener2(MapPriceOnlyFilterDialog owner, EditText field, PriceRange currentRange, Binding binding, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.field = field;
      this.currentRange = currentRange;
      this.binding = binding;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      switch (this.kind) {
         case 0: {
            if (hasFocus) {
               ViewHelpersKt.showKeyboard(this.owner, this.field);
            } else {
               // toIntOrNull gives null for blank or non-numeric text, so an emptied field lands
               // in the first branch.
               Integer minValue = StringsKt.toIntOrNull(this.field.getText().toString());
               int currentMin = this.currentRange.min;
               int currentMax = this.currentRange.max;
               EditText maxInput = this.binding.maxPriceInput;
               RangeSlider slider = this.binding.priceSlider;
               Integer maxValue = StringsKt.toIntOrNull(maxInput.getText().toString());
               // With the max field empty, the slider falls back to the range maximum, while the
               // filter still receives null for max.
               int effectiveMax = maxValue != null ? maxValue : currentMax;
               if (minValue == null) {
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(currentMin), Float.valueOf(effectiveMax)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(null, maxValue));
               } else if (minValue.intValue() < currentMin) {
                  this.field.setText(String.valueOf(currentMin));
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(currentMin), Float.valueOf(effectiveMax)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(null, maxValue));
               } else if (minValue.intValue() > currentMax) {
                  this.field.setText(String.valueOf(currentMax));
                  maxInput.setText(String.valueOf(currentMax));
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(currentMax), Float.valueOf(currentMax)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(currentMax, currentMax));
               } else if (minValue.intValue() > effectiveMax) {
                  this.field.setText(String.valueOf(minValue.intValue()));
                  maxInput.setText(String.valueOf(minValue.intValue()));
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(minValue.intValue()), Float.valueOf(minValue.intValue())}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(minValue, minValue));
               } else {
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(minValue.intValue()), Float.valueOf(effectiveMax)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(minValue, maxValue));
               }
            }
            return;
         }
         default: {
            EditText minInput = this.binding.minPriceInput;
            if (hasFocus) {
               ViewHelpersKt.showKeyboard(this.owner, this.field);
            } else {
               // Mirror of the minimum case with the roles swapped; effectiveMin below is the
               // typed min, or the range minimum when that field is empty.
               Integer maxValue = StringsKt.toIntOrNull(this.field.getText().toString());
               int currentMin = this.currentRange.min;
               int currentMax = this.currentRange.max;
               RangeSlider slider = this.binding.priceSlider;
               Integer minValue = StringsKt.toIntOrNull(minInput.getText().toString());
               int effectiveMin = minValue != null ? minValue : currentMin;
               if (maxValue == null) {
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(effectiveMin), Float.valueOf(currentMax)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(minValue, null));
               } else if (maxValue.intValue() < currentMin) {
                  this.field.setText(String.valueOf(currentMin));
                  minInput.setText(String.valueOf(currentMin));
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(currentMin), Float.valueOf(currentMin)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(currentMin, currentMin));
               } else if (maxValue.intValue() < effectiveMin) {
                  this.field.setText(String.valueOf(maxValue.intValue()));
                  minInput.setText(String.valueOf(maxValue.intValue()));
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(maxValue.intValue()), Float.valueOf(maxValue.intValue())}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(maxValue, maxValue));
               } else if (maxValue.intValue() > currentMax) {
                  this.field.setText(String.valueOf(currentMax));
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(effectiveMin), Float.valueOf(currentMax)}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(minValue, currentMax));
               } else {
                  slider.setValues(CollectionsJVM.listOf(new Float[]{Float.valueOf(effectiveMin), Float.valueOf(maxValue.intValue())}));
                  SerializationErrors.sendFilterResult(this.owner, this.owner.copyWithPriceRange(minValue, maxValue));
               }
            }
            return;
         }
      }
   }
}
