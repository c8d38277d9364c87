/*
 * Binds layout R.layout.o, which holds two product rows, a toolbar, four TextViews, a Flow helper
 * and a NestedScrollView under a ConstraintLayout root. Both product rows use the same binding
 * class, ItemMapOrderProductItemBinding, but wrap different subtrees, found under ids K and Oj.
 * Callers go through inflate, which delegates to bind, or call bind on an existing tree. bind
 * looks up nine ids in a fixed order, wraps the two product rows and the toolbar as nested
 * bindings, and throws on the first id it cannot find. As a result, a returned instance has all
 * ten fields set.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetDialogReplaceProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemMapOrderProductItemBinding firstProductItem;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final Flow flow;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final ItemMapOrderProductItemBinding secondProductItem;

  @NonNull
  public final TextView quaternaryText;

  /**
   * The parameter order follows the lookup order in bind, not the field declaration order. The
   * arguments at the call site must line up with this list.
   */
  private BottomSheetDialogReplaceProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemMapOrderProductItemBinding firstProductItem, @NonNull TextView primaryText,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull TextView secondaryText, @NonNull Flow flow, @NonNull NestedScrollView scrollView,
      @NonNull TextView tertiaryText, @NonNull ItemMapOrderProductItemBinding secondProductItem,
      @NonNull TextView quaternaryText) {
    this.rootView = rootView;
    this.firstProductItem = firstProductItem;
    this.primaryText = primaryText;
    this.toolbar = toolbar;
    this.secondaryText = secondaryText;
    this.flow = flow;
    this.scrollView = scrollView;
    this.tertiaryText = tertiaryText;
    this.secondProductItem = secondProductItem;
    this.quaternaryText = quaternaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogReplaceProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root ends up neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogReplaceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here only affects layout params. Attachment happens in the addView call
    // below, so the root returned by inflate is the layout's own ConstraintLayout.
    View root = inflater.inflate(R.layout.o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogReplaceProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids are checked in the order K, B1, G1, p2, H2, g4, aa, Oj, Yj. For example, if only the
    // second product row and the Yj text are absent, the search stops at Oj and that is the name
    // reported.
    missingId: {
      id = R.id.K;
      // findChildViewById searches below the root view, so children nested inside the scroll view
      // can still be found by id from here.
      View firstProductItem = ViewBindings.findChildViewById(rootView, id);
      if (firstProductItem == null) {
        break missingId;
      }
      // The first row's subtree is bound right away. Its binding object is kept only if every
      // later lookup also succeeds.
      ItemMapOrderProductItemBinding binding_firstProductItem = ItemMapOrderProductItemBinding.bind(firstProductItem);

      id = R.id.B1;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.G1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      id = R.id.p2;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.H2;
      // A Flow is a ConstraintLayout helper, but it sits in the tree as a view with an id. It is
      // found the same way as the TextViews, and the generic lookup result is cast to Flow.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.g4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.aa;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R.id.Oj;
      View secondProductItem = ViewBindings.findChildViewById(rootView, id);
      if (secondProductItem == null) {
        break missingId;
      }
      // This is the same binding class as the first row but a separate instance, so the two rows'
      // inner views never share fields.
      ItemMapOrderProductItemBinding binding_secondProductItem = ItemMapOrderProductItemBinding.bind(secondProductItem);

      id = R.id.Yj;
      TextView quaternaryText = ViewBindings.findChildViewById(rootView, id);
      if (quaternaryText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type fails here with
      // ClassCastException.
      return new BottomSheetDialogReplaceProductBinding((ConstraintLayout) rootView,
          binding_firstProductItem, primaryText, binding_toolbar, secondaryText, flow, scrollView,
          tertiaryText, binding_secondProductItem, quaternaryText);
    }
    // Reached only through a break. It converts the stored id to its resource name so the error
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
