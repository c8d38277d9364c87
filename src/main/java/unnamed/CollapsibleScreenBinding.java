/*
 * Holds typed references to the children of one inflated layout whose root is a ConstraintLayout,
 * so a screen can reach them without further lookups. inflate inflates the layout by resource id,
 * adds it to a parent only when asked, and then calls bind. bind looks up every required child id
 * in ascending numeric order, tests each result for null, and calls the constructor only when all
 * of them are present. Several ids are required but not kept as fields. The first missing id ends
 * in Failures.raise with that id's resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.ui.CollapsibleToolbar;
import androidx.viewbinding.ViewBinding;

public final class CollapsibleScreenBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only after every child lookup has
     * succeeded; a root of another type throws ClassCastException at that point.
     */
    public final ConstraintLayout rootView;
    /**
     * From 2131361969, the first id bind checks. Like every field here, it is non-null whenever
     * the object comes from bind, though the constructor itself does no checking.
     */
    public final AppBarLayout appBar;
    public final ConstraintLayout appBarContent;
    public final RecyclerView appBarRecycler;
    public final FrameLayout appBarFrame;
    public final TextView appBarTitle;
    public final ConstraintLayout appBarHeader;
    /**
     * CollapsibleToolbar is cast from the result for 2131361978, so any other view type declared
     * at that id throws ClassCastException instead of taking the missing-view path.
     */
    public final CollapsibleToolbar toolbar;
    public final ConstraintLayout toolbarContent;
    public final TextView headerText;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * firstBlock, firstBlockImage and firstBlockText come from the consecutive ids 2131362724,
     * 2131362725 and 2131362726, checked in that order after a required but unstored ImageView at
     * 2131362723.
     */
    public final ConstraintLayout firstBlock;
    public final ImageView firstBlockImage;
    public final TextView firstBlockText;
    /**
     * This is not a view but a nested binding, built by LoadingStateBinding.bind from the plain
     * view at 2131362770.
     */
    public final LoadingStateBinding loadingState;
    /**
     * Only the ConstraintLayout at 2131362797 is kept for this block. The ImageView at 2131362796,
     * the ImageView at 2131362798 and the TextView at 2131362799 must exist but have no fields.
     */
    public final ConstraintLayout secondBlock;
    /**
     * Bound from 2131363041, the id checked just before thirdBlock at 2131363042; thirdBlockText
     * follows at 2131363043.
     */
    public final ImageView thirdBlockImage;
    public final ConstraintLayout thirdBlock;
    public final TextView thirdBlockText;
    /**
     * A second AppBarLayout at 2131363696. Its content, recycler, toolbar content and toolbar
     * fields come from 2131363697, 2131363698, 2131363701 and 2131363704.
     */
    public final AppBarLayout secondAppBar;
    public final ConstraintLayout secondAppBarContent;
    public final RecyclerView secondRecycler;
    public final ConstraintLayout secondToolbarContent;
    public final CollapsibleToolbar secondToolbar;
    /**
     * bottomTitle and bottomSubtitle come from the last two ids checked, 2131363746 and
     * 2131363747, so they are reached only when every earlier id was found.
     */
    public final TextView bottomTitle;
    public final TextView bottomSubtitle;

    /**
     * Stores its arguments without null checks. Only bind guarantees that each one is non-null, so
     * a direct call to the constructor gives no such guarantee.
     */
    public CollapsibleScreenBinding(ConstraintLayout rootView, AppBarLayout appBar, ConstraintLayout appBarContent, RecyclerView appBarRecycler, FrameLayout appBarFrame, TextView appBarTitle, ConstraintLayout appBarHeader, CollapsibleToolbar toolbar, ConstraintLayout toolbarContent, TextView headerText, SwipeRefreshLayout refreshLayout, ConstraintLayout firstBlock, ImageView firstBlockImage, TextView firstBlockText, LoadingStateBinding loadingState, ConstraintLayout secondBlock, ImageView thirdBlockImage, ConstraintLayout thirdBlock, TextView thirdBlockText, AppBarLayout secondAppBar, ConstraintLayout secondAppBarContent, RecyclerView secondRecycler, ConstraintLayout secondToolbarContent, CollapsibleToolbar secondToolbar, TextView bottomTitle, TextView bottomSubtitle) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.appBarContent = appBarContent;
        this.appBarRecycler = appBarRecycler;
        this.appBarFrame = appBarFrame;
        this.appBarTitle = appBarTitle;
        this.appBarHeader = appBarHeader;
        this.toolbar = toolbar;
        this.toolbarContent = toolbarContent;
        this.headerText = headerText;
        this.refreshLayout = refreshLayout;
        this.firstBlock = firstBlock;
        this.firstBlockImage = firstBlockImage;
        this.firstBlockText = firstBlockText;
        this.loadingState = loadingState;
        this.secondBlock = secondBlock;
        this.thirdBlockImage = thirdBlockImage;
        this.thirdBlock = thirdBlock;
        this.thirdBlockText = thirdBlockText;
        this.secondAppBar = secondAppBar;
        this.secondAppBarContent = secondAppBarContent;
        this.secondRecycler = secondRecycler;
        this.secondToolbarContent = secondToolbarContent;
        this.secondToolbar = secondToolbar;
        this.bottomTitle = bottomTitle;
        this.bottomSubtitle = bottomSubtitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Precondition: view is the root of a layout that contains every id below. Each nested if
     * stops at the first null result and falls through to the failure call at the end. When that
     * happens, id still holds the value set just before the failed lookup.
     */
    public static CollapsibleScreenBinding bind(View view) {
        // id is set just before every lookup and read only on the failure path. Any new lookup
        // needs its own id assignment first, or a miss would report the previous resource.
        int id = 2131361969;
        // The cast applies to the lookup's result. A view of another class at this id throws
        // ClassCastException rather than reaching Failures.raise, because only null takes the
        // failure path.
        AppBarLayout appBar = (AppBarLayout) ax5.b(view, 2131361969);
        if (appBar != null) {
            id = 2131361970;
            ConstraintLayout appBarContent = (ConstraintLayout) ax5.b(view, 2131361970);
            if (appBarContent != null) {
                id = 2131361971;
                // The ImageView at 2131361971 must exist, but its reference is dropped after the
                // null test, so no field exposes it.
                if ((ImageView) ax5.b(view, 2131361971) != null) {
                    id = 2131361972;
                    RecyclerView appBarRecycler = (RecyclerView) ax5.b(view, 2131361972);
                    if (appBarRecycler != null) {
                        id = 2131361973;
                        FrameLayout appBarFrame = (FrameLayout) ax5.b(view, 2131361973);
                        if (appBarFrame != null) {
                            id = 2131361974;
                            TextView appBarTitle = (TextView) ax5.b(view, 2131361974);
                            if (appBarTitle != null) {
                                id = 2131361975;
                                // Two more required views with no field follow: an ImageView at
                                // 2131361975 and a HorizontalScrollView at 2131361976.
                                if ((ImageView) ax5.b(view, 2131361975) != null) {
                                    id = 2131361976;
                                    if ((HorizontalScrollView) ax5.b(view, 2131361976) != null) {
                                        id = 2131361977;
                                        ConstraintLayout appBarHeader = (ConstraintLayout) ax5.b(view, 2131361977);
                                        if (appBarHeader != null) {
                                            id = 2131361978;
                                            CollapsibleToolbar toolbar = (CollapsibleToolbar) ax5.b(view, 2131361978);
                                            if (toolbar != null) {
                                                id = 2131361979;
                                                ConstraintLayout toolbarContent = (ConstraintLayout) ax5.b(view, 2131361979);
                                                if (toolbarContent != null) {
                                                    // The ids skip from 2131361979 to 2131362073 here
                                                    // but keep rising, so the reported id is always the
                                                    // smallest missing one among those checked.
                                                    id = 2131362073;
                                                    TextView headerText = (TextView) ax5.b(view, 2131362073);
                                                    if (headerText != null) {
                                                        id = 2131362074;
                                                        // A FrameLayout at 2131362074 is required but not
                                                        // stored.
                                                        if ((FrameLayout) ax5.b(view, 2131362074) != null) {
                                                            id = 2131362265;
                                                            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ax5.b(view, 2131362265);
                                                            if (refreshLayout != null) {
                                                                id = 2131362723;
                                                                if ((ImageView) ax5.b(view, 2131362723) != null) {
                                                                    id = 2131362724;
                                                                    ConstraintLayout firstBlock = (ConstraintLayout) ax5.b(view, 2131362724);
                                                                    if (firstBlock != null) {
                                                                        id = 2131362725;
                                                                        ImageView firstBlockImage = (ImageView) ax5.b(view, 2131362725);
                                                                        if (firstBlockImage != null) {
                                                                            id = 2131362726;
                                                                            TextView firstBlockText = (TextView) ax5.b(view, 2131362726);
                                                                            if (firstBlockText != null) {
                                                                                id = 2131362770;
                                                                                // Fetched as a plain View with no cast, because it
                                                                                // is handed whole to LoadingStateBinding.bind rather
                                                                                // than stored directly.
                                                                                View loadingStateView = ax5.b(view, 2131362770);
                                                                                if (loadingStateView != null) {
                                                                                    // The nested bind runs before the remaining outer
                                                                                    // lookups. It therefore happens even when a later id
                                                                                    // then turns out to be missing.
                                                                                    LoadingStateBinding loadingState = LoadingStateBinding.bind(loadingStateView);
                                                                                    id = 2131362796;
                                                                                    // 2131362796, 2131362798 and 2131362799 are checked
                                                                                    // around secondBlock, but only secondBlock at
                                                                                    // 2131362797 is kept.
                                                                                    if ((ImageView) ax5.b(view, 2131362796) != null) {
                                                                                        id = 2131362797;
                                                                                        ConstraintLayout secondBlock = (ConstraintLayout) ax5.b(view, 2131362797);
                                                                                        if (secondBlock != null) {
                                                                                            id = 2131362798;
                                                                                            if ((ImageView) ax5.b(view, 2131362798) != null) {
                                                                                                id = 2131362799;
                                                                                                if ((TextView) ax5.b(view, 2131362799) != null) {
                                                                                                    id = 2131363041;
                                                                                                    ImageView thirdBlockImage = (ImageView) ax5.b(view, 2131363041);
                                                                                                    if (thirdBlockImage != null) {
                                                                                                        id = 2131363042;
                                                                                                        ConstraintLayout thirdBlock = (ConstraintLayout) ax5.b(view, 2131363042);
                                                                                                        if (thirdBlock != null) {
                                                                                                            id = 2131363043;
                                                                                                            TextView thirdBlockText = (TextView) ax5.b(view, 2131363043);
                                                                                                            if (thirdBlockText != null) {
                                                                                                                id = 2131363044;
                                                                                                                // The ImageView at 2131363044 and the LinearLayout
                                                                                                                // at 2131363049 are required checks with no field.
                                                                                                                if ((ImageView) ax5.b(view, 2131363044) != null) {
                                                                                                                    id = 2131363049;
                                                                                                                    if ((LinearLayout) ax5.b(view, 2131363049) != null) {
                                                                                                                        id = 2131363696;
                                                                                                                        AppBarLayout secondAppBar = (AppBarLayout) ax5.b(view, 2131363696);
                                                                                                                        if (secondAppBar != null) {
                                                                                                                            id = 2131363697;
                                                                                                                            ConstraintLayout secondAppBarContent = (ConstraintLayout) ax5.b(view, 2131363697);
                                                                                                                            if (secondAppBarContent != null) {
                                                                                                                                id = 2131363698;
                                                                                                                                RecyclerView secondRecycler = (RecyclerView) ax5.b(view, 2131363698);
                                                                                                                                if (secondRecycler != null) {
                                                                                                                                    id = 2131363699;
                                                                                                                                    // The FrameLayout at 2131363699 and the ImageView at
                                                                                                                                    // 2131363700 must exist but are not stored.
                                                                                                                                    if ((FrameLayout) ax5.b(view, 2131363699) != null) {
                                                                                                                                        id = 2131363700;
                                                                                                                                        if ((ImageView) ax5.b(view, 2131363700) != null) {
                                                                                                                                            id = 2131363701;
                                                                                                                                            ConstraintLayout secondToolbarContent = (ConstraintLayout) ax5.b(view, 2131363701);
                                                                                                                                            if (secondToolbarContent != null) {
                                                                                                                                                id = 2131363704;
                                                                                                                                                CollapsibleToolbar secondToolbar = (CollapsibleToolbar) ax5.b(view, 2131363704);
                                                                                                                                                if (secondToolbar != null) {
                                                                                                                                                    id = 2131363711;
                                                                                                                                                    // The TextView at 2131363711 must exist but is not
                                                                                                                                                    // kept.
                                                                                                                                                    if ((TextView) ax5.b(view, 2131363711) != null) {
                                                                                                                                                        id = 2131363746;
                                                                                                                                                        TextView bottomTitle = (TextView) ax5.b(view, 2131363746);
                                                                                                                                                        if (bottomTitle != null) {
                                                                                                                                                            id = 2131363747;
                                                                                                                                                            TextView bottomSubtitle = (TextView) ax5.b(view, 2131363747);
                                                                                                                                                            if (bottomSubtitle != null) {
                                                                                                                                                                // Reached only when all lookups returned non-null.
                                                                                                                                                                // The root cast happens here, after every child
                                                                                                                                                                // check, so a wrong root type surfaces only once all
                                                                                                                                                                // children were found.
                                                                                                                                                                return new CollapsibleScreenBinding((ConstraintLayout) view, appBar, appBarContent, appBarRecycler, appBarFrame, appBarTitle, appBarHeader, toolbar, toolbarContent, headerText, refreshLayout, firstBlock, firstBlockImage, firstBlockText, loadingState, secondBlock, thirdBlockImage, thirdBlock, thirdBlockText, secondAppBar, secondAppBarContent, secondRecycler, secondToolbarContent, secondToolbar, bottomTitle, bottomSubtitle);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed null test falls through the closing braces to here. For example, a layout
        // lacking only 2131362074 reports that id's resource name. getResourceName throws
        // Resources.NotFoundException if the id has no entry in the resources.
        Failures.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // If Failures.raise returns normally, bind yields null to its caller.
        return null;
    }

    /**
     * Passes viewGroup as the parent with attachToRoot false, so the parent can supply layout
     * parameters without the view being attached. Passing attachToParent true with a null
     * viewGroup throws NullPointerException at addView.
     */
    public static CollapsibleScreenBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(2131558985, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView, so a layout with a missing id fails while already attached
        // to viewGroup.
        return CollapsibleScreenBinding.bind(inflate);
    }

    public static CollapsibleScreenBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, root layout attributes that depend on a parent are not applied, and the
        // view is never attached.
        return CollapsibleScreenBinding.inflate(layoutInflater, null, false);
    }
}
