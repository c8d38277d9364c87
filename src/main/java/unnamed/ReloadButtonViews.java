/*
 * Binds a layout whose root is itself a single button. The binding therefore holds no child views,
 * and bind only casts the given view.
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
 * Binding for promo_code_reload_button: the reload button of PromoCodeScreen.
 */
public final class ReloadButtonViews implements ViewBinding {
  @NonNull
  private final android.widget.Button rootView;


  /**
   * Private: instances are made only by bind.
   */
  private ReloadButtonViews(@NonNull android.widget.Button rootView) {
    this.rootView = rootView;

  }

  @Override
  @NonNull
  public android.widget.Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadButtonViews inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadButtonViews inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout parameters and attached only on request.
    View root = inflater.inflate(R.layout.promo_code_reload_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadButtonViews bind(@NonNull View rootView) {
    // No lookups are needed; a root that is not a Button fails here with ClassCastException.
    return new ReloadButtonViews((android.widget.Button) rootView);
  }
}
