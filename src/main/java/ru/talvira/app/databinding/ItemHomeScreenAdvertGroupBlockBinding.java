/*
 * Wraps an item_home_screen_advert_group_block layout whose root element is itself a ViewPager2.
 * getRoot and pager therefore return the same object. bind does no child lookup, only a null check
 * and a cast.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import ru.talvira.app.R;

public final class ItemHomeScreenAdvertGroupBlockBinding implements ViewBinding {
  @NonNull
  private final ViewPager2 rootView;

  @NonNull
  public final ViewPager2 pager;

  private ItemHomeScreenAdvertGroupBlockBinding(@NonNull ViewPager2 rootView,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeScreenAdvertGroupBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeScreenAdvertGroupBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. attachToParent set to true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_home_screen_advert_group_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeScreenAdvertGroupBlockBinding bind(@NonNull View rootView) {
    // Casting null would succeed and build a binding whose fields are null. This check throws a
    // NullPointerException with message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is the pager itself.
    return new ItemHomeScreenAdvertGroupBlockBinding((ViewPager2) rootView, (ViewPager2) rootView);
  }
}
