/*
 * View binding for the map's price-only filter sheet. inflate builds the layout unattached, adds
 * it to the parent only when asked, and hands it to bind. bind finds the six required children by
 * id and returns them with the root as public final fields. A missing child stops bind with a
 * NullPointerException that names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.RangeSlider;

import ru.talvira.app.R;

/**
 * The map's price filter sheet: both bounds as fields and as a range slider, reset and apply.
 */
public final class MapPriceOnlyFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText priceFromInput;

  @NonNull
  public final EditText priceToInput;

  @NonNull
  public final RangeSlider priceSlider;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final TextView applyButton;

  private MapPriceOnlyFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull EditText priceFromInput,
      @NonNull EditText priceToInput, @NonNull RangeSlider priceSlider,
      @NonNull TextView resetButton, @NonNull TextView applyButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.priceFromInput = priceFromInput;
    this.priceToInput = priceToInput;
    this.priceSlider = priceSlider;
    this.resetButton = resetButton;
    this.applyButton = applyButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPriceOnlyFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false only lets the inflater create matching layout params.
    View root = inflater.inflate(R.layout.map_price_only_filter_dialog, parent, false);
    if (attachToParent) {
      // The call is made on parent directly, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPriceOnlyFilterDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, so after a break it names the child that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path below. The last
    // step returns, so the block never completes normally.
    missingId: {
      id = R.id.map_price_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.map_price_from;
      EditText priceFromInput = ViewBindings.findChildViewById(rootView, id);
      if (priceFromInput == null) {
        break missingId;
      }

      id = R.id.map_price_to;
      EditText priceToInput = ViewBindings.findChildViewById(rootView, id);
      if (priceToInput == null) {
        break missingId;
      }

      id = R.id.map_price_slider;
      RangeSlider priceSlider = ViewBindings.findChildViewById(rootView, id);
      if (priceSlider == null) {
        break missingId;
      }

      id = R.id.map_price_reset;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.map_price_apply;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new MapPriceOnlyFilterDialogBinding((ConstraintLayout) rootView, closeButton,
          priceFromInput, priceToInput, priceSlider, resetButton, applyButton);
    }
    // Turns the numeric id into its resource name, so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
