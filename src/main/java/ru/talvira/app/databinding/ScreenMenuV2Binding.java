package ru.talvira.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Holds direct references to every view of the menu screen layout, so callers avoid repeated
 * lookups. Instances come only from bind, which throws rather than leave any field null. Every
 * field is final and is set once in the constructor.
 */
public final class ScreenMenuV2Binding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appBarContent;
    @NonNull
    public final android.widget.ImageView appBarImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView appBarRecyclerView;
    @NonNull
    public final android.widget.FrameLayout appBarFrame;
    @NonNull
    public final android.widget.TextView appBarText;
    @NonNull
    public final android.widget.ImageView appBarIcon;
    @NonNull
    public final android.widget.HorizontalScrollView appBarScroll;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout appBarContainer;
    @NonNull
    public final ru.talvira.app.ui.CollapsibleToolbar toolbar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarContent;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final android.widget.FrameLayout captionFrame;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh;
    @NonNull
    public final android.widget.ImageView firstItemIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstItemLayout;
    @NonNull
    public final android.widget.ImageView firstItemArrow;
    @NonNull
    public final android.widget.TextView firstItemText;
    @NonNull
    public final ru.talvira.app.databinding.WidgetLoadingBinding widgetLoading;
    @NonNull
    public final android.widget.ImageView secondItemIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondItemLayout;
    @NonNull
    public final android.widget.ImageView secondItemArrow;
    @NonNull
    public final android.widget.TextView secondItemText;
    @NonNull
    public final android.widget.ImageView thirdItemIcon;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdItemLayout;
    @NonNull
    public final android.widget.TextView thirdItemText;
    @NonNull
    public final android.widget.ImageView thirdItemArrow;
    @NonNull
    public final android.widget.LinearLayout menuItems;
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout secondAppBar;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondAppBarContent;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView secondRecyclerView;
    @NonNull
    public final android.widget.FrameLayout secondFrame;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondContainer;
    @NonNull
    public final ru.talvira.app.ui.CollapsibleToolbar secondToolbar;
    @NonNull
    public final android.widget.TextView secondTitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    /**
     * Private, so bind is the only way to get an instance, and bind passes only views it has
     * found. Parameter order follows the field list. Several arguments share a type (TextView,
     * ImageView, ConstraintLayout), so swapping two of them in the call would still compile but
     * wire the wrong view to a field.
     */
    private ScreenMenuV2Binding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull com.google.android.material.appbar.AppBarLayout appBar,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout appBarContent,
        @NonNull android.widget.ImageView appBarImage,
        @NonNull androidx.recyclerview.widget.RecyclerView appBarRecyclerView,
        @NonNull android.widget.FrameLayout appBarFrame, @NonNull android.widget.TextView appBarText,
        @NonNull android.widget.ImageView appBarIcon,
        @NonNull android.widget.HorizontalScrollView appBarScroll,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout appBarContainer,
        @NonNull ru.talvira.app.ui.CollapsibleToolbar toolbar,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout toolbarContent,
        @NonNull android.widget.TextView captionText, @NonNull android.widget.FrameLayout captionFrame,
        @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh,
        @NonNull android.widget.ImageView firstItemIcon,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout firstItemLayout,
        @NonNull android.widget.ImageView firstItemArrow, @NonNull android.widget.TextView firstItemText,
        @NonNull ru.talvira.app.databinding.WidgetLoadingBinding widgetLoading,
        @NonNull android.widget.ImageView secondItemIcon,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout secondItemLayout,
        @NonNull android.widget.ImageView secondItemArrow, @NonNull android.widget.TextView secondItemText,
        @NonNull android.widget.ImageView thirdItemIcon,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout thirdItemLayout,
        @NonNull android.widget.TextView thirdItemText, @NonNull android.widget.ImageView thirdItemArrow,
        @NonNull android.widget.LinearLayout menuItems,
        @NonNull com.google.android.material.appbar.AppBarLayout secondAppBar,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout secondAppBarContent,
        @NonNull androidx.recyclerview.widget.RecyclerView secondRecyclerView,
        @NonNull android.widget.FrameLayout secondFrame, @NonNull android.widget.ImageView secondImage,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout secondContainer,
        @NonNull ru.talvira.app.ui.CollapsibleToolbar secondToolbar,
        @NonNull android.widget.TextView secondTitleText, @NonNull android.widget.TextView titleText,
        @NonNull android.widget.TextView subtitleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarContent = appBarContent;
        this.appBarImage = appBarImage;
        this.appBarRecyclerView = appBarRecyclerView;
        this.appBarFrame = appBarFrame;
        this.appBarText = appBarText;
        this.appBarIcon = appBarIcon;
        this.appBarScroll = appBarScroll;
        this.appBarContainer = appBarContainer;
        this.toolbar = toolbar;
        this.toolbarContent = toolbarContent;
        this.captionText = captionText;
        this.captionFrame = captionFrame;
        this.layoutRefresh = layoutRefresh;
        this.firstItemIcon = firstItemIcon;
        this.firstItemLayout = firstItemLayout;
        this.firstItemArrow = firstItemArrow;
        this.firstItemText = firstItemText;
        this.widgetLoading = widgetLoading;
        this.secondItemIcon = secondItemIcon;
        this.secondItemLayout = secondItemLayout;
        this.secondItemArrow = secondItemArrow;
        this.secondItemText = secondItemText;
        this.thirdItemIcon = thirdItemIcon;
        this.thirdItemLayout = thirdItemLayout;
        this.thirdItemText = thirdItemText;
        this.thirdItemArrow = thirdItemArrow;
        this.menuItems = menuItems;
        this.secondAppBar = secondAppBar;
        this.secondAppBarContent = secondAppBarContent;
        this.secondRecyclerView = secondRecyclerView;
        this.secondFrame = secondFrame;
        this.secondImage = secondImage;
        this.secondContainer = secondContainer;
        this.secondToolbar = secondToolbar;
        this.secondTitleText = secondTitleText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent. Because the parent is null, LayoutInflater does not apply
     * the root's layout_ attributes from the XML, and the view is attached nowhere.
     */
    @NonNull
    public static ScreenMenuV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToParent false and adds the view afterwards. If asked to attach,
     * LayoutInflater.inflate would return the parent instead of the layout's own root, and bind
     * needs that root. The parent is still passed so the root gets layout params generated by it.
     * When attachToParent is true, parent must be non-null or addView throws NullPointerException.
     */
    @NonNull
    public static ScreenMenuV2Binding inflate(@NonNull android.view.LayoutInflater inflater,
        @Nullable android.view.ViewGroup parent, boolean attachToParent) {
        android.view.View root = inflater.inflate(R.layout.q5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves every required child by id and fails on the first one that is absent. Lookups run
     * in a fixed order, so when several views are missing only the first in this sequence is
     * reported.
     */
    @NonNull
    public static ScreenMenuV2Binding bind(@NonNull android.view.View rootView) {
        // Holds the id of the lookup in progress. It is set before each search so the error after
        // the block names exactly the view that was not found.
        int id;
        // Any break leaves this block and falls through to the throw below. The only normal exit
        // is the return at its end.
        missingId: {
            id = R.id.j0;
            com.google.android.material.appbar.AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            id = R.id.k0;
            androidx.constraintlayout.widget.ConstraintLayout appBarContent = ViewBindings.findChildViewById(rootView, id);
            if (appBarContent == null) {
                break missingId;
            }
            id = R.id.l0;
            android.widget.ImageView appBarImage = ViewBindings.findChildViewById(rootView, id);
            if (appBarImage == null) {
                break missingId;
            }
            id = R.id.m0;
            androidx.recyclerview.widget.RecyclerView appBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (appBarRecyclerView == null) {
                break missingId;
            }
            id = R.id.n0;
            android.widget.FrameLayout appBarFrame = ViewBindings.findChildViewById(rootView, id);
            if (appBarFrame == null) {
                break missingId;
            }
            id = R.id.o0;
            android.widget.TextView appBarText = ViewBindings.findChildViewById(rootView, id);
            if (appBarText == null) {
                break missingId;
            }
            id = R.id.p0;
            android.widget.ImageView appBarIcon = ViewBindings.findChildViewById(rootView, id);
            if (appBarIcon == null) {
                break missingId;
            }
            id = R.id.q0;
            android.widget.HorizontalScrollView appBarScroll = ViewBindings.findChildViewById(rootView, id);
            if (appBarScroll == null) {
                break missingId;
            }
            id = R.id.r0;
            androidx.constraintlayout.widget.ConstraintLayout appBarContainer = ViewBindings.findChildViewById(rootView, id);
            if (appBarContainer == null) {
                break missingId;
            }
            id = R.id.s0;
            ru.talvira.app.ui.CollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.t0;
            androidx.constraintlayout.widget.ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContent == null) {
                break missingId;
            }
            id = R.id.r1;
            android.widget.TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }
            id = R.id.s1;
            android.widget.FrameLayout captionFrame = ViewBindings.findChildViewById(rootView, id);
            if (captionFrame == null) {
                break missingId;
            }
            id = R.id.f4;
            androidx.swiperefreshlayout.widget.SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
            if (layoutRefresh == null) {
                break missingId;
            }
            id = R.id.O8;
            android.widget.ImageView firstItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstItemIcon == null) {
                break missingId;
            }
            id = R.id.P8;
            androidx.constraintlayout.widget.ConstraintLayout firstItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstItemLayout == null) {
                break missingId;
            }
            id = R.id.Q8;
            android.widget.ImageView firstItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (firstItemArrow == null) {
                break missingId;
            }
            id = R.id.R8;
            android.widget.TextView firstItemText = ViewBindings.findChildViewById(rootView, id);
            if (firstItemText == null) {
                break missingId;
            }
            // The included loading widget is found as a plain View and handed to
            // WidgetLoadingBinding.bind. The field therefore exposes a nested binding rather than
            // the view itself.
            id = R.id.n9;
            View widgetLoading = ViewBindings.findChildViewById(rootView, id);
            if (widgetLoading == null) {
                break missingId;
            }
            // This runs before the remaining lookups. Anything WidgetLoadingBinding.bind throws
            // surfaces before a later missing id in this layout could be reported.
            ru.talvira.app.databinding.WidgetLoadingBinding binding_widgetLoading = ru.talvira.app.databinding.WidgetLoadingBinding.bind(widgetLoading);
            id = R.id.H9;
            android.widget.ImageView secondItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondItemIcon == null) {
                break missingId;
            }
            id = R.id.I9;
            androidx.constraintlayout.widget.ConstraintLayout secondItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondItemLayout == null) {
                break missingId;
            }
            id = R.id.J9;
            android.widget.ImageView secondItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (secondItemArrow == null) {
                break missingId;
            }
            id = R.id.K9;
            android.widget.TextView secondItemText = ViewBindings.findChildViewById(rootView, id);
            if (secondItemText == null) {
                break missingId;
            }
            id = R.id.nc;
            android.widget.ImageView thirdItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemIcon == null) {
                break missingId;
            }
            id = R.id.oc;
            androidx.constraintlayout.widget.ConstraintLayout thirdItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemLayout == null) {
                break missingId;
            }
            id = R.id.pc;
            android.widget.TextView thirdItemText = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemText == null) {
                break missingId;
            }
            id = R.id.qc;
            android.widget.ImageView thirdItemArrow = ViewBindings.findChildViewById(rootView, id);
            if (thirdItemArrow == null) {
                break missingId;
            }
            id = R.id.wc;
            android.widget.LinearLayout menuItems = ViewBindings.findChildViewById(rootView, id);
            if (menuItems == null) {
                break missingId;
            }
            id = R.id.Fk;
            com.google.android.material.appbar.AppBarLayout secondAppBar = ViewBindings.findChildViewById(rootView, id);
            if (secondAppBar == null) {
                break missingId;
            }
            id = R.id.Gk;
            androidx.constraintlayout.widget.ConstraintLayout secondAppBarContent = ViewBindings.findChildViewById(rootView, id);
            if (secondAppBarContent == null) {
                break missingId;
            }
            id = R.id.Hk;
            androidx.recyclerview.widget.RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (secondRecyclerView == null) {
                break missingId;
            }
            id = R.id.Ik;
            android.widget.FrameLayout secondFrame = ViewBindings.findChildViewById(rootView, id);
            if (secondFrame == null) {
                break missingId;
            }
            id = R.id.Jk;
            android.widget.ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }
            id = R.id.Kk;
            androidx.constraintlayout.widget.ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }
            id = R.id.Lk;
            ru.talvira.app.ui.CollapsibleToolbar secondToolbar = ViewBindings.findChildViewById(rootView, id);
            if (secondToolbar == null) {
                break missingId;
            }
            id = R.id.Mk;
            android.widget.TextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
            if (secondTitleText == null) {
                break missingId;
            }
            id = R.id.tl;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.ul;
            android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast happens only after all children were found. A root that is not a
            // ConstraintLayout throws ClassCastException instead of the missing-id error. Argument
            // order must match the constructor, not the lookup order above.
            return new ScreenMenuV2Binding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appBar,
                appBarContent, appBarImage, appBarRecyclerView, appBarFrame, appBarText, appBarIcon,
                appBarScroll, appBarContainer, toolbar, toolbarContent, captionText, captionFrame,
                layoutRefresh, firstItemIcon, firstItemLayout, firstItemArrow, firstItemText,
                binding_widgetLoading, secondItemIcon, secondItemLayout, secondItemArrow, secondItemText,
                thirdItemIcon, thirdItemLayout, thirdItemText, thirdItemArrow, menuItems, secondAppBar,
                secondAppBarContent, secondRecyclerView, secondFrame, secondImage, secondContainer,
                secondToolbar, secondTitleText, titleText, subtitleText);
        }
        // Turns the numeric id into its "package:type/name" resource name for the message. An id
        // unknown to these resources makes getResourceName throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException rather than returning null. A layout that lacks a
        // required view fails at binding time instead of at the first use of the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
