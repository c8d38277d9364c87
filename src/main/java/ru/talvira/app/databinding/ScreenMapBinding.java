/*
 * Binds the views of the screen_map layout to typed fields, so callers can reach them without
 * repeated lookups. Either inflate overload builds the layout and passes its root to bind, or a
 * caller hands bind a root that is already inflated. bind looks up every required id in a fixed
 * order and calls the private constructor only when all of them are present. The constructor
 * stores each reference in a final field. One missing id stops the lookups and raises a
 * NullPointerException naming that id, so a binding object exists only with every field set; two
 * toolbar entries are held as their own binding objects rather than as plain views.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.talvira.app.R;

/**
 * Holds one final reference per required view plus the layout's root; instances come only from
 * bind or inflate because the constructor is private, and no field changes after construction.
 */
public final class ScreenMapBinding implements ViewBinding {
  /**
   * Top view of the layout, typed as ConstraintLayout because bind casts the root it receives to
   * that class before constructing; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView barcodeFirst;

  @NonNull
  public final Flow barcodeFlowIcons;

  /**
   * Not a view but a binding object for the include found under barcode_toolbar_arrow_back,
   * created in bind by passing that view to the nested class's bind.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding barcodeToolbarArrowBack;

  /**
   * Same pattern as the arrow-back toolbar: a binding object built from the view found under
   * barcode_toolbar_chevron_back.
   */
  @NonNull
  public final ComponentToolbarButtonStartChevronBackMapBinding barcodeToolbarChevronBack;

  @NonNull
  public final TextView barcodeTvScanBarcode;

  @NonNull
  public final LinearLayout btnAddOffer;

  @NonNull
  public final TextView btnAddOfferText;

  @NonNull
  public final ImageView btnAddOfferText2;

  @NonNull
  public final ImageView btnAddOfferText2Copy;

  @NonNull
  public final ImageView btnAddOfferText2Copy2;

  @NonNull
  public final ConstraintLayout clPlacesListContainer;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final TextView productAvailabilityTvAddress;

  @NonNull
  public final TextView productAvailabilityTvSelectAddress;

  @NonNull
  public final TextView productAvailabilityTvSetYourAddress;

  @NonNull
  public final EditText productEtSearch;

  @NonNull
  public final TextView productTvAddress;

  @NonNull
  public final RecyclerView rcvListPlaces;

  @NonNull
  public final FrameLayout screenLocationFlLiveData;

  @NonNull
  public final View screenReviewsDividerTop;

  @NonNull
  public final FrameLayout screenShoppingListFrameContent;

  @NonNull
  public final CoordinatorLayout screenShoppingListLayoutCoordinator;

  @NonNull
  public final View screenShoppingListViewMenuVeil;

  /**
   * Map widget from MapKit; this class only stores the reference, so starting, stopping or
   * configuring the map is left to whoever holds the binding.
   */
  @NonNull
  public final MapView ymMap;

  /**
   * A ConstraintLayout Group is not drawn itself; a visibility change on it is applied to the
   * views it references, so those controls can be shown or hidden together.
   */
  @NonNull
  public final Group ymMapControls;

  @NonNull
  public final TextView ymPlacesSearchNotFound;

  @NonNull
  public final RecyclerView ymPlacesSearchResList;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final ConstraintLayout containerFirst;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final ConstraintLayout containerSecond;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ConstraintLayout containerThird;

  @NonNull
  public final ImageView iconSixth;

  @NonNull
  public final ImageView iconSeventh;

  /**
   * Like barcodeFlowIcons, a virtual ConstraintLayout helper that arranges the views it references
   * instead of holding them as children.
   */
  @NonNull
  public final Flow iconsFlow;

  @NonNull
  public final ImageView iconEighth;

  @NonNull
  public final ImageView iconNinth;

  private ScreenMapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView barcodeFirst,
      @NonNull Flow barcodeFlowIcons,
      @NonNull ComponentToolbarButtonStartArrowBackBinding barcodeToolbarArrowBack,
      @NonNull ComponentToolbarButtonStartChevronBackMapBinding barcodeToolbarChevronBack,
      @NonNull TextView barcodeTvScanBarcode, @NonNull LinearLayout btnAddOffer,
      @NonNull TextView btnAddOfferText, @NonNull ImageView btnAddOfferText2,
      @NonNull ImageView btnAddOfferText2Copy, @NonNull ImageView btnAddOfferText2Copy2,
      @NonNull ConstraintLayout clPlacesListContainer, @NonNull ConstraintLayout clSearchBar,
      @NonNull TextView productAvailabilityTvAddress,
      @NonNull TextView productAvailabilityTvSelectAddress,
      @NonNull TextView productAvailabilityTvSetYourAddress, @NonNull EditText productEtSearch,
      @NonNull TextView productTvAddress, @NonNull RecyclerView rcvListPlaces,
      @NonNull FrameLayout screenLocationFlLiveData, @NonNull View screenReviewsDividerTop,
      @NonNull FrameLayout screenShoppingListFrameContent,
      @NonNull CoordinatorLayout screenShoppingListLayoutCoordinator,
      @NonNull View screenShoppingListViewMenuVeil, @NonNull MapView ymMap,
      @NonNull Group ymMapControls, @NonNull TextView ymPlacesSearchNotFound,
      @NonNull RecyclerView ymPlacesSearchResList, @NonNull ImageView iconFirst,
      @NonNull TextView labelFirst, @NonNull TextView labelSecond,
      @NonNull ImageView iconSecond, @NonNull TextView labelThird,
      @NonNull TextView labelFourth, @NonNull ConstraintLayout containerFirst,
      @NonNull ImageView iconThird, @NonNull ImageView iconFourth,
      @NonNull TextView labelFifth, @NonNull ConstraintLayout containerSecond,
      @NonNull LinearLayout linearContainer, @NonNull ImageView iconFifth,
      @NonNull ConstraintLayout containerThird, @NonNull ImageView iconSixth,
      @NonNull ImageView iconSeventh, @NonNull Flow iconsFlow,
      @NonNull ImageView iconEighth, @NonNull ImageView iconNinth) {
    // Plain reference assignment with no copying, so the binding shares the view objects held in
    // the hierarchy, and changes made through a field show on screen.
    this.rootView = rootView;
    this.barcodeFirst = barcodeFirst;
    this.barcodeFlowIcons = barcodeFlowIcons;
    this.barcodeToolbarArrowBack = barcodeToolbarArrowBack;
    this.barcodeToolbarChevronBack = barcodeToolbarChevronBack;
    this.barcodeTvScanBarcode = barcodeTvScanBarcode;
    this.btnAddOffer = btnAddOffer;
    this.btnAddOfferText = btnAddOfferText;
    this.btnAddOfferText2 = btnAddOfferText2;
    this.btnAddOfferText2Copy = btnAddOfferText2Copy;
    this.btnAddOfferText2Copy2 = btnAddOfferText2Copy2;
    this.clPlacesListContainer = clPlacesListContainer;
    this.clSearchBar = clSearchBar;
    this.productAvailabilityTvAddress = productAvailabilityTvAddress;
    this.productAvailabilityTvSelectAddress = productAvailabilityTvSelectAddress;
    this.productAvailabilityTvSetYourAddress = productAvailabilityTvSetYourAddress;
    this.productEtSearch = productEtSearch;
    this.productTvAddress = productTvAddress;
    this.rcvListPlaces = rcvListPlaces;
    this.screenLocationFlLiveData = screenLocationFlLiveData;
    this.screenReviewsDividerTop = screenReviewsDividerTop;
    this.screenShoppingListFrameContent = screenShoppingListFrameContent;
    this.screenShoppingListLayoutCoordinator = screenShoppingListLayoutCoordinator;
    this.screenShoppingListViewMenuVeil = screenShoppingListViewMenuVeil;
    this.ymMap = ymMap;
    this.ymMapControls = ymMapControls;
    this.ymPlacesSearchNotFound = ymPlacesSearchNotFound;
    this.ymPlacesSearchResList = ymPlacesSearchResList;
    this.iconFirst = iconFirst;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.iconSecond = iconSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.containerFirst = containerFirst;
    this.iconThird = iconThird;
    this.iconFourth = iconFourth;
    this.labelFifth = labelFifth;
    this.containerSecond = containerSecond;
    this.linearContainer = linearContainer;
    this.iconFifth = iconFifth;
    this.containerThird = containerThird;
    this.iconSixth = iconSixth;
    this.iconSeventh = iconSeventh;
    this.iconsFlow = iconsFlow;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
  }

  /**
   * Returns the root stored at construction, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required id below rootView, in the same order as the fields, and builds the
   * binding only when all are found. Each found view must be of its field's class, because the
   * generic result of findChildViewById is cast to the declared local type on assignment, and a
   * mismatch throws ClassCastException.
   */
  @NonNull
  public static ScreenMapBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // A break leaves the labelled block as soon as a lookup fails and skips every later lookup. On
    // success the block ends in return, so the code after it runs only on failure.
    missingId: {
      // id is reassigned before each lookup, so after a break it always holds the id that failed.
      // For example, if only ymMap is absent, every earlier lookup succeeds, the ymMap check
      // breaks with id equal to R.id.ymMap, and ymMapControls and the rest are never looked up.
      id = R.id.barcode_first;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when none carries the id. If rootView is not a ViewGroup at all, this first lookup
      // already returns null and barcode_first is the id reported.
      ImageView barcodeFirst = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFirst == null) {
        break missingId;
      }

      id = R.id.barcode_flow_icons;
      Flow barcodeFlowIcons = ViewBindings.findChildViewById(rootView, id);
      if (barcodeFlowIcons == null) {
        break missingId;
      }

      id = R.id.barcode_toolbar_arrow_back;
      View barcodeToolbarArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (barcodeToolbarArrowBack == null) {
        break missingId;
      }
      // Only the include's own id is checked in this method. The found view is passed to the
      // nested binding class's bind, and the constructor receives that result rather than the raw
      // view.
      ComponentToolbarButtonStartArrowBackBinding binding_barcodeToolbarArrowBack = ComponentToolbarButtonStartArrowBackBinding.bind(barcodeToolbarArrowBack);

      id = R.id.barcode_toolbar_chevron_back;
      View barcodeToolbarChevronBack = ViewBindings.findChildViewById(rootView, id);
      if (barcodeToolbarChevronBack == null) {
        break missingId;
      }
      // As with the arrow-back include, the constructor receives the nested binding built here,
      // not the view found under barcode_toolbar_chevron_back.
      ComponentToolbarButtonStartChevronBackMapBinding binding_barcodeToolbarChevronBack = ComponentToolbarButtonStartChevronBackMapBinding.bind(barcodeToolbarChevronBack);

      id = R.id.barcode_tv_scan_barcode;
      TextView barcodeTvScanBarcode = ViewBindings.findChildViewById(rootView, id);
      if (barcodeTvScanBarcode == null) {
        break missingId;
      }

      id = R.id.btnAddOffer;
      LinearLayout btnAddOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOffer == null) {
        break missingId;
      }

      id = R.id.btnAddOfferText;
      TextView btnAddOfferText = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOfferText == null) {
        break missingId;
      }

      id = R.id.btnAddOfferText2;
      ImageView btnAddOfferText2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOfferText2 == null) {
        break missingId;
      }

      id = R.id.btnAddOfferText2_copy;
      ImageView btnAddOfferText2Copy = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOfferText2Copy == null) {
        break missingId;
      }

      id = R.id.btnAddOfferText2_copy_2;
      ImageView btnAddOfferText2Copy2 = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOfferText2Copy2 == null) {
        break missingId;
      }

      id = R.id.cl_places_list_container;
      ConstraintLayout clPlacesListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clPlacesListContainer == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.product_availability_tv_address;
      TextView productAvailabilityTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityTvAddress == null) {
        break missingId;
      }

      id = R.id.product_availability_tv_select_address;
      TextView productAvailabilityTvSelectAddress = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityTvSelectAddress == null) {
        break missingId;
      }

      id = R.id.product_availability_tv_set_your_address;
      TextView productAvailabilityTvSetYourAddress = ViewBindings.findChildViewById(rootView, id);
      if (productAvailabilityTvSetYourAddress == null) {
        break missingId;
      }

      id = R.id.product_et_search;
      EditText productEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (productEtSearch == null) {
        break missingId;
      }

      id = R.id.product_tv_address;
      TextView productTvAddress = ViewBindings.findChildViewById(rootView, id);
      if (productTvAddress == null) {
        break missingId;
      }

      id = R.id.rcv_list_places;
      RecyclerView rcvListPlaces = ViewBindings.findChildViewById(rootView, id);
      if (rcvListPlaces == null) {
        break missingId;
      }

      id = R.id.screen_location_fl_live_data;
      FrameLayout screenLocationFlLiveData = ViewBindings.findChildViewById(rootView, id);
      if (screenLocationFlLiveData == null) {
        break missingId;
      }

      id = R.id.screen_reviews_divider_top;
      View screenReviewsDividerTop = ViewBindings.findChildViewById(rootView, id);
      if (screenReviewsDividerTop == null) {
        break missingId;
      }

      id = R.id.screen_shopping_list_frameContent;
      FrameLayout screenShoppingListFrameContent = ViewBindings.findChildViewById(rootView, id);
      if (screenShoppingListFrameContent == null) {
        break missingId;
      }

      id = R.id.screen_shopping_list_layoutCoordinator;
      CoordinatorLayout screenShoppingListLayoutCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (screenShoppingListLayoutCoordinator == null) {
        break missingId;
      }

      id = R.id.screen_shopping_list_viewMenuVeil;
      View screenShoppingListViewMenuVeil = ViewBindings.findChildViewById(rootView, id);
      if (screenShoppingListViewMenuVeil == null) {
        break missingId;
      }

      id = R.id.ymMap;
      MapView ymMap = ViewBindings.findChildViewById(rootView, id);
      if (ymMap == null) {
        break missingId;
      }

      id = R.id.ymMapControls;
      Group ymMapControls = ViewBindings.findChildViewById(rootView, id);
      if (ymMapControls == null) {
        break missingId;
      }

      id = R.id.ymPlacesSearchNotFound;
      TextView ymPlacesSearchNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ymPlacesSearchNotFound == null) {
        break missingId;
      }

      id = R.id.ymPlacesSearchResList;
      RecyclerView ymPlacesSearchResList = ViewBindings.findChildViewById(rootView, id);
      if (ymPlacesSearchResList == null) {
        break missingId;
      }

      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.label_first;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.label_second;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.label_third;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = R.id.label_fourth;
      TextView labelFourth = ViewBindings.findChildViewById(rootView, id);
      if (labelFourth == null) {
        break missingId;
      }

      id = R.id.container_first;
      ConstraintLayout containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.label_fifth;
      TextView labelFifth = ViewBindings.findChildViewById(rootView, id);
      if (labelFifth == null) {
        break missingId;
      }

      id = R.id.container_second;
      ConstraintLayout containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      id = R.id.container_third;
      ConstraintLayout containerThird = ViewBindings.findChildViewById(rootView, id);
      if (containerThird == null) {
        break missingId;
      }

      id = R.id.icon_sixth;
      ImageView iconSixth = ViewBindings.findChildViewById(rootView, id);
      if (iconSixth == null) {
        break missingId;
      }

      id = R.id.icon_seventh;
      ImageView iconSeventh = ViewBindings.findChildViewById(rootView, id);
      if (iconSeventh == null) {
        break missingId;
      }

      id = R.id.icons_flow;
      Flow iconsFlow = ViewBindings.findChildViewById(rootView, id);
      if (iconsFlow == null) {
        break missingId;
      }

      id = R.id.icon_eighth;
      ImageView iconEighth = ViewBindings.findChildViewById(rootView, id);
      if (iconEighth == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field has a value and execution falls through to the
      // return instead of breaking out.
      id = R.id.icon_ninth;
      ImageView iconNinth = ViewBindings.findChildViewById(rootView, id);
      if (iconNinth == null) {
        break missingId;
      }

      // This cast enforces the rule that rootView be a ConstraintLayout. It runs only after every
      // lookup has passed, so a root of another class fails with ClassCastException rather than
      // the missing-view error.
      return new ScreenMapBinding((ConstraintLayout) rootView, barcodeFirst, barcodeFlowIcons,
          binding_barcodeToolbarArrowBack, binding_barcodeToolbarChevronBack, barcodeTvScanBarcode,
          btnAddOffer, btnAddOfferText, btnAddOfferText2, btnAddOfferText2Copy,
          btnAddOfferText2Copy2, clPlacesListContainer, clSearchBar, productAvailabilityTvAddress,
          productAvailabilityTvSelectAddress, productAvailabilityTvSetYourAddress, productEtSearch,
          productTvAddress, rcvListPlaces, screenLocationFlLiveData, screenReviewsDividerTop,
          screenShoppingListFrameContent, screenShoppingListLayoutCoordinator,
          screenShoppingListViewMenuVeil, ymMap, ymMapControls, ymPlacesSearchNotFound,
          ymPlacesSearchResList, iconFirst, labelFirst, labelSecond, iconSecond, labelThird,
          labelFourth, containerFirst, iconThird, iconFourth, labelFifth, containerSecond,
          linearContainer, iconFifth, containerThird, iconSixth, iconSeventh, iconsFlow,
          iconEighth, iconNinth);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // "package:type/entry" form, such as "<package>:id/ymMap", so the message names the layout id
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries "Missing required view with ID: " followed by that name,
    // and the caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes in the XML have no parent to build
   * LayoutParams from; the caller attaches the returned root itself.
   */
  @NonNull
  public static ScreenMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly and a null parent throws NullPointerException.
   */
  @NonNull
  public static ScreenMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, even when the caller asked to attach. With a
    // parent given, the inflater still builds the root's LayoutParams from it and returns the new
    // root rather than the parent, and the new root is the view bind needs.
    View root = inflater.inflate(R.layout.screen_map, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view;
      // addView places it as the last child of parent.
      parent.addView(root);
    }
    // Lookups run on the fresh root, so if the layout lacks any required id, the
    // NullPointerException from bind surfaces here.
    return bind(root);
  }
}
