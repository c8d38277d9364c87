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
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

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
    // Views the map screen (AMapV2Screen) binds; looked up after the constructor in bind.
    public View headerLayout;
    public View searchContainer;
    public View searchButton;
    public View addressResetButton;
    public RecyclerView pharmacyPreview;
    public View errorOverlay;
    public View resetFiltersButton;
    public View detectLocationButton;
    public View priceFilterContainer;
    public View mapHintButton;
    public View bottomPanel;
    public View backButton;
    public View pharmacyListButton;
    public View zoomInButton;
    public View zoomOutButton;
    public View infoButton;
    public View dataSourceWarning;
    public ImageView emptyStateImage;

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
            ImageView topIcon = (ImageView) ViewBindings.findChildViewById(view, 2131361874);
            if (topIcon == null) break missingView;
            id = 2131361893;
            // This Flow only has to exist. tagFlow is a separate lookup with another id.
            if ((Flow) ViewBindings.findChildViewById(view, 2131361893) == null) break missingView;
            id = 2131362047;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362047);
            if (contentLayout == null) break missingView;
            id = 2131362048;
            View divider = ViewBindings.findChildViewById(view, 2131362048);
            if (divider == null) break missingView;
            id = 2131362075;
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, 2131362075);
            if (leadingIcon == null) break missingView;
            id = 2131362112;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, 2131362112);
            if (titleText == null) break missingView;
            id = 2131362168;
            // This view is required to exist but is not kept.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131362168) == null) break missingView;
            id = 2131362198;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, 2131362198);
            if (subtitleText == null) break missingView;
            id = 2131362223;
            ImageView actionIconOne = (ImageView) ViewBindings.findChildViewById(view, 2131362223);
            if (actionIconOne == null) break missingView;
            id = 2131362244;
            ImageView actionIconTwo = (ImageView) ViewBindings.findChildViewById(view, 2131362244);
            if (actionIconTwo == null) break missingView;
            id = 2131362435;
            ImageView actionIconThree = (ImageView) ViewBindings.findChildViewById(view, 2131362435);
            if (actionIconThree == null) break missingView;
            id = 2131362437;
            ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362437);
            if (filterLayout == null) break missingView;
            id = 2131362438;
            ConstraintLayout sortLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362438);
            if (sortLayout == null) break missingView;
            id = 2131362445;
            TextView resultCountText = (TextView) ViewBindings.findChildViewById(view, 2131362445);
            if (resultCountText == null) break missingView;
            id = 2131362446;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362446) == null) break missingView;
            id = 2131362560;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, 2131362560);
            if (searchInput == null) break missingView;
            id = 2131362573;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, 2131362573);
            if (emptyText == null) break missingView;
            id = 2131362581;
            RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(view, 2131362581);
            if (resultsList == null) break missingView;
            id = 2131362773;
            FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, 2131362773);
            if (mapContainer == null) break missingView;
            id = 2131362774;
            View bottomSheetView = ViewBindings.findChildViewById(view, 2131362774);
            if (bottomSheetView == null) break missingView;
            id = 2131362813;
            // The sheet's root view is not stored itself; only the binding built from it is.
            View sheetView = ViewBindings.findChildViewById(view, 2131362813);
            if (sheetView == null) break missingView;
            // The nested binding is built only after its view is known to exist. Anything it
            // throws passes straight out of this method.
            SheetBinding sheetBinding = SheetBinding.bind(sheetView);
            id = 2131362814;
            // This view is required to exist but is not kept.
            if ((CoordinatorLayout) ViewBindings.findChildViewById(view, 2131362814) == null) break missingView;
            id = 2131362811;
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, 2131362811);
            if (mapView == null) break missingView;
            id = 2131362909;
            Group controlsGroup = (Group) ViewBindings.findChildViewById(view, 2131362909);
            if (controlsGroup == null) break missingView;
            id = 2131362913;
            if ((TextView) ViewBindings.findChildViewById(view, 2131362913) == null) break missingView;
            id = 2131363149;
            View cardView = ViewBindings.findChildViewById(view, 2131363149);
            if (cardView == null) break missingView;
            // As with the sheet, CardBinding is built only once its view has been found.
            CardBinding cardBinding = CardBinding.bind(cardView);
            id = 2131363156;
            ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363156);
            if (cardIcon == null) break missingView;
            id = 2131363201;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(view, 2131363201);
            if (cardTitle == null) break missingView;
            id = 2131363202;
            TextView cardSubtitle = (TextView) ViewBindings.findChildViewById(view, 2131363202);
            if (cardSubtitle == null) break missingView;
            id = 2131363203;
            ImageView cardArrow = (ImageView) ViewBindings.findChildViewById(view, 2131363203);
            if (cardArrow == null) break missingView;
            id = 2131363228;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(view, 2131363228);
            if (badgeText == null) break missingView;
            id = 2131363284;
            ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363284);
            if (badgeLayout == null) break missingView;
            id = 2131363355;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363355);
            if (badgeIcon == null) break missingView;
            id = 2131363429;
            ImageView badgeIconAlt = (ImageView) ViewBindings.findChildViewById(view, 2131363429);
            if (badgeIconAlt == null) break missingView;
            id = 2131363652;
            ConstraintLayout promoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363652);
            if (promoLayout == null) break missingView;
            id = 2131363690;
            ImageView promoIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363690);
            if (promoIcon == null) break missingView;
            id = 2131363778;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131363778);
            if (footerLayout == null) break missingView;
            id = 2131363779;
            ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(view, 2131363779);
            if (footerIcon == null) break missingView;
            id = 2131363780;
            if ((ImageView) ViewBindings.findChildViewById(view, 2131363780) == null) break missingView;
            id = 2131363809;
            Flow tagFlow = (Flow) ViewBindings.findChildViewById(view, 2131363809);
            if (tagFlow == null) break missingView;
            id = 2131363810;
            ImageView tagIconOne = (ImageView) ViewBindings.findChildViewById(view, 2131363810);
            if (tagIconOne == null) break missingView;
            id = 2131363811;
            ImageView tagIconTwo = (ImageView) ViewBindings.findChildViewById(view, 2131363811);
            if (tagIconTwo == null) break missingView;
            // The root itself is cast to ConstraintLayout. A root of another type throws
            // ClassCastException even when every child is present.
            MapSearchBinding binding = new MapSearchBinding((ConstraintLayout) view, topIcon, contentLayout, divider, leadingIcon,
                    titleText, subtitleText, actionIconOne, actionIconTwo, actionIconThree, filterLayout, sortLayout,
                    resultCountText, searchInput, emptyText, resultsList, mapContainer, bottomSheetView, sheetBinding,
                    mapView, controlsGroup, cardBinding, cardIcon, cardTitle, cardSubtitle, cardArrow, badgeText,
                    badgeLayout, badgeIcon, badgeIconAlt, promoLayout, promoIcon, footerLayout, footerIcon, tagFlow,
                    tagIconOne, tagIconTwo);
            int[] ids = {R.id.header_layout, R.id.search_container, R.id.clear_search_button, R.id.progress_overlay,
                    R.id.pharmacy_preview, R.id.error_overlay, R.id.retry_button, R.id.list_button,
                    R.id.price_filter_container, R.id.price_filter_button, R.id.bottom_panel,
                    R.id.detect_location_button, R.id.map_button, R.id.my_location_button, R.id.reload_button,
                    R.id.info_button, R.id.data_source_warning, R.id.empty_state_image};
            View[] found = new View[ids.length];
            for (int n = 0; n < ids.length; n++) {
                id = ids[n];
                found[n] = ViewBindings.findChildViewById(view, id);
                if (found[n] == null) break missingView;
            }
            binding.headerLayout = found[0];
            binding.searchContainer = found[1];
            binding.searchButton = found[2];
            binding.addressResetButton = found[3];
            binding.pharmacyPreview = (RecyclerView) found[4];
            binding.errorOverlay = found[5];
            binding.resetFiltersButton = found[6];
            binding.detectLocationButton = found[7];
            binding.priceFilterContainer = found[8];
            binding.mapHintButton = found[9];
            binding.bottomPanel = found[10];
            binding.backButton = found[11];
            binding.pharmacyListButton = found[12];
            binding.zoomInButton = found[13];
            binding.zoomOutButton = found[14];
            binding.infoButton = found[15];
            binding.dataSourceWarning = found[16];
            binding.emptyStateImage = (ImageView) found[17];
            return binding;
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns that id into a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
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
