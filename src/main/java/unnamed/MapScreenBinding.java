package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.yandex.mapkit.mapview.MapView;

public final class MapScreenBinding implements ViewBinding {
    public final ConstraintLayout root;

    public final ImageView closeButton;

    public final ImageViewBinding headerBinding;

    public final ImageViewBinding2 footerBinding;

    public final TextView titleText;

    public final TextView subtitleText;

    public final ImageView iconLeft;

    public final ImageView iconRight;

    public final ImageView iconCenter;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout bottomLayout;

    public final TextView priceText;

    public final TextView totalText;

    public final EditText searchInput;

    public final TextView actionText;

    public final RecyclerView listView;

    public final FrameLayout mapContainer;

    public final View overlayView;

    public final FrameLayout sheetContainer;

    public final CoordinatorLayout coordinatorLayout;

    public final View dimView;

    public final MapView mapView;

    public final Group group;

    public final TextView infoText;

    public final RecyclerView secondList;

    public final ImageView markerImage;

    public final TextView hintText;

    public final TextView captionText;

    public final ImageView badgeImage;

    public final TextView addressText;

    public final TextView distanceText;

    public final ConstraintLayout filterLayout;

    public final ImageView filterIcon;

    public final ImageView arrowIcon;

    public final ConstraintLayout detailLayout;

    public final ImageView detailIcon;

    public final ConstraintLayout footerLayout;

    public final ImageView footerIcon;

    public final Flow flowChips;

    public final ImageView chipIcon;

    public final ImageView closeIcon;

    public MapScreenBinding(final ConstraintLayout root, final ImageView closeButton, final ImageViewBinding headerBinding, final ImageViewBinding2 footerBinding, final TextView titleText, final TextView subtitleText, final ImageView iconLeft, final ImageView iconRight, final ImageView iconCenter, final ConstraintLayout contentLayout, final ConstraintLayout bottomLayout, final TextView priceText, final TextView totalText, final EditText searchInput, final TextView actionText, final RecyclerView listView, final FrameLayout mapContainer, final View overlayView, final FrameLayout sheetContainer, final CoordinatorLayout coordinatorLayout, final View dimView, final MapView mapView, final Group group, final TextView infoText, final RecyclerView secondList, final ImageView markerImage, final TextView hintText, final TextView captionText, final ImageView badgeImage, final TextView addressText, final TextView distanceText, final ConstraintLayout filterLayout, final ImageView filterIcon, final ImageView arrowIcon, final ConstraintLayout detailLayout, final ImageView detailIcon, final ConstraintLayout footerLayout, final ImageView footerIcon, final Flow flowChips, final ImageView chipIcon, final ImageView closeIcon) {
        this.root = root;
        this.closeButton = closeButton;
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconCenter = iconCenter;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.priceText = priceText;
        this.totalText = totalText;
        this.searchInput = searchInput;
        this.actionText = actionText;
        this.listView = listView;
        this.mapContainer = mapContainer;
        this.overlayView = overlayView;
        this.sheetContainer = sheetContainer;
        this.coordinatorLayout = coordinatorLayout;
        this.dimView = dimView;
        this.mapView = mapView;
        this.group = group;
        this.infoText = infoText;
        this.secondList = secondList;
        this.markerImage = markerImage;
        this.hintText = hintText;
        this.captionText = captionText;
        this.badgeImage = badgeImage;
        this.addressText = addressText;
        this.distanceText = distanceText;
        this.filterLayout = filterLayout;
        this.filterIcon = filterIcon;
        this.arrowIcon = arrowIcon;
        this.detailLayout = detailLayout;
        this.detailIcon = detailIcon;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.flowChips = flowChips;
        this.chipIcon = chipIcon;
        this.closeIcon = closeIcon;
    }
    @Override
    public final View getRoot() {
        return this.root;
    }
    public static MapScreenBinding inflate(final LayoutInflater inflater) {
        return MapScreenBinding.inflate(inflater, null, false);
    }
    public static MapScreenBinding bind(final View view) {
        int viewId = 2131361874;
        missingView: {
            final ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (closeButton == null) {
                break missingView;
            }
            viewId = 2131361893;
            if ((Flow) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = 2131361998;
            final View headerView = ViewBindings.findChildViewById(view, viewId);
            if (headerView == null) {
                break missingView;
            }
            final ImageViewBinding headerBinding = ImageViewBinding.bind(headerView);
            viewId = 2131362075;
            final View footerView = ViewBindings.findChildViewById(view, viewId);
            if (footerView == null) {
                break missingView;
            }
            final ImageViewBinding2 footerBinding = ImageViewBinding2.bind(footerView);
            viewId = 2131362112;
            final TextView titleText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (titleText == null) {
                break missingView;
            }
            viewId = 2131362168;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = 2131362198;
            final TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (subtitleText == null) {
                break missingView;
            }
            viewId = 2131362223;
            final ImageView iconLeft = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (iconLeft == null) {
                break missingView;
            }
            viewId = 2131362244;
            final ImageView iconRight = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (iconRight == null) {
                break missingView;
            }
            viewId = 2131362435;
            final ImageView iconCenter = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (iconCenter == null) {
                break missingView;
            }
            viewId = 2131362437;
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (contentLayout == null) {
                break missingView;
            }
            viewId = 2131362438;
            final ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (bottomLayout == null) {
                break missingView;
            }
            viewId = 2131362445;
            final TextView priceText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (priceText == null) {
                break missingView;
            }
            viewId = 2131362446;
            if ((TextView) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = 2131362474;
            final TextView totalText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (totalText == null) {
                break missingView;
            }
            viewId = 2131362560;
            final EditText searchInput = (EditText) ViewBindings.findChildViewById(view, viewId);
            if (searchInput == null) {
                break missingView;
            }
            viewId = 2131362573;
            final TextView actionText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (actionText == null) {
                break missingView;
            }
            viewId = 2131362581;
            final RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (listView == null) {
                break missingView;
            }
            viewId = 2131362773;
            final FrameLayout mapContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (mapContainer == null) {
                break missingView;
            }
            viewId = 2131362774;
            final View overlayView = ViewBindings.findChildViewById(view, viewId);
            if (overlayView == null) {
                break missingView;
            }
            viewId = 2131362813;
            final FrameLayout sheetContainer = (FrameLayout) ViewBindings.findChildViewById(view, viewId);
            if (sheetContainer == null) {
                break missingView;
            }
            viewId = 2131362814;
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, viewId);
            if (coordinatorLayout == null) {
                break missingView;
            }
            viewId = 2131362815;
            final View dimView = ViewBindings.findChildViewById(view, viewId);
            if (dimView == null) {
                break missingView;
            }
            viewId = 2131362816;
            final MapView mapView = (MapView) ViewBindings.findChildViewById(view, viewId);
            if (mapView == null) {
                break missingView;
            }
            viewId = 2131362909;
            final Group group = (Group) ViewBindings.findChildViewById(view, viewId);
            if (group == null) {
                break missingView;
            }
            viewId = 2131362913;
            final TextView infoText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (infoText == null) {
                break missingView;
            }
            viewId = 2131363150;
            final RecyclerView secondList = (RecyclerView) ViewBindings.findChildViewById(view, viewId);
            if (secondList == null) {
                break missingView;
            }
            viewId = 2131363156;
            final ImageView markerImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (markerImage == null) {
                break missingView;
            }
            viewId = 2131363201;
            final TextView hintText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (hintText == null) {
                break missingView;
            }
            viewId = 2131363202;
            final TextView captionText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (captionText == null) {
                break missingView;
            }
            viewId = 2131363203;
            final ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (badgeImage == null) {
                break missingView;
            }
            viewId = 2131363220;
            final TextView addressText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (addressText == null) {
                break missingView;
            }
            viewId = 2131363228;
            final TextView distanceText = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (distanceText == null) {
                break missingView;
            }
            viewId = 2131363284;
            final ConstraintLayout filterLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (filterLayout == null) {
                break missingView;
            }
            viewId = 2131363355;
            final ImageView filterIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (filterIcon == null) {
                break missingView;
            }
            viewId = 2131363429;
            final ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (arrowIcon == null) {
                break missingView;
            }
            viewId = 2131363639;
            if ((TextView) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = 2131363652;
            final ConstraintLayout detailLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (detailLayout == null) {
                break missingView;
            }
            viewId = 2131363655;
            if ((LinearLayout) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = 2131363690;
            final ImageView detailIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (detailIcon == null) {
                break missingView;
            }
            viewId = 2131363778;
            final ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
            if (footerLayout == null) {
                break missingView;
            }
            viewId = 2131363779;
            final ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (footerIcon == null) {
                break missingView;
            }
            viewId = 2131363780;
            if ((ImageView) ViewBindings.findChildViewById(view, viewId) == null) {
                break missingView;
            }
            viewId = 2131363809;
            final Flow flowChips = (Flow) ViewBindings.findChildViewById(view, viewId);
            if (flowChips == null) {
                break missingView;
            }
            viewId = 2131363810;
            final ImageView chipIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (chipIcon == null) {
                break missingView;
            }
            viewId = 2131363811;
            final ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, viewId);
            if (closeIcon == null) {
                break missingView;
            }
            return new MapScreenBinding((ConstraintLayout) view, closeButton, headerBinding, footerBinding, titleText, subtitleText, iconLeft, iconRight, iconCenter, contentLayout, bottomLayout, priceText, totalText, searchInput, actionText, listView, mapContainer, overlayView, sheetContainer, coordinatorLayout, dimView, mapView, group, infoText, secondList, markerImage, hintText, captionText, badgeImage, addressText, distanceText, filterLayout, filterIcon, arrowIcon, detailLayout, detailIcon, footerLayout, footerIcon, flowChips, chipIcon, closeIcon);
        }
        Failures.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
        return null;
    }
    public static MapScreenBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        final View inflate = inflater.inflate(2131558983, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return MapScreenBinding.bind(inflate);
    }
}
