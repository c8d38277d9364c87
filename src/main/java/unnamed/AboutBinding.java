/*
 * Holds the toolbar and documents text of about_screen under a LinearLayout root. inflate inflates
 * the layout, adds it to the parent if asked, then hands it to bind. bind looks up each required
 * child in field order and throws NullPointerException naming the first one it cannot find.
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
 * Binding for about_screen: the About screen: toolbar and the company details.
 */
public final class AboutBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;
  @NonNull
  public final android.widget.TextView documentsText;

  /**
   * Private, so bind is the only way to build it, and bind has already checked every view.
   */
  private AboutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull androidx.appcompat.widget.Toolbar toolbar, @NonNull android.widget.TextView documentsText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.documentsText = documentsText;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but not attaching makes inflate return the layout's own root rather than
    // the parent. bind needs that root, which it casts to LinearLayout.
    View root = inflater.inflate(R.layout.about_screen, parent, false);
    // attachToParent set to true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, leaving id set to the view that was
    // missing.
    missingId: {
      id = R.id.about_toolbar;
      androidx.appcompat.widget.Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.about_documents_text;
      android.widget.TextView documentsText = ViewBindings.findChildViewById(rootView, id);
      if (documentsText == null) {
        break missingId;
      }
      return new AboutBinding((android.widget.LinearLayout) rootView, toolbar, documentsText);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
