/*
 * Wraps the inflated sheet_legal_info layout as a ViewBinding holding its LinearLayout root, the
 * header, the title and the details text. inflate creates the layout and hands the root to bind.
 * bind finds the three views by id, in that order, and stops at the first missing one with a
 * NullPointerException naming it. The header view is not kept as a plain view but wrapped in the
 * bottom-sheet toolbar's own binding class, so callers reach its root and parts through that
 * binding.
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
 * Binding for sheet_legal_info: the advertiser sheet (LegalInfoSheet).
 */
public final class LegalInfoSheetBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding header;
  @NonNull
  public final android.widget.TextView titleText;
  @NonNull
  public final android.widget.TextView detailsText;

  private LegalInfoSheetBinding(@NonNull android.widget.LinearLayout rootView, @NonNull ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding header, @NonNull android.widget.TextView titleText, @NonNull android.widget.TextView detailsText) {
    this.rootView = rootView;
    this.header = header;
    this.titleText = titleText;
    this.detailsText = detailsText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LegalInfoSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LegalInfoSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sheet_legal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LegalInfoSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The header is found first and wrapped at once, before the title and details are searched.
      id = R.id.sheet_legal_info_header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding header = ru.talvira.app.databinding.ComponentBottomsheetToolbarButtonEndCancelBinding.bind(headerView);
      id = R.id.sheet_legal_info_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.sheet_legal_info_details;
      android.widget.TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }
      return new LegalInfoSheetBinding((android.widget.LinearLayout) rootView, header, titleText, detailsText);
    }
    // id holds the id of the lookup that failed, since each break leaves the block before id is
    // changed again.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
