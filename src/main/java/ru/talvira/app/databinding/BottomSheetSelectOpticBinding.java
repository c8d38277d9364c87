/*
 * Gives typed access to the views of layout R$layout.K, whose root is a ConstraintLayout. The
 * inflate overloads inflate that layout, optionally add it to a parent, and pass it to bind. bind
 * looks up nineteen child views by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. Only when every lookup succeeds does the private constructor store
 * the root and all nineteen views in final fields, so a returned instance holds no null reference.
 * Callers then read the public fields directly and use getRoot() as the view to place on screen.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

/**
 * Instances are immutable: every field is final, set once in the constructor, and there are no
 * setters, so a binding stays tied to the one view tree it was built from. To bind another
 * inflated tree, call bind again and use the new instance.
 */
public final class BottomSheetSelectOpticBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot(); it is the same object as the view given to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields, the constructor parameters and the lookups in bind all follow one order.
     * When a view is added to or removed from the layout, all three must change together, because
     * the constructor call in bind is positional and two swapped arguments of the same type would
     * compile but wire the wrong views.
     */
    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    /**
     * firstFlow and secondFlow are ConstraintLayout Flow helpers that arrange other views, but
     * they are still looked up by id and are required just like the visible views.
     */
    @NonNull
    public final Flow firstFlow;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * None of the three RecyclerView fields gets an adapter or layout manager here; the binding
     * only holds the references, so the caller must set them up before any items can show.
     */
    @NonNull
    public final RecyclerView firstRecyclerView;

    @NonNull
    public final TextView thirdTextView;

    @NonNull
    public final RecyclerView secondRecyclerView;

    @NonNull
    public final TextView fourthTextView;

    @NonNull
    public final RecyclerView thirdRecyclerView;

    @NonNull
    public final TextView fifthTextView;

    @NonNull
    public final TextView sixthTextView;

    /**
     * A ConstraintLayout nested under the root. It is a different object from rootView and, like
     * the leaf views, bind requires it to be present.
     */
    @NonNull
    public final ConstraintLayout innerLayout;

    @NonNull
    public final TextView seventhTextView;

    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final TextView eighthTextView;

    @NonNull
    public final Flow secondFlow;

    @NonNull
    public final TextView ninthTextView;

    @NonNull
    public final ImageView secondImageView;

    private BottomSheetSelectOpticBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView firstTextView, @NonNull TextView secondTextView, @NonNull Flow firstFlow,
            @NonNull NestedScrollView scrollView, @NonNull FrameLayout frameLayout,
            @NonNull RecyclerView firstRecyclerView, @NonNull TextView thirdTextView,
            @NonNull RecyclerView secondRecyclerView, @NonNull TextView fourthTextView,
            @NonNull RecyclerView thirdRecyclerView, @NonNull TextView fifthTextView,
            @NonNull TextView sixthTextView, @NonNull ConstraintLayout innerLayout,
            @NonNull TextView seventhTextView, @NonNull ImageView firstImageView, @NonNull TextView eighthTextView,
            @NonNull Flow secondFlow, @NonNull TextView ninthTextView, @NonNull ImageView secondImageView) {
        this.rootView = rootView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.firstFlow = firstFlow;
        this.scrollView = scrollView;
        this.frameLayout = frameLayout;
        this.firstRecyclerView = firstRecyclerView;
        this.thirdTextView = thirdTextView;
        this.secondRecyclerView = secondRecyclerView;
        this.fourthTextView = fourthTextView;
        this.thirdRecyclerView = thirdRecyclerView;
        this.fifthTextView = fifthTextView;
        this.sixthTextView = sixthTextView;
        this.innerLayout = innerLayout;
        this.seventhTextView = seventhTextView;
        this.firstImageView = firstImageView;
        this.eighthTextView = eighthTextView;
        this.secondFlow = secondFlow;
        this.ninthTextView = ninthTextView;
        this.secondImageView = secondImageView;
    }

    /**
     * Returns the root as its concrete ConstraintLayout type, narrowing the View return type
     * declared by ViewBinding.getRoot().
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Works on a view that is already inflated, whether it came from inflate or from elsewhere.
     * Each lookup is a null check nested inside the one before, so the views are resolved in a
     * fixed order. The method returns from the innermost branch only when all nineteen were found;
     * any miss falls through every closing brace to the single throw at the end.
     */
    @NonNull
    public static BottomSheetSelectOpticBinding bind(@NonNull View view) {
        // id is reassigned just before each lookup and never after a failed one, so at the throw
        // it still holds the id that was not found. For example, if B1, u2, H2, g4 and n9 are
        // found but kb is not, the kb branch is skipped, id stays R$id.kb, and the message names
        // that resource.
        int id = R$id.B1;
        TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, id);
        if (firstTextView != null) {
            id = R$id.u2;
            TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondTextView != null) {
                id = R$id.H2;
                Flow firstFlow = (Flow) ViewBindings.findChildViewById(view, id);
                if (firstFlow != null) {
                    id = R$id.g4;
                    NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(view, id);
                    if (scrollView != null) {
                        id = R$id.n9;
                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                        if (frameLayout != null) {
                            id = R$id.kb;
                            RecyclerView firstRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (firstRecyclerView != null) {
                                id = R$id.lb;
                                TextView thirdTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (thirdTextView != null) {
                                    id = R$id.mb;
                                    RecyclerView secondRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (secondRecyclerView != null) {
                                        id = R$id.nb;
                                        TextView fourthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (fourthTextView != null) {
                                            id = R$id.ob;
                                            RecyclerView thirdRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                            if (thirdRecyclerView != null) {
                                                id = R$id.pb;
                                                TextView fifthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (fifthTextView != null) {
                                                    id = R$id.Qe;
                                                    TextView sixthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (sixthTextView != null) {
                                                        id = R$id.Re;
                                                        ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                                                        if (innerLayout != null) {
                                                            id = R$id.Te;
                                                            TextView seventhTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                            if (seventhTextView != null) {
                                                                id = R$id.Ue;
                                                                ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                if (firstImageView != null) {
                                                                    id = R$id.ff;
                                                                    TextView eighthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (eighthTextView != null) {
                                                                        id = R$id.if__2;
                                                                        Flow secondFlow = (Flow) ViewBindings.findChildViewById(view, id);
                                                                        if (secondFlow != null) {
                                                                            id = R$id.Ef;
                                                                            TextView ninthTextView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (ninthTextView != null) {
                                                                                id = R$id.ej;
                                                                                ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                                if (secondImageView != null) {
                                                                                    // The root is cast to ConstraintLayout only here,
                                                                                    // after every child was found. A root ViewGroup of
                                                                                    // another type can pass all the lookups and then
                                                                                    // fail with a ClassCastException instead of the
                                                                                    // NullPointerException below.
                                                                                    return new BottomSheetSelectOpticBinding(
                                                                                            (ConstraintLayout) view,
                                                                                            firstTextView,
                                                                                            secondTextView,
                                                                                            firstFlow,
                                                                                            scrollView,
                                                                                            frameLayout,
                                                                                            firstRecyclerView,
                                                                                            thirdTextView,
                                                                                            secondRecyclerView,
                                                                                            fourthTextView,
                                                                                            thirdRecyclerView,
                                                                                            fifthTextView,
                                                                                            sixthTextView,
                                                                                            innerLayout,
                                                                                            seventhTextView,
                                                                                            firstImageView,
                                                                                            eighthTextView,
                                                                                            secondFlow,
                                                                                            ninthTextView,
                                                                                            secondImageView);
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
        // Reached only after a failed lookup. getResourceName turns the numeric id into its
        // package:type/entry name, so the message reads as a resource name rather than a bare
        // integer.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent and without attaching. With a null parent the inflater has no
     * parent type to build layout params for, so the layout_ attributes on the root are not turned
     * into layout params.
     */
    @NonNull
    public static BottomSheetSelectOpticBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to the inflater even when attachToParent is false, so the root gets
     * layout params that match that parent. The inflater itself never attaches the view, because
     * it always receives false.
     */
    @NonNull
    public static BottomSheetSelectOpticBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R$layout.K, viewGroup,
                false);
        // When attachToParent is true, viewGroup must be non-null because addView is called on it
        // directly. The view is added before bind runs, so if bind throws, the view has already
        // been added to the parent.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
