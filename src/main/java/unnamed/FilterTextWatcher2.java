/*
 * Text watcher for two numeric inputs on a map filters screen. After a field changes, it parses
 * both fields as integers, builds API filters from them and the current filter state, and posts a
 * delayed task that applies them. Kind 0 passes the edited text as the first number and noteInput
 * as the second. Other kinds pass nameInput first and the edited text second. Nothing is posted
 * while the view model's restored flag is set or before a filter state exists.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.text.StringsKt;

import ru.talvira.api.model.ApiMapFilters;

public final class FilterTextWatcher2 implements TextWatcher {
   public final MapFiltersScreen viewModel;
   public final ReminderScreenBinding binding;
   public final int kind;

   private final void onFirstInput(int start, int before, int count, CharSequence s) {
   }

   private final void onSecondInput(int start, int before, int count, CharSequence s) {
   }

   private final void onThirdInput(int start, int before, int count, CharSequence s) {
   }

   private final void onFourthInput(int start, int before, int count, CharSequence s) {
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      ReminderScreenBinding binding = this.binding;
      Integer typedValue = null;
      switch(this.kind) {
      case 0: {
         MapFiltersScreen viewModel = this.viewModel;
         // Skipped while restored is set, and also when filtersState has no value yet.
         if (!viewModel.restored) {
            AuthEvent state = (AuthEvent)viewModel.filtersState.getValue();
            if (state != null) {
               Editable otherText = binding.noteInput.getText();
               String otherString;
               Integer otherValue;
               // Blank or non-numeric text becomes null rather than throwing: "12" gives 12, while
               // "12a" or "" gives null.
               if (otherText != null && (otherString = otherText.toString()) != null) {
                  otherValue = StringsKt.toIntOrNull(otherString);
               } else {
                  otherValue = null;
               }

               if (editable != null) {
                  String typed = editable.toString();
                  if (typed != null) {
                     typedValue = StringsKt.toIntOrNull(typed);
                  }
               }

               // The edited value goes first and the noteInput value second; the result is posted
               // under "SetNewFilterResult" with a 500 ms delay and an apply task of kind 0.
               ApiMapFilters filters = viewModel.buildApiFilters(binding, typedValue, otherValue, state);
               ((DelayedMainHandler)viewModel.outlineProvider.getValue()).postDelayed(viewModel, "SetNewFilterResult", 500L, new ApplyFiltersTask(viewModel, filters, 0));
            }
         }
         break;
      }
      default: {
         MapFiltersScreen viewModel = this.viewModel;
         if (!viewModel.restored) {
            AuthEvent state = (AuthEvent)viewModel.filtersState.getValue();
            if (state != null) {
               Editable otherText = binding.nameInput.getText();
               String otherString;
               Integer otherValue;
               if (otherText != null && (otherString = otherText.toString()) != null) {
                  otherValue = StringsKt.toIntOrNull(otherString);
               } else {
                  otherValue = null;
               }

               if (editable != null) {
                  String typed = editable.toString();
                  if (typed != null) {
                     typedValue = StringsKt.toIntOrNull(typed);
                  }
               }

               // Here nameInput's value goes first and the edited value second, so each field
               // keeps its slot whichever one changed; the apply task gets kind 1.
               ApiMapFilters filters = viewModel.buildApiFilters(binding, otherValue, typedValue, state);
               ((DelayedMainHandler)viewModel.outlineProvider.getValue()).postDelayed(viewModel, "SetNewFilterResult", 500L, new ApplyFiltersTask(viewModel, filters, 1));
            }
         }
         break;
      }
      }

   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public FilterTextWatcher2(MapFiltersScreen viewModel, ReminderScreenBinding binding, int kind) {
      this.kind = kind;
      this.viewModel = viewModel;
      this.binding = binding;
   }

}
