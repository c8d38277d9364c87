/*
 * Holds typed references to the views of the map_screen layout so callers can reach them without
 * repeated lookups. inflate builds the layout and hands it to bind. bind looks up each required
 * child by id in a fixed order and stops at the first one that is absent; otherwise it passes all
 * of them to the constructor, which only stores them. Two children are wrapped through
 * ImageViewBinding.bind rather than stored as they are. Every field is final, so one view tree
 * backs the whole object for its lifetime.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.mapview.MapView;

import ru.talvira.app.R;

public final class MapScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout and returned by getRoot. A layout whose
     * root is some other type throws ClassCastException in bind.
     */
    public final ConstraintLayout root;

    /**
     * Child with id top_icon, cast to ImageView.
     */
    public final ImageView searchClearButton;

    /**
     * Binding that ImageViewBinding.bind built from the header_view child.
     */
    public final ImageViewBinding sheetButtonBack;

    /**
     * Binding that ImageViewBinding.bind built from the toolbar_include child.
     */
    public final ImageViewBinding sheetButtonClose;

    /**
     * Child with id map_screen_title_text, cast to TextView.
     */
    public final TextView emptyPanelTitle;

    /**
     * Child with id subtitle_text, cast to TextView.
     */
    public final TextView emptyPanelSubtitle;

    /**
     * Child with id icon_left, cast to ImageView.
     */
    public final ImageView cityButton;

    /**
     * Child with id icon_right, cast to ImageView.
     */
    public final ImageView myLocationButton;

    /**
     * Child with id icon_center, cast to ImageView.
     */
    public final ImageView emptyPanelImage;

    /**
     * Child with id filter_layout, cast to ConstraintLayout.
     */
    public final ConstraintLayout emptyPanel;

    /**
     * Child with id sort_layout, cast to ConstraintLayout.
     */
    public final ConstraintLayout bottomPanel;

    /**
     * Child with id price_text, cast to TextView.
     */
    public final TextView changeAmountButton;

    /**
     * Child with id total_text, cast to TextView.
     */
    public final TextView productAmount;

    /**
     * Child with id query_input, cast to EditText.
     */
    public final EditText searchInput;

    /**
     * Child with id empty_text, cast to TextView.
     */
    public final TextView emptyPanelButton;

    /**
     * Child with id list_view, cast to RecyclerView.
     */
    public final RecyclerView filterOptionsList;

    /**
     * Child with id map_container, cast to FrameLayout.
     */
    public final FrameLayout mapContainer;

    /**
     * Child with id overlay_view, kept as a plain View.
     */
    public final View unavailableFiltersOverlay;

    /**
     * Child with id sheet_view, cast to FrameLayout.
     */
    public final FrameLayout sheetContainer;

    /**
     * Child with id map_screen_coordinator_layout, cast to CoordinatorLayout.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * Child with id dim_view, kept as a plain View.
     */
    public final View sheetShade;

    /**
     * Child with id map_screen_map_view, cast to the MapKit MapView.
     */
    public final MapView mapView;

    /**
     * Child with id controls_group, cast to the ConstraintLayout Group.
     */
    public final Group group;

    /**
     * Child with id info_text, cast to TextView.
     */
    public final TextView notificationText;

    /**
     * Child with id second_list, cast to RecyclerView.
     */
    public final RecyclerView suggestList;

    /**
     * Child with id card_icon, cast to ImageView.
     */
    public final ImageView pharmacyListButton;

    /**
     * Child with id hint_text, cast to TextView.
     */
    public final TextView mapHint;

    /**
     * Child with id constraint_layout_title_view, cast to TextView.
     */
    public final TextView productTitle;

    /**
     * Child with id badge_view, cast to ImageView.
     */
    public final ImageView priceHintButton;

    /**
     * Child with id address_text, cast to TextView.
     */
    public final TextView productDosage;

    /**
     * Child with id constraint_layout_value_view, cast to TextView.
     */
    public final TextView productProducer;

    /**
     * Child with id badge_layout, cast to ConstraintLayout.
     */
    public final ConstraintLayout searchPanel;

    /**
     * Child with id badge_icon, cast to ImageView.
     */
    public final ImageView mapTypeControlButton;

    /**
     * Child with id arrow_icon, cast to ImageView.
     */
    public final ImageView compassButton;

    /**
     * Child with id toolbar, cast to ConstraintLayout.
     */
    public final ConstraintLayout productCard;

    /**
     * Child with id promo_icon, cast to ImageView.
     */
    public final ImageView mapKindButton;

    /**
     * Child with id inner_layout, cast to ConstraintLayout.
     */
    public final ConstraintLayout statisticsPanel;

    /**
     * Child with id footer_icon, cast to ImageView.
     */
    public final ImageView statsButton;

    /**
     * Child with id tag_flow, cast to the ConstraintLayout Flow helper.
     */
    public final Flow flowChips;

    /**
     * Child with id chip_icon, cast to ImageView.
     */
    public final ImageView zoomInButton;

    /**
     * Child with id close_icon, cast to ImageView.
     */
    public final ImageView zoomOutButton;

    /**
     * Child with id loader, cast to ProgressBar.
     */
    public final ProgressBar loader;

    /**
     * Child with id status_bar_space, kept as a plain View.
     */
    public final View statusBarSpace;

    /**
     * Child with id product_image, cast to ImageView.
     */
    public final ImageView productImage;

    /**
     * Child with id open_product_button, kept as a plain View.
     */
    public final View openProductButton;

    /**
     * Only assigns fields and does no lookups or checks. bind calls it only after every lookup has
     * returned non-null, so a binding that bind returns never holds a null field.
     */
    public MapScreenBinding(final ConstraintLayout root, final ImageView searchClearButton, final ImageViewBinding sheetButtonBack, final ImageViewBinding sheetButtonClose, final TextView emptyPanelTitle, final TextView emptyPanelSubtitle, final ImageView cityButton, final ImageView myLocationButton, final ImageView emptyPanelImage, final ConstraintLayout emptyPanel, final ConstraintLayout bottomPanel, final TextView changeAmountButton, final TextView productAmount, final EditText searchInput, final TextView emptyPanelButton, final RecyclerView filterOptionsList, final FrameLayout mapContainer, final View unavailableFiltersOverlay, final FrameLayout sheetContainer, final CoordinatorLayout coordinatorLayout, final View sheetShade, final MapView mapView, final Group group, final TextView notificationText, final RecyclerView suggestList, final ImageView pharmacyListButton, final TextView mapHint, final TextView productTitle, final ImageView priceHintButton, final TextView productDosage, final TextView productProducer, final ConstraintLayout searchPanel, final ImageView mapTypeControlButton, final ImageView compassButton, final ConstraintLayout productCard, final ImageView mapKindButton, final ConstraintLayout statisticsPanel, final ImageView statsButton, final Flow flowChips, final ImageView zoomInButton, final ImageView zoomOutButton, final ProgressBar loader, final View statusBarSpace, final ImageView productImage, final View openProductButton) {
        this.root = root;
        this.searchClearButton = searchClearButton;
        this.sheetButtonBack = sheetButtonBack;
        this.sheetButtonClose = sheetButtonClose;
        this.emptyPanelTitle = emptyPanelTitle;
        this.emptyPanelSubtitle = emptyPanelSubtitle;
        this.cityButton = cityButton;
        this.myLocationButton = myLocationButton;
        this.emptyPanelImage = emptyPanelImage;
        this.emptyPanel = emptyPanel;
        this.bottomPanel = bottomPanel;
        this.changeAmountButton = changeAmountButton;
        this.productAmount = productAmount;
        this.searchInput = searchInput;
        this.emptyPanelButton = emptyPanelButton;
        this.filterOptionsList = filterOptionsList;
        this.mapContainer = mapContainer;
        this.unavailableFiltersOverlay = unavailableFiltersOverlay;
        this.sheetContainer = sheetContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.sheetShade = sheetShade;
        this.mapView = mapView;
        this.group = group;
        this.notificationText = notificationText;
        this.suggestList = suggestList;
        this.pharmacyListButton = pharmacyListButton;
        this.mapHint = mapHint;
        this.productTitle = productTitle;
        this.priceHintButton = priceHintButton;
        this.productDosage = productDosage;
        this.productProducer = productProducer;
        this.searchPanel = searchPanel;
        this.mapTypeControlButton = mapTypeControlButton;
        this.compassButton = compassButton;
        this.productCard = productCard;
        this.mapKindButton = mapKindButton;
        this.statisticsPanel = statisticsPanel;
        this.statsButton = statsButton;
        this.flowChips = flowChips;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.loader = loader;
        this.statusBarSpace = statusBarSpace;
        this.productImage = productImage;
        this.openProductButton = openProductButton;
    }
    @Override
    public final View getRoot() {
        // Returns the same view that bind received, not a copy or a new inflation.
        return this.root;
    }
    /**
     * Passes a null parent with no attaching, so the inflated root gets no layout params from a
     * container.
     */
    public static MapScreenBinding inflate(final LayoutInflater inflater) {
        return MapScreenBinding.inflate(inflater, null, false);
    }
    /**
     * Looks up children of view in a fixed order and sets viewId before each lookup. On failure,
     * viewId therefore names the first id that was absent. A null from any lookup breaks out of
     * the missingView block to the error path. A child of the wrong type throws ClassCastException
     * at its cast instead.
     */
    public static MapScreenBinding bind(final View view) {
        // The first required id. viewId is kept current so that the message after the block
        // reports the id that actually failed.
        int viewId = R.id.top_icon;
        // Leaving this labeled block by break means some required child was absent. The block
        // never completes normally, because its last statement returns.
        missingView: {
            final ImageView searchClearButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (searchClearButton == null) {
                break missingView;
            }
            viewId = R.id.map_screen_flow;
            // This Flow is only checked for presence: no field keeps it, yet bind fails without
            // it. The same holds for map_screen_linear_layout, map_screen_text_view, title,
            // map_screen_linear_layout_2 and map_screen_image_view below.
            if ((Flow) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = R.id.header_view;
            final View headerView = ViewBindings.findChildViewById(view, viewId);
            if (headerView == null) {
                break missingView;
            }
            // The header_view child is passed to ImageViewBinding.bind and only the returned
            // binding is stored. toolbar_include is handled the same way just below.
            final ImageViewBinding sheetButtonBack = ImageViewBinding.bind(headerView);
            viewId = R.id.toolbar_include;
            final View footerView = ViewBindings.findChildViewById(view, viewId);
            if (footerView == null) {
                break missingView;
            }
            final ImageViewBinding sheetButtonClose = ImageViewBinding.bind(footerView);
            viewId = R.id.map_screen_title_text;
            final TextView emptyPanelTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (emptyPanelTitle == null) {
                break missingView;
            }
            viewId = R.id.map_screen_linear_layout;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = R.id.subtitle_text;
            final TextView emptyPanelSubtitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (emptyPanelSubtitle == null) {
                break missingView;
            }
            viewId = R.id.icon_left;
            final ImageView cityButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (cityButton == null) {
                break missingView;
            }
            viewId = R.id.icon_right;
            final ImageView myLocationButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (myLocationButton == null) {
                break missingView;
            }
            viewId = R.id.icon_center;
            final ImageView emptyPanelImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (emptyPanelImage == null) {
                break missingView;
            }
            viewId = R.id.filter_layout;
            final ConstraintLayout emptyPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (emptyPanel == null) {
                break missingView;
            }
            viewId = R.id.sort_layout;
            final ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (bottomPanel == null) {
                break missingView;
            }
            viewId = R.id.price_text;
            final TextView changeAmountButton = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (changeAmountButton == null) {
                break missingView;
            }
            viewId = R.id.map_screen_text_view;
            if ((TextView) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = R.id.total_text;
            final TextView productAmount = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (productAmount == null) {
                break missingView;
            }
            viewId = R.id.query_input;
            final EditText searchInput = (EditText) ViewBindings.findChildViewById(view, viewId);
            if (searchInput == null) {
                break missingView;
            }
            viewId = R.id.empty_text;
            final TextView emptyPanelButton = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (emptyPanelButton == null) {
                break missingView;
            }
            viewId = R.id.list_view;
            final RecyclerView filterOptionsList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (filterOptionsList == null) {
                break missingView;
            }
            viewId = R.id.map_container;
            final FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (mapContainer == null) {
                break missingView;
            }
            viewId = R.id.overlay_view;
            final View unavailableFiltersOverlay = ViewBindings.findChildViewById(view, viewId);
            if (unavailableFiltersOverlay == null) {
                break missingView;
            }
            viewId = R.id.sheet_view;
            final FrameLayout sheetContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (sheetContainer == null) {
                break missingView;
            }
            viewId = R.id.map_screen_coordinator_layout;
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, viewId);
            if (coordinatorLayout == null) {
                break missingView;
            }
            viewId = R.id.dim_view;
            final View sheetShade = ViewBindings.findChildViewById(view, viewId);
            if (sheetShade == null) {
                break missingView;
            }
            viewId = R.id.map_screen_map_view;
            final MapView mapView = (MapView) ViewBindings.findChildViewById(view, viewId);
            if (mapView == null) {
                break missingView;
            }
            viewId = R.id.controls_group;
            final Group group = (Group) ViewBindings.findChildViewById(view, viewId);
            if (group == null) {
                break missingView;
            }
            viewId = R.id.info_text;
            final TextView notificationText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (notificationText == null) {
                break missingView;
            }
            viewId = R.id.second_list;
            final RecyclerView suggestList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (suggestList == null) {
                break missingView;
            }
            viewId = R.id.card_icon;
            final ImageView pharmacyListButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (pharmacyListButton == null) {
                break missingView;
            }
            viewId = R.id.hint_text;
            final TextView mapHint = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (mapHint == null) {
                break missingView;
            }
            viewId = R.id.constraint_layout_title_view;
            final TextView productTitle = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (productTitle == null) {
                break missingView;
            }
            viewId = R.id.badge_view;
            final ImageView priceHintButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (priceHintButton == null) {
                break missingView;
            }
            viewId = R.id.address_text;
            final TextView productDosage = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (productDosage == null) {
                break missingView;
            }
            viewId = R.id.constraint_layout_value_view;
            final TextView productProducer = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (productProducer == null) {
                break missingView;
            }
            viewId = R.id.badge_layout;
            final ConstraintLayout searchPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (searchPanel == null) {
                break missingView;
            }
            viewId = R.id.badge_icon;
            final ImageView mapTypeControlButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (mapTypeControlButton == null) {
                break missingView;
            }
            viewId = R.id.arrow_icon;
            final ImageView compassButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (compassButton == null) {
                break missingView;
            }
            viewId = R.id.title;
            if ((TextView) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = R.id.toolbar;
            final ConstraintLayout productCard = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (productCard == null) {
                break missingView;
            }
            viewId = R.id.map_screen_linear_layout_2;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = R.id.promo_icon;
            final ImageView mapKindButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (mapKindButton == null) {
                break missingView;
            }
            viewId = R.id.inner_layout;
            final ConstraintLayout statisticsPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (statisticsPanel == null) {
                break missingView;
            }
            viewId = R.id.footer_icon;
            final ImageView statsButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (statsButton == null) {
                break missingView;
            }
            viewId = R.id.map_screen_image_view;
            if ((ImageView) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = R.id.tag_flow;
            final Flow flowChips = (Flow) ViewBindings.findChildViewById(view, viewId);
            if (flowChips == null) {
                break missingView;
            }
            viewId = R.id.chip_icon;
            final ImageView zoomInButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (zoomInButton == null) {
                break missingView;
            }
            viewId = R.id.close_icon;
            final ImageView zoomOutButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (zoomOutButton == null) {
                break missingView;
            }
            viewId = R.id.loader;
            final ProgressBar loader = (ProgressBar) ViewBindings.findChildViewById(view, viewId);
            if (loader == null) {
                break missingView;
            }
            viewId = R.id.status_bar_space;
            final View statusBarSpace = ViewBindings.findChildViewById(view, viewId);
            if (statusBarSpace == null) {
                break missingView;
            }
            viewId = R.id.product_image;
            final ImageView productImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (productImage == null) {
                break missingView;
            }
            viewId = R.id.open_product_button;
            final View openProductButton = ViewBindings.findChildViewById(view, viewId);
            if (openProductButton == null) {
                break missingView;
            }
            // Reached only when every lookup above returned non-null. The argument order must
            // match the constructor's parameters exactly, since many share a type and a swap would
            // still compile.
            return new MapScreenBinding((ConstraintLayout) view, searchClearButton, sheetButtonBack, sheetButtonClose, emptyPanelTitle, emptyPanelSubtitle, cityButton, myLocationButton, emptyPanelImage, emptyPanel, bottomPanel, changeAmountButton, productAmount, searchInput, emptyPanelButton, filterOptionsList, mapContainer, unavailableFiltersOverlay, sheetContainer, coordinatorLayout, sheetShade, mapView, group, notificationText, suggestList, pharmacyListButton, mapHint, productTitle, priceHintButton, productDosage, productProducer, searchPanel, mapTypeControlButton, compassButton, productCard, mapKindButton, statisticsPanel, statsButton, flowChips, zoomInButton, zoomOutButton, loader, statusBarSpace, productImage, openProductButton);
        }
        // viewId still holds the failing id, and getResourceName turns it into its full resource
        // name for the message. The message goes to TaskDispatcher2.throwNullPointer, and null is
        // returned only if that call comes back.
        TaskDispatcher2.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        return null;
    }
    public static MapScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // params. The view is then added by hand, which needs a non-null parent whenever
        // attachToParent is true. bind runs on the result either way.
        final View inflate = inflater.inflate(R.layout.map_screen, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return MapScreenBinding.bind(inflate);
    }
}
