/*
 * Holds the views of the favourite pharmacy mode sheet. inflate creates the layout and hands it to
 * bind, which finds the header include, the two option texts and the confirm button by id. If any
 * of them is absent, bind throws with that view's resource name. Every field of a returned binding
 * is therefore set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for set_favorite_pharmacy_mode_sheet: the favourite pharmacy mode sheet (SetFavoritePharmacyModeBottomSheet).
 */
public final class SetFavoritePharmacyModeBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding header;
  @NonNull
  public final android.widget.TextView enabledOption;
  @NonNull
  public final android.widget.TextView disabledOption;
  @NonNull
  public final android.widget.Button confirmButton;

  private SetFavoritePharmacyModeBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding header, @NonNull android.widget.TextView enabledOption, @NonNull android.widget.TextView disabledOption, @NonNull android.widget.Button confirmButton) {
    this.rootView = rootView;
    this.header = header;
    this.enabledOption = enabledOption;
    this.disabledOption = disabledOption;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetFavoritePharmacyModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetFavoritePharmacyModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, so the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.set_favorite_pharmacy_mode_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetFavoritePharmacyModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id naming the first
    // view not found, and the code after the block reports that name.
    missingId: {
      id = R.id.set_favorite_pharmacy_mode_sheet_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // The header is an included layout: it is found as a plain view and then wrapped in its
      // include's own binding.
      ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding header = ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding.bind(headerView);
      id = R.id.set_favorite_pharmacy_mode_sheet_enabled_option;
      android.widget.TextView enabledOption = ViewBindings.findChildViewById(rootView, id);
      if (enabledOption == null) {
        break missingId;
      }
      id = R.id.set_favorite_pharmacy_mode_sheet_disabled_option;
      android.widget.TextView disabledOption = ViewBindings.findChildViewById(rootView, id);
      if (disabledOption == null) {
        break missingId;
      }
      id = R.id.set_favorite_pharmacy_mode_sheet_confirm_button;
      android.widget.Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException here.
      return new SetFavoritePharmacyModeBinding((android.widget.LinearLayout) rootView, header, enabledOption, disabledOption, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
