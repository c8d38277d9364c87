/*
 * Binds the info_error layout: an info page's error message, shown as a text inside a
 * LinearLayout. inflate builds it, and bind finds the text under R.id.info_error_text or throws
 * with that id's name. InfoScreenBinding binds its included error layout through this same bind.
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
 * Binding for info_error: the tap-to-retry error of an info page.
 */
public final class InfoErrorBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  /**
   * The text view of the error message, found under R.id.info_error_text.
   */
  @NonNull
  public final android.widget.TextView errorText;

  private InfoErrorBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView errorText) {
    this.rootView = rootView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.info_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.info_error_text;
      android.widget.TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }
      // The root must be a LinearLayout; any other root type makes this cast throw.
      return new InfoErrorBinding((android.widget.LinearLayout) rootView, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
