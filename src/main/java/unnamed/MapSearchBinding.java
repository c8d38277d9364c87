package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.mapview.MapView;
import androidx.viewbinding.ViewBinding;

/**
 * Typed references to the views of one layout. bind either finds every required view or fails,
 * naming the first one missing.
 */
public final class MapSearchBinding implements ViewBinding {
    public final ImageView actionIconOne;
    public final ImageView actionIconThree;
    public final ImageView actionIconTwo;
    public final ImageView badgeIcon;
    public final ImageView badgeIconAlt;
    public final ImageView cardArrow;
    public final ImageView cardIcon;
    public final TextView cardSubtitle;
    public final TextView cardTitle;
    public final View bottomSheetView;
    public final ConstraintLayout contentLayout;
    public final SheetBinding sheetBinding;
    public final Group controlsGroup;
    public final CardBinding cardBinding;
    public final View divider;

    public final ImageView leadingIcon;

    public final ImageView topIcon;
    public final ImageView promoIcon;

    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout filterLayout;
    public final ConstraintLayout footerLayout;

    public final ConstraintLayout promoLayout;
    public final ConstraintLayout sortLayout;
    public final ConstraintLayout rootLayout;

    public final TextView emptyText;
    public final TextView resultCountText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView badgeText;
    public final EditText searchInput;

    public final FrameLayout mapContainer;
    public final RecyclerView resultsList;
    public final MapView mapView;
    public final Flow tagFlow;
    public final ImageView footerIcon;
    public final ImageView tagIconOne;
    public final ImageView tagIconTwo;

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent.
     */
    public static MapSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Fields are stored as given. Nothing is checked for null here; that happens only in bind.
     */
    public MapSearchBinding(ConstraintLayout rootLayout, ImageView topIcon, ConstraintLayout contentLayout, View divider, ImageView leadingIcon, TextView titleText, TextView subtitleText, ImageView actionIconOne, ImageView actionIconTwo, ImageView actionIconThree, ConstraintLayout filterLayout, ConstraintLayout sortLayout, TextView resultCountText, EditText searchInput, TextView emptyText, RecyclerView resultsList, FrameLayout mapContainer, View bottomSheetView, SheetBinding sheetBinding, MapView mapView, Group controlsGroup, CardBinding cardBinding, ImageView cardIcon, TextView cardTitle, TextView cardSubtitle, ImageView cardArrow, TextView badgeText, ConstraintLayout badgeLayout, ImageView badgeIcon, ImageView badgeIconAlt, ConstraintLayout promoLayout, ImageView promoIcon, ConstraintLayout footerLayout, ImageView footerIcon, Flow tagFlow, ImageView tagIconOne, ImageView tagIconTwo) {
        this.rootLayout = rootLayout;
        this.topIcon = topIcon;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionIconOne = actionIconOne;
        this.actionIconTwo = actionIconTwo;
        this.actionIconThree = actionIconThree;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.resultCountText = resultCountText;
        this.searchInput = searchInput;
        this.emptyText = emptyText;
        this.resultsList = resultsList;
        this.mapContainer = mapContainer;
        this.bottomSheetView = bottomSheetView;
        this.sheetBinding = sheetBinding;
        this.mapView = mapView;
        this.controlsGroup = controlsGroup;
        this.cardBinding = cardBinding;
        this.cardIcon = cardIcon;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardArrow = cardArrow;
        this.badgeText = badgeText;
        this.badgeLayout = badgeLayout;
        this.badgeIcon = badgeIcon;
        this.badgeIconAlt = badgeIconAlt;
        this.promoLayout = promoLayout;
        this.promoIcon = promoIcon;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.tagFlow = tagFlow;
        this.tagIconOne = tagIconOne;
        this.tagIconTwo = tagIconTwo;
    }

    /**
     * Lookups run in this fixed sequence, not in id order, so the view reported is the first
     * missing one in this sequence. Several views only have to exist and are not kept.
     */
    public static MapSearchBinding bind(View view) {
        int id;
        // Each lookup records its id first so a missing view can be reported by name.
        missingView:
        {
            id = 2131361874;
            ImageView topIcon = (ImageView) ViewLookup.findView(view, 2131361874);
            if (topIcon == null) break missingView;
            id = 2131361893;
            // This Flow only has to exist. tagFlow is a separate lookup with another id.
            if ((Flow) ViewLookup.findView(view, 2131361893) == null) break missingView;
            id = 2131362047;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findView(view, 2131362047);
            if (contentLayout == null) break missingView;
            id = 2131362048;
            View divider = ViewLookup.findView(view, 2131362048);
            if (divider == null) break missingView;
            id = 2131362075;
            ImageView leadingIcon = (ImageView) ViewLookup.findView(view, 2131362075);
            if (leadingIcon == null) break missingView;
            id = 2131362112;
            TextView titleText = (TextView) ViewLookup.findView(view, 2131362112);
            if (titleText == null) break missingView;
            id = 2131362168;
            // This view is required to exist but is not kept.
            if ((LinearLayout) ViewLookup.findView(view, 2131362168) == null) break missingView;
            id = 2131362198;
            TextView subtitleText = (TextView) ViewLookup.findView(view, 2131362198);
            if (subtitleText == null) break missingView;
            id = 2131362223;
            ImageView actionIconOne = (ImageView) ViewLookup.findView(view, 2131362223);
            if (actionIconOne == null) break missingView;
            id = 2131362244;
            ImageView actionIconTwo = (ImageView) ViewLookup.findView(view, 2131362244);
            if (actionIconTwo == null) break missingView;
            id = 2131362435;
            ImageView actionIconThree = (ImageView) ViewLookup.findView(view, 2131362435);
            if (actionIconThree == null) break missingView;
            id = 2131362437;
            ConstraintLayout filterLayout = (ConstraintLayout) ViewLookup.findView(view, 2131362437);
            if (filterLayout == null) break missingView;
            id = 2131362438;
            ConstraintLayout sortLayout = (ConstraintLayout) ViewLookup.findView(view, 2131362438);
            if (sortLayout == null) break missingView;
            id = 2131362445;
            TextView resultCountText = (TextView) ViewLookup.findView(view, 2131362445);
            if (resultCountText == null) break missingView;
            id = 2131362446;
            if ((TextView) ViewLookup.findView(view, 2131362446) == null) break missingView;
            id = 2131362560;
            EditText searchInput = (EditText) ViewLookup.findView(view, 2131362560);
            if (searchInput == null) break missingView;
            id = 2131362573;
            TextView emptyText = (TextView) ViewLookup.findView(view, 2131362573);
            if (emptyText == null) break missingView;
            id = 2131362581;
            RecyclerView resultsList = (RecyclerView) ViewLookup.findView(view, 2131362581);
            if (resultsList == null) break missingView;
            id = 2131362773;
            FrameLayout mapContainer = (FrameLayout) ViewLookup.findView(view, 2131362773);
            if (mapContainer == null) break missingView;
            id = 2131362774;
            View bottomSheetView = ViewLookup.findView(view, 2131362774);
            if (bottomSheetView == null) break missingView;
            id = 2131362813;
            // The sheet's root view is not stored itself; only the binding built from it is.
            View sheetView = ViewLookup.findView(view, 2131362813);
            if (sheetView == null) break missingView;
            // The nested binding is built only after its view is known to exist. Anything it
            // throws passes straight out of this method.
            SheetBinding sheetBinding = SheetBinding.bind(sheetView);
            id = 2131362814;
            // This view is required to exist but is not kept.
            if ((CoordinatorLayout) ViewLookup.findView(view, 2131362814) == null) break missingView;
            id = 2131362811;
            MapView mapView = (MapView) ViewLookup.findView(view, 2131362811);
            if (mapView == null) break missingView;
            id = 2131362909;
            Group controlsGroup = (Group) ViewLookup.findView(view, 2131362909);
            if (controlsGroup == null) break missingView;
            id = 2131362913;
            if ((TextView) ViewLookup.findView(view, 2131362913) == null) break missingView;
            id = 2131363149;
            View cardView = ViewLookup.findView(view, 2131363149);
            if (cardView == null) break missingView;
            // As with the sheet, CardBinding is built only once its view has been found.
            CardBinding cardBinding = CardBinding.bind(cardView);
            id = 2131363156;
            ImageView cardIcon = (ImageView) ViewLookup.findView(view, 2131363156);
            if (cardIcon == null) break missingView;
            id = 2131363201;
            TextView cardTitle = (TextView) ViewLookup.findView(view, 2131363201);
            if (cardTitle == null) break missingView;
            id = 2131363202;
            TextView cardSubtitle = (TextView) ViewLookup.findView(view, 2131363202);
            if (cardSubtitle == null) break missingView;
            id = 2131363203;
            ImageView cardArrow = (ImageView) ViewLookup.findView(view, 2131363203);
            if (cardArrow == null) break missingView;
            id = 2131363228;
            TextView badgeText = (TextView) ViewLookup.findView(view, 2131363228);
            if (badgeText == null) break missingView;
            id = 2131363284;
            ConstraintLayout badgeLayout = (ConstraintLayout) ViewLookup.findView(view, 2131363284);
            if (badgeLayout == null) break missingView;
            id = 2131363355;
            ImageView badgeIcon = (ImageView) ViewLookup.findView(view, 2131363355);
            if (badgeIcon == null) break missingView;
            id = 2131363429;
            ImageView badgeIconAlt = (ImageView) ViewLookup.findView(view, 2131363429);
            if (badgeIconAlt == null) break missingView;
            id = 2131363652;
            ConstraintLayout promoLayout = (ConstraintLayout) ViewLookup.findView(view, 2131363652);
            if (promoLayout == null) break missingView;
            id = 2131363690;
            ImageView promoIcon = (ImageView) ViewLookup.findView(view, 2131363690);
            if (promoIcon == null) break missingView;
            id = 2131363778;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewLookup.findView(view, 2131363778);
            if (footerLayout == null) break missingView;
            id = 2131363779;
            ImageView footerIcon = (ImageView) ViewLookup.findView(view, 2131363779);
            if (footerIcon == null) break missingView;
            id = 2131363780;
            if ((ImageView) ViewLookup.findView(view, 2131363780) == null) break missingView;
            id = 2131363809;
            Flow tagFlow = (Flow) ViewLookup.findView(view, 2131363809);
            if (tagFlow == null) break missingView;
            id = 2131363810;
            ImageView tagIconOne = (ImageView) ViewLookup.findView(view, 2131363810);
            if (tagIconOne == null) break missingView;
            id = 2131363811;
            ImageView tagIconTwo = (ImageView) ViewLookup.findView(view, 2131363811);
            if (tagIconTwo == null) break missingView;
            // The root itself is cast to ConstraintLayout. A root of another type throws
            // ClassCastException even when every child is present.
            return new MapSearchBinding((ConstraintLayout) view, topIcon, contentLayout, divider, leadingIcon,
                    titleText, subtitleText, actionIconOne, actionIconTwo, actionIconThree, filterLayout, sortLayout,
                    resultCountText, searchInput, emptyText, resultsList, mapContainer, bottomSheetView, sheetBinding,
                    mapView, controlsGroup, cardBinding, cardIcon, cardTitle, cardSubtitle, cardArrow, badgeText,
                    badgeLayout, badgeIcon, badgeIconAlt, promoLayout, promoIcon, footerLayout, footerIcon, tagFlow,
                    tagIconOne, tagIconTwo);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns that id into a readable name.
        ErrorHelper.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // Reached only if fail returns, in which case callers get null instead of a binding.
        return null;
    }

    public static MapSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets parent supply layout params while leaving the
        // attach to the step below.
        View view = inflater.inflate(2131558984, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            // The view is added before bind runs, so a missing-view failure leaves it attached to
            // parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
