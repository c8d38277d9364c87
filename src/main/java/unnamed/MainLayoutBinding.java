/*
 * View binding for the main screen layout. inflate builds the view tree, and bind walks it,
 * looking up each required child in a fixed order and stopping at the first one missing. Found
 * views go into final fields and two nested includes get their own bindings; some views are only
 * checked for presence. A missing view ends in an error that names its resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class MainLayoutBinding implements ViewBinding {
    /**
     * Holds the ImageView found while id is R.id.search_bar.
     */
    public final ImageView image;
    public final AppBarLayout appBar;
    public final FrameLayout frame;
    /**
     * Binding of the toolbar_main view, made by ImageViewBinding.bind.
     */
    public final ImageViewBinding toolbarBinding;
    public final TextView title;
    public final RecyclerView recycler;
    public final LinearLayout linearContainer;
    public final RelativeLayout relativeContainer;
    public final EditText searchField;
    /**
     * Binding of the search_view_bar view, made by LoadingStateBinding.bind.
     */
    public final LoadingStateBinding searchBarBinding;
    public final ConstraintLayout root;

    /**
     * Inflates with no parent and does not attach.
     */
    public static MainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // attachToRoot is always false here; the view is added by hand only when attach is true,
        // which then needs a non-null parent.
        View root = inflater.inflate(R.layout.main_layout, parent, false);
        if (attach) {
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Order matters: id is set to the next view's R.id name before each lookup, so when the chain
     * breaks, id names the first missing view. root must be a ConstraintLayout.
     */
    public static MainLayoutBinding bind(View root) {
        int id = R.id.search_bar;
        // Each lookup passes a numeric ID to ViewFinder.findChildView; the error message reports
        // the R.id name held in id.
        ImageView searchBar = (ImageView) ViewFinder.findChildView(root, 2131361957);
        if (searchBar != null) {
            id = R.id.toolbar_main;
            View mainToolbar = ViewFinder.findChildView(root, 2131362075);
            if (mainToolbar != null) {
                // The found toolbar view is bound as a nested ImageViewBinding and kept.
                ImageViewBinding toolbarBinding = ImageViewBinding.bind(mainToolbar);
                id = R.id.viewPromotionBanner;
                View promotionBanner = ViewFinder.findChildView(root, 2131362108);
                if (promotionBanner != null) {
                    // The banner is bound but the result is dropped; the view only has to be
                    // present here.
                    ImageBinding2.bind(promotionBanner);
                    id = R.id.linearFavorite;
                    LinearLayout linearFavorite = (LinearLayout) ViewFinder.findChildView(root, 2131362202);
                    if (linearFavorite != null) {
                        id = R.id.linear_favorite_btn;
                        LinearLayout linearFavoriteBtn = (LinearLayout) ViewFinder.findChildView(root, 2131362203);
                        // linear_favorite_btn must exist but is kept in no field; the same holds
                        // for viewPromotionBanner, txt_order, txt_search and txt_title.
                        if (linearFavoriteBtn != null) {
                            id = R.id.txt_favorite;
                            TextView txtFavorite = (TextView) ViewFinder.findChildView(root, 2131362204);
                            if (txtFavorite != null) {
                                id = R.id.search_view_bar;
                                View searchViewBar = ViewFinder.findChildView(root, 2131362770);
                                if (searchViewBar != null) {
                                    // The search_view_bar view is bound with LoadingStateBinding
                                    // and stored as searchBarBinding.
                                    LoadingStateBinding searchViewBarBinding = LoadingStateBinding.bind(searchViewBar);
                                    id = R.id.search_field;
                                    EditText searchField = (EditText) ViewFinder.findChildView(root, 2131362852);
                                    if (searchField != null) {
                                        id = R.id.recycler;
                                        RecyclerView recycler = (RecyclerView) ViewFinder.findChildView(root, 2131362853);
                                        if (recycler != null) {
                                            id = R.id.relativePicked;
                                            RelativeLayout relativePicked = (RelativeLayout) ViewFinder.findChildView(root, 2131362965);
                                            if (relativePicked != null) {
                                                id = R.id.txt_order;
                                                TextView txtOrder = (TextView) ViewFinder.findChildView(root, 2131362966);
                                                if (txtOrder != null) {
                                                    id = R.id.frame_layout_banner;
                                                    FrameLayout frameLayoutBanner = (FrameLayout) ViewFinder.findChildView(root, 2131363476);
                                                    if (frameLayoutBanner != null) {
                                                        id = R.id.txt_search;
                                                        TextView txtSearch = (TextView) ViewFinder.findChildView(root, 2131363639);
                                                        if (txtSearch != null) {
                                                            id = R.id.app_bar;
                                                            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildView(root, 2131363652);
                                                            if (appBar != null) {
                                                                id = R.id.txt_title;
                                                                TextView txtTitle = (TextView) ViewFinder.findChildView(root, 2131363771);
                                                                if (txtTitle != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // constructor receives root plus ten of the results.
                                                                    return new MainLayoutBinding((ConstraintLayout) root, searchBar, toolbarBinding, linearFavorite, txtFavorite, searchViewBarBinding, searchField, recycler, relativePicked, frameLayoutBanner, appBar);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Every failed lookup falls through to this point, with id still naming the view that was
        // not found.
        String missingId = root.getResources().getResourceName(id);
        // The message joins the fixed prefix with the resource name; if the recycler is absent,
        // for example, it ends with the full name of R.id.recycler.
        Failures.raise("Missing required view with ID: ".concat(missingId));
        return null;
    }

    /**
     * Field names differ from the layout names: linearContainer gets linearFavorite, title gets
     * txt_favorite, searchBarBinding gets the search_view_bar binding, relativeContainer gets
     * relativePicked and frame gets frame_layout_banner.
     */
    public MainLayoutBinding(ConstraintLayout root, ImageView image, ImageViewBinding toolbarBinding, LinearLayout linearFavorite, TextView textFavorite, LoadingStateBinding searchViewBarBinding, EditText searchField, RecyclerView recycler, RelativeLayout relativePicked, FrameLayout frameLayoutBanner, AppBarLayout appBar) {
        this.root = root;
        this.image = image;
        this.toolbarBinding = toolbarBinding;
        this.linearContainer = linearFavorite;
        this.title = textFavorite;
        this.searchBarBinding = searchViewBarBinding;
        this.searchField = searchField;
        this.recycler = recycler;
        this.relativeContainer = relativePicked;
        this.frame = frameLayoutBanner;
        this.appBar = appBar;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
