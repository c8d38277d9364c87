/*
 * Wraps a view tree built from layout R.layout.m in a ConstraintLayout root, a nested toolbar
 * binding and five TextViews, all held in final fields. Both inflate methods end in bind, and a
 * caller that already holds an inflated tree can call bind directly. bind looks up each child by
 * id in a fixed order and throws on the first one it cannot find. So an instance that is returned
 * always has every field set.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetDialogDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final TextView quaternaryText;

  @NonNull
  public final TextView quinaryText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private BottomSheetDialogDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView tertiaryText,
      @NonNull TextView quaternaryText, @NonNull TextView quinaryText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.quaternaryText = quaternaryText;
    this.quinaryText = quinaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_* attributes get no parent to resolve against,
    // and the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. A non-null parent still
    // supplies layout params, and the addView below does the attaching. With attachToRoot true,
    // inflate would return the parent rather than this layout's root.
    View root = inflater.inflate(R.layout.m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id is stored before each search, so after a break it holds exactly the id that failed.
    // For example, if the views for I1 and O1 are both absent, the search stops at I1 and only
    // that name reaches the message.
    missingId: {
      id = R.id.G1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar subtree found under G1 is handed to its own binding class, so its inner views
      // are reached through this nested object rather than through fields here.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      id = R.id.I1;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.O1;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.ba;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.ca;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView quinaryText = ViewBindings.findChildViewById(rootView, id);
      if (quinaryText == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other view type throws
      // ClassCastException at this point.
      return new BottomSheetDialogDetailsBinding((ConstraintLayout) rootView, binding_toolbar,
          primaryText, secondaryText, tertiaryText, quaternaryText, quinaryText);
    }
    // Turns the numeric id back into its full resource name for the message. This throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
