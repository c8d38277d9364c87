/*
 * View binding for the map_search layout. inflate inflates the layout and hands the root to bind,
 * which looks up each required child by id and builds the nested SheetBinding and CardBinding.
 * bind passes these to the constructor in a fixed order, then fills the second, mutable group of
 * fields from a list of ids. Any absent view aborts binding with a NullPointerException naming the
 * missing resource, so a binding returned from bind has every field set. getRoot returns the view
 * that bind was given.
 */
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

public final class MapSearchBinding implements ViewBinding {
    /**
     * actionIconOne, actionIconTwo and actionIconThree come from the views with ids icon_left,
     * icon_right and icon_center.
     */
    public final ImageView actionIconOne;
    public final ImageView actionIconThree;
    public final ImageView actionIconTwo;
    /**
     * badgeIcon comes from badge_icon and badgeIconAlt from arrow_icon.
     */
    public final ImageView badgeIcon;
    public final ImageView badgeIconAlt;
    /**
     * cardArrow is the badge_view child, cardIcon is card_icon, cardSubtitle is
     * constraint_layout_title_view and cardTitle is hint_text.
     */
    public final ImageView cardArrow;
    public final ImageView cardIcon;
    public final TextView cardSubtitle;
    public final TextView cardTitle;
    /**
     * The overlay_view child, kept as a plain View.
     */
    public final View bottomSheetView;
    public final ConstraintLayout contentLayout;
    /**
     * Nested bindings built from the sheet_view and card_view children; the views inside them are
     * reached through these objects.
     */
    public final SheetBinding sheetBinding;
    /**
     * ConstraintLayout Group bound from controls_group.
     */
    public final Group controlsGroup;
    public final CardBinding cardBinding;
    /**
     * The map_search_divider child, kept as a plain View.
     */
    public final View divider;

    /**
     * Found by the id toolbar_include and cast to ImageView, so that id must name an ImageView in
     * the layout.
     */
    public final ImageView leadingIcon;

    public final ImageView topIcon;
    public final ImageView promoIcon;

    public final ConstraintLayout badgeLayout;
    public final ConstraintLayout filterLayout;
    /**
     * The inner_layout child.
     */
    public final ConstraintLayout footerLayout;

    /**
     * The child with id toolbar.
     */
    public final ConstraintLayout promoLayout;
    public final ConstraintLayout sortLayout;
    /**
     * The view passed to bind itself, not a child looked up by id.
     */
    public final ConstraintLayout rootLayout;

    /**
     * emptyText is empty_text, titleText is map_screen_title_text and subtitleText is
     * subtitle_text.
     */
    public final TextView emptyText;
    /**
     * Bound to the price_text view.
     */
    public final TextView resultCountText;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Bound to constraint_layout_value_view.
     */
    public final TextView badgeText;
    /**
     * The query_input field.
     */
    public final EditText searchInput;

    /**
     * The map_container frame, distinct from mapView, which is found by map_view.
     */
    public final FrameLayout mapContainer;
    public final RecyclerView resultsList;
    public final MapView mapView;
    /**
     * The tag_flow helper; a second Flow, map_screen_flow, is checked in bind but not kept.
     */
    public final Flow tagFlow;
    /**
     * footerIcon comes from footer_icon, tagIconOne from chip_icon and tagIconTwo from close_icon.
     */
    public final ImageView footerIcon;
    public final ImageView tagIconOne;
    public final ImageView tagIconTwo;
    // Views the map screen (AMapV2Screen) binds; looked up after the constructor in bind.
    public View headerLayout;
    /**
     * Non-final and left null by the constructor, so a binding built without bind sees null in
     * every field of this group.
     */
    public View searchContainer;
    public View searchButton;
    public View addressResetButton;
    /**
     * Cast from the pharmacy_preview lookup, so that id must be a RecyclerView; emptyStateImage
     * must likewise be an ImageView.
     */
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
     * Inflates without a parent and without attaching.
     */
    public static MapSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Takes 37 views in a fixed order; many share a type, so swapping two ImageView or TextView
     * arguments still compiles and silently moves views between fields.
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
     * Returns only by reaching the end of the labeled block; every break leaves it with id holding
     * the lookup that failed.
     */
    public static MapSearchBinding bind(View view) {
        int id;
        // Each lookup records its id first so a missing view can be reported by name.
        missingView:
        {
            id = R.id.top_icon;
            // Each cast assumes the view type in the layout; a view of another type throws
            // ClassCastException here rather than the missing-view error.
            ImageView topIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.top_icon);
            if (topIcon == null) break missingView;
            id = R.id.map_screen_flow;
            // map_screen_flow is only checked for presence and not stored. The same holds for
            // map_screen_linear_layout, map_screen_text_view, map_screen_coordinator_layout,
            // info_text and map_screen_image_view further down. Removing any of them from the
            // layout still makes bind throw.
            if ((Flow) ViewBindings.findChildViewById(view, R.id.map_screen_flow) == null) break missingView;
            id = R.id.content_layout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_layout);
            if (contentLayout == null) break missingView;
            id = R.id.map_search_divider;
            View divider = ViewBindings.findChildViewById(view, R.id.map_search_divider);
            if (divider == null) break missingView;
            id = R.id.toolbar_include;
            ImageView leadingIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.toolbar_include);
            if (leadingIcon == null) break missingView;
            id = R.id.map_screen_title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.map_screen_title_text);
            if (titleText == null) break missingView;
            id = R.id.map_screen_linear_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.map_screen_linear_layout) == null) break missingView;
            id = R.id.subtitle_text;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text);
            if (subtitleText == null) break missingView;
            id = R.id.icon_left;
            ImageView actionIconOne = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_left);
            if (actionIconOne == null) break missingView;
            id = R.id.icon_right;
            ImageView actionIconTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_right);
            if (actionIconTwo == null) break missingView;
            id = R.id.icon_center;
            ImageView actionIconThree = (ImageView) ViewBindings.findChildViewById(view, R.id.icon_center);
            if (actionIconThree == null) break missingView;
            id = R.id.filter_layout;
            ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.filter_layout);
            if (filterLayout == null) break missingView;
            id = R.id.sort_layout;
            ConstraintLayout sortLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.sort_layout);
            if (sortLayout == null) break missingView;
            id = R.id.price_text;
            TextView resultCountText = (TextView) ViewBindings.findChildViewById(view, R.id.price_text);
            if (resultCountText == null) break missingView;
            id = R.id.map_screen_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.map_screen_text_view) == null) break missingView;
            id = R.id.query_input;
            EditText searchInput = (EditText) ViewBindings.findChildViewById(view, R.id.query_input);
            if (searchInput == null) break missingView;
            id = R.id.empty_text;
            TextView emptyText = (TextView) ViewBindings.findChildViewById(view, R.id.empty_text);
            if (emptyText == null) break missingView;
            id = R.id.list_view;
            RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.list_view);
            if (resultsList == null) break missingView;
            id = R.id.map_container;
            FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.map_container);
            if (mapContainer == null) break missingView;
            id = R.id.overlay_view;
            View bottomSheetView = ViewBindings.findChildViewById(view, R.id.overlay_view);
            if (bottomSheetView == null) break missingView;
            id = R.id.sheet_view;
            // sheet_view is bound through its own binding only after it is found, so
            // SheetBinding.bind never receives null from here.
            View sheetView = ViewBindings.findChildViewById(view, R.id.sheet_view);
            if (sheetView == null) break missingView;
            SheetBinding sheetBinding = SheetBinding.bind(sheetView);
            id = R.id.map_screen_coordinator_layout;
            if ((CoordinatorLayout) ViewBindings.findChildViewById(view, R.id.map_screen_coordinator_layout) == null) break missingView;
            id = R.id.map_view;
            // The MapKit map view; bind only locates it and neither starts nor configures it.
            MapView mapView = (MapView) ViewBindings.findChildViewById(view, R.id.map_view);
            if (mapView == null) break missingView;
            id = R.id.controls_group;
            Group controlsGroup = (Group) ViewBindings.findChildViewById(view, R.id.controls_group);
            if (controlsGroup == null) break missingView;
            id = R.id.info_text;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.info_text) == null) break missingView;
            id = R.id.card_view;
            View cardView = ViewBindings.findChildViewById(view, R.id.card_view);
            if (cardView == null) break missingView;
            // Same pattern as the sheet: CardBinding is built from card_view once the lookup
            // succeeds.
            CardBinding cardBinding = CardBinding.bind(cardView);
            id = R.id.card_icon;
            ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.card_icon);
            if (cardIcon == null) break missingView;
            id = R.id.hint_text;
            TextView cardTitle = (TextView) ViewBindings.findChildViewById(view, R.id.hint_text);
            if (cardTitle == null) break missingView;
            id = R.id.constraint_layout_title_view;
            TextView cardSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_layout_title_view);
            if (cardSubtitle == null) break missingView;
            id = R.id.badge_view;
            ImageView cardArrow = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_view);
            if (cardArrow == null) break missingView;
            id = R.id.constraint_layout_value_view;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(view, R.id.constraint_layout_value_view);
            if (badgeText == null) break missingView;
            id = R.id.badge_layout;
            ConstraintLayout badgeLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.badge_layout);
            if (badgeLayout == null) break missingView;
            id = R.id.badge_icon;
            ImageView badgeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.badge_icon);
            if (badgeIcon == null) break missingView;
            id = R.id.arrow_icon;
            ImageView badgeIconAlt = (ImageView) ViewBindings.findChildViewById(view, R.id.arrow_icon);
            if (badgeIconAlt == null) break missingView;
            id = R.id.toolbar;
            ConstraintLayout promoLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
            if (promoLayout == null) break missingView;
            id = R.id.promo_icon;
            ImageView promoIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.promo_icon);
            if (promoIcon == null) break missingView;
            id = R.id.inner_layout;
            ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.inner_layout);
            if (footerLayout == null) break missingView;
            id = R.id.footer_icon;
            ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.footer_icon);
            if (footerIcon == null) break missingView;
            id = R.id.map_screen_image_view;
            if ((ImageView) ViewBindings.findChildViewById(view, R.id.map_screen_image_view) == null) break missingView;
            id = R.id.tag_flow;
            Flow tagFlow = (Flow) ViewBindings.findChildViewById(view, R.id.tag_flow);
            if (tagFlow == null) break missingView;
            id = R.id.chip_icon;
            ImageView tagIconOne = (ImageView) ViewBindings.findChildViewById(view, R.id.chip_icon);
            if (tagIconOne == null) break missingView;
            id = R.id.close_icon;
            ImageView tagIconTwo = (ImageView) ViewBindings.findChildViewById(view, R.id.close_icon);
            if (tagIconTwo == null) break missingView;
            // The root itself is cast to ConstraintLayout and becomes rootLayout, which getRoot
            // returns; a layout with another root type throws ClassCastException here.
            MapSearchBinding binding = new MapSearchBinding((ConstraintLayout) view, topIcon, contentLayout, divider, leadingIcon,
                    titleText, subtitleText, actionIconOne, actionIconTwo, actionIconThree, filterLayout, sortLayout,
                    resultCountText, searchInput, emptyText, resultsList, mapContainer, bottomSheetView, sheetBinding,
                    mapView, controlsGroup, cardBinding, cardIcon, cardTitle, cardSubtitle, cardArrow, badgeText,
                    badgeLayout, badgeIcon, badgeIconAlt, promoLayout, promoIcon, footerLayout, footerIcon, tagFlow,
                    tagIconOne, tagIconTwo);
            // This second group is matched to fields by position: found[n] holds the view for
            // ids[n]. For example, found[3] is the progress_overlay view and goes into
            // addressResetButton, so reordering this array without the assignments below moves
            // views between fields.
            int[] ids = {R.id.header_layout, R.id.search_container, R.id.clear_search_button, R.id.progress_overlay,
                    R.id.pharmacy_preview, R.id.error_overlay, R.id.retry_button, R.id.list_button,
                    R.id.price_filter_container, R.id.price_filter_button, R.id.bottom_panel,
                    R.id.detect_location_button, R.id.map_button, R.id.my_location_button, R.id.reload_button,
                    R.id.info_button, R.id.data_source_warning, R.id.empty_state_image};
            View[] found = new View[ids.length];
            // Stops at the first absent id; the binding already constructed above is then dropped
            // and never returned.
            for (int n = 0; n < ids.length; n++) {
                id = ids[n];
                found[n] = ViewBindings.findChildViewById(view, id);
                if (found[n] == null) break missingView;
            }
            // All 18 entries were found once the loop completes, so none of these fields is set to
            // null.
            binding.headerLayout = found[0];
            binding.searchContainer = found[1];
            // searchButton gets clear_search_button. Below, detectLocationButton gets list_button,
            // resetFiltersButton gets retry_button, mapHintButton gets price_filter_button and
            // backButton gets detect_location_button. pharmacyListButton gets map_button,
            // zoomInButton gets my_location_button and zoomOutButton gets reload_button.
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
        // getResourceName yields the full name of the id that failed, in the form
        // package:type/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without attaching so the parent's layout params still apply, then adds the view by
     * hand when asked; attachToParent true with a null parent throws a NullPointerException at
     * addView.
     */
    public static MapSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.map_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after any attach, so a failed lookup leaves the view already added to parent.
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
