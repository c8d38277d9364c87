/*
 * Holds the views of the bottom_sheet_product_price_filter layout and builds itself from an
 * inflated view. inflate creates the layout and hands it to bind. bind looks up every required
 * child by id and fails on the first one that is absent. The constructor is private and only bind
 * calls it, so a returned binding has every field set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * The price quick filter sheet: both bounds as fields and as a range slider, and the apply button.
 */
public final class PriceFilterBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot. The header below is a nested binding, not a plain
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding header;

  @NonNull
  public final EditTextWrapper minWrapper;

  @NonNull
  public final TextInputEditText minInput;

  @NonNull
  public final EditTextWrapper maxWrapper;

  @NonNull
  public final TextInputEditText maxInput;

  @NonNull
  public final RangeSlider slider;

  @NonNull
  public final TextView applyButton;

  private PriceFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding header,
      @NonNull EditTextWrapper minWrapper, @NonNull TextInputEditText minInput,
      @NonNull EditTextWrapper maxWrapper, @NonNull TextInputEditText maxInput,
      @NonNull RangeSlider slider, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.header = header;
    this.minWrapper = minWrapper;
    this.minInput = minInput;
    this.maxWrapper = maxWrapper;
    this.maxInput = maxInput;
    this.slider = slider;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // the parent still supplies layout params. The view is attached by hand only when
    // attachToParent asks for it.
    View root = inflater.inflate(R.layout.bottom_sheet_product_price_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break, id names the view that was
    // missing. Reaching the end of the block means all seven views were found.
    missingId: {
      id = R.id.price_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is a nested layout, so its own binding's bind resolves the header's children.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_header =
          ComponentBottomsheetToolbarButtonEndCancelBinding.bind(header);

      id = R.id.price_min_wrapper;
      EditTextWrapper minWrapper = ViewBindings.findChildViewById(rootView, id);
      if (minWrapper == null) {
        break missingId;
      }

      id = R.id.price_min_input;
      TextInputEditText minInput = ViewBindings.findChildViewById(rootView, id);
      if (minInput == null) {
        break missingId;
      }

      id = R.id.price_max_wrapper;
      EditTextWrapper maxWrapper = ViewBindings.findChildViewById(rootView, id);
      if (maxWrapper == null) {
        break missingId;
      }

      id = R.id.price_max_input;
      TextInputEditText maxInput = ViewBindings.findChildViewById(rootView, id);
      if (maxInput == null) {
        break missingId;
      }

      id = R.id.price_slider;
      RangeSlider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.price_apply;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout; any other root type fails this cast.
      return new PriceFilterBinding((ConstraintLayout) rootView, binding_header, minWrapper,
          minInput, maxWrapper, maxInput, slider, applyButton);
    }
    // getResourceName turns the numeric id into its resource name for the message. For example, a
    // missing slider gives a name ending in id/price_slider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
