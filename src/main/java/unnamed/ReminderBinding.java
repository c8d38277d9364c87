/*
 * Binds the views of the reminder layout to typed fields. inflate builds the layout without
 * attaching it, adds it to the parent if asked, and then hands the root to bind. bind looks up
 * each required child by ID in a fixed nested order. If any lookup returns null, bind passes the
 * missing ID's resource name to ErrorUtils.fail instead of building a partial binding. Some IDs
 * are only checked to exist and are never stored, so taking them out of the layout still makes
 * binding fail.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the thirteen views kept from the layout; the root layout is what getRoot hands out.
 */
public final class ReminderBinding implements ViewBinding {
    public final Flow chipFlow;
    public final ConstraintLayout contentLayout;
    public final ImageView closeImage;
    public final TextView footerText;
    public final HeaderBinding includedHeader;
    public final ImageView iconImage;
    public final View headerView;
    public final RecyclerView itemsList;
    public final FrameLayout progressFrame;
    public final RecyclerView secondaryList;
    public final TextView subtitleText;
    public final TextView titleText;
    public final ConstraintLayout rootLayout;

    /**
     * Arguments are matched by position, so swapping two of the same type, such as the two
     * RecyclerViews or the three TextViews, compiles but wires the wrong view.
     */
    public ReminderBinding(ConstraintLayout constraintLayout, View view, HeaderBinding headerBinding, RecyclerView recyclerView, Flow flow, TextView textView, ImageView imageView, RecyclerView recyclerView2, ConstraintLayout constraintLayout2, ImageView imageView2, FrameLayout frameLayout, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.headerView = view;
        this.includedHeader = headerBinding;
        this.itemsList = recyclerView;
        this.chipFlow = flow;
        this.titleText = textView;
        this.iconImage = imageView;
        this.secondaryList = recyclerView2;
        this.contentLayout = constraintLayout2;
        this.closeImage = imageView2;
        this.progressFrame = frameLayout;
        this.subtitleText = textView2;
        this.footerText = textView3;
    }

    /**
     * `i` always holds the ID being looked up, so when a check fails and control falls out of the
     * nesting, the error names the first missing view.
     */
    public static ReminderBinding bind(View rootView) {
        int i = R.id.headerView;
        View viewById2 = ViewFinder.findChildViewById(rootView, R.id.headerView);
        if (viewById2 != null) {
            i = R.id.includedHeader;
            View viewById = ViewFinder.findChildViewById(rootView, R.id.includedHeader);
            if (viewById != null) {
                // The header is an included layout, so it gets its own nested binding built from
                // the found view.
                HeaderBinding headerBinding = HeaderBinding.bind(viewById);
                i = R.id.infoRuler;
                // infoRuler is only checked to exist; the Guideline is not kept.
                if (((Guideline) ViewFinder.findChildViewById(rootView, R.id.infoRuler)) != null) {
                    i = R.id.itemsList;
                    RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.itemsList);
                    if (recyclerView != null) {
                        i = R.id.chipFlow;
                        Flow flow = (Flow) ViewFinder.findChildViewById(rootView, R.id.chipFlow);
                        if (flow != null) {
                            i = R.id.titleText;
                            TextView textView = (TextView) ViewFinder.findChildViewById(rootView, R.id.titleText);
                            if (textView != null) {
                                i = R.id.titleWrap;
                                // titleWrap, topRuler, iconWrap, subtitleWrap and textBarrier are
                                // presence checks too, and none of them is stored.
                                if (((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.titleWrap)) != null) {
                                    i = R.id.topRuler;
                                    // topRuler is cast to TextView, so a different view type under
                                    // this ID throws ClassCastException instead of giving the
                                    // missing-view message.
                                    if (((TextView) ViewFinder.findChildViewById(rootView, R.id.topRuler)) != null) {
                                        i = R.id.iconImage;
                                        ImageView imageView = (ImageView) ViewFinder.findChildViewById(rootView, R.id.iconImage);
                                        if (imageView != null) {
                                            i = R.id.iconWrap;
                                            if (((FrameLayout) ViewFinder.findChildViewById(rootView, R.id.iconWrap)) != null) {
                                                i = R.id.secondaryList;
                                                RecyclerView recyclerView2 = (RecyclerView) ViewFinder.findChildViewById(rootView, R.id.secondaryList);
                                                if (recyclerView2 != null) {
                                                    i = R.id.contentLayout;
                                                    // contentLayout is an inner ConstraintLayout,
                                                    // separate from the root that is passed in as the
                                                    // first constructor argument.
                                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.contentLayout);
                                                    if (constraintLayout != null) {
                                                        i = R.id.closeImage;
                                                        ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(rootView, R.id.closeImage);
                                                        if (imageView2 != null) {
                                                            i = R.id.progressFrame;
                                                            FrameLayout frameLayout = (FrameLayout) ViewFinder.findChildViewById(rootView, R.id.progressFrame);
                                                            if (frameLayout != null) {
                                                                i = R.id.subtitleText;
                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(rootView, R.id.subtitleText);
                                                                if (textView2 != null) {
                                                                    i = R.id.subtitleWrap;
                                                                    if (((LinearLayout) ViewFinder.findChildViewById(rootView, R.id.subtitleWrap)) != null) {
                                                                        i = R.id.textBarrier;
                                                                        if (((Barrier) ViewFinder.findChildViewById(rootView, R.id.textBarrier)) != null) {
                                                                            i = R.id.footerText;
                                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(rootView, R.id.footerText);
                                                                            if (textView3 != null) {
                                                                                // The root is cast to ConstraintLayout, so the
                                                                                // layout's top-level view has to be one, or this
                                                                                // cast throws.
                                                                                return new ReminderBinding((ConstraintLayout) rootView, viewById2, headerBinding, recyclerView, flow, textView, imageView, recyclerView2, constraintLayout, imageView2, frameLayout, textView2, textView3);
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
        // Reached only when a lookup fails; getResourceName turns the numeric ID into its full
        // resource name for the message.
        ErrorUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        // If fail returns instead of throwing, callers get null and no binding.
        return null;
    }

    public static ReminderBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout params of the inflated root are not resolved against any
        // container, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static ReminderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the inflated root itself, which is what bind
        // needs; attaching is done separately just below.
        View view = inflater.inflate(R.layout.reminder, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
