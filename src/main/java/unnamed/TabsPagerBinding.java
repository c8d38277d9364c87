/*
 * View binding for a layout with tabs over a ViewPager2. inflate creates the layout, and bind
 * finds every required child by id and stops at the first one missing. The resulting fields give
 * direct access to the app bar image binding, the toolbar binding, the tab layout, the pager and a
 * frame container.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class TabsPagerBinding implements RootViewProvider {

    /**
     * Built by ImageBinding.bind from the first child looked up.
     */
    public final ImageBinding appBarBinding;

    public final FrameLayout container;

    public final ConstraintLayout rootView;

    public final LoadingStateBinding toolbarBinding;

    public final TabLayout tabLayout;

    public final ViewPager2 tabViewPager;

    public TabsPagerBinding(ConstraintLayout constraintLayout, ImageBinding binding, LoadingStateBinding binding2, TabLayout tabLayout2, ViewPager2 viewPager, FrameLayout frameLayout) {
        this.rootView = constraintLayout;
        this.appBarBinding = binding;
        this.toolbarBinding = binding2;
        this.tabLayout = tabLayout2;
        this.tabViewPager = viewPager;
        this.container = frameLayout;
    }

    public static TabsPagerBinding bind(View view) {
        // id is updated before every lookup, so the failure message below names the first required
        // view that was not found.
        int id = 2131362075;
        View appBarRoot = ViewFinder.findChildView(view, 2131362075);
        if (appBarRoot != null) {
            ImageBinding binding = ImageBinding.bind(appBarRoot);
            id = 2131362645;
            // The app bar layout, one frame layout and a text view are only checked for presence
            // and are not stored.
            if (((AppBarLayout) ViewFinder.findChildView(view, 2131362645)) != null) {
                id = 2131362770;
                View toolbarRoot = ViewFinder.findChildView(view, 2131362770);
                if (toolbarRoot != null) {
                    LoadingStateBinding bind = LoadingStateBinding.bind(toolbarRoot);
                    id = 2131363046;
                    TabLayout tabLayout = (TabLayout) ViewFinder.findChildView(view, 2131363046);
                    if (tabLayout != null) {
                        id = 2131363047;
                        if (((FrameLayout) ViewFinder.findChildView(view, 2131363047)) != null) {
                            id = 2131363393;
                            ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(view, 2131363393);
                            if (viewPager2 != null) {
                                id = 2131363639;
                                if (((TextView) ViewFinder.findChildView(view, 2131363639)) != null) {
                                    id = 2131363652;
                                    FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildView(view, 2131363652);
                                    if (frameLayout != null) {
                                        // All eight lookups succeeded here; the top view must be a
                                        // ConstraintLayout, or this cast throws.
                                        return new TabsPagerBinding((ConstraintLayout) view, binding, bind, tabLayout, viewPager2, frameLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message carries the resource name for that id.
        Errors.nullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        return null;
    }

    public static TabsPagerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static TabsPagerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false, so the parent only supplies layout params. When z is true the
        // view is added by hand, which requires a non-null viewGroup.
        View viewInflate = layoutInflater.inflate(2131559021, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
