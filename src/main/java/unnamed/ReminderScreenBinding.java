/*
 * Binds the reminder screen layout. inflate builds the view tree, and bind walks it, looking up
 * each required child by resource id in a fixed order and keeping typed references to those the
 * screen uses. The lookups nest, so the first absent view stops the walk. id holds the last id
 * tried, which the failure message at the end turns into a resource name. Eight filter rows are
 * wrapped through FilterItemBinding.bind, and the root itself must be a ConstraintLayout. Once
 * built, the binding only stores and returns references.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.slider.RangeSlider;

import ru.talvira.app.ui.EditTextWrapper;

/**
 * Every field is final and set once by the constructor. bind calls the constructor only after
 * every lookup has returned a view, so a binding made through bind holds no null references.
 */
public final class ReminderScreenBinding implements ViewBinding {
    /**
     * The inflated root, cast from the view given to bind; getRoot returns this same object.
     */
    public final ConstraintLayout rootView;

    /**
     * The title label, icon and caption are the first three lookups in bind, in that order.
     */
    public final TextView titleLabel;
    public final ImageView iconView;
    public final TextView captionView;
    /**
     * The eight filter rows are each a FilterItemBinding made from its own child view, so only the
     * row bindings are stored here, not the row views.
     */
    public final FilterItemBinding firstItem;
    public final FilterItemBinding secondItem;
    public final FilterItemBinding thirdItem;
    public final FilterItemBinding fourthItem;
    public final FilterItemBinding fifthItem;
    public final FilterItemBinding sixthItem;
    public final FilterItemBinding seventhItem;
    public final FilterItemBinding eighthItem;
    /**
     * Container looked up right after the eighth row.
     */
    public final ConstraintLayout contentLayout;
    public final TextView subtitleView;
    /**
     * The switch is exposed as is; this class sets neither its state nor a listener.
     */
    public final SwitchCompat enabledSwitch;
    /**
     * Two Flow helpers are kept. A third and a fourth Flow are only checked for presence in bind.
     */
    public final Flow firstFlow;
    public final Flow card2Panel;
    public final NestedScrollView scrollView;
    /**
     * The name and note inputs; their EditTextWrapper holders are kept separately as nameWrapper
     * and noteWrapper.
     */
    public final EditText nameInput;
    public final EditText noteInput;
    /**
     * Two time labels, looked up one after the other right after the inputs.
     */
    public final TextView startTimeView;
    public final TextView endTimeView;
    public final EditTextWrapper nameWrapper;
    public final ConstraintLayout sliderLayout;
    /**
     * This binding neither reads nor sets the slider's values.
     */
    public final RangeSlider rangeSlider;
    public final EditTextWrapper noteWrapper;
    public final ConstraintLayout buttonLayout;
    public final TextView footerView;
    public final TextView hintView;

    /**
     * Stores the references in the order bind passes them. Adding a view means changing the field
     * list, this parameter list and the call in bind together.
     */
    public ReminderScreenBinding(ConstraintLayout rootView, TextView titleLabel, ImageView iconView,
                                 TextView captionView,
                                 FilterItemBinding firstItem, FilterItemBinding secondItem,
                                 FilterItemBinding thirdItem, FilterItemBinding fourthItem,
                                 FilterItemBinding fifthItem, FilterItemBinding sixthItem,
                                 FilterItemBinding seventhItem, FilterItemBinding eighthItem,
                                 ConstraintLayout contentLayout,
                                 TextView subtitleView, SwitchCompat enabledSwitch,
                                 Flow firstFlow, Flow card2Panel,
                                 NestedScrollView scrollView, EditText nameInput, EditText noteInput,
                                 TextView startTimeView, TextView endTimeView,
                                 EditTextWrapper nameWrapper, ConstraintLayout sliderLayout,
                                 RangeSlider rangeSlider, EditTextWrapper noteWrapper,
                                 ConstraintLayout buttonLayout, TextView footerView, TextView hintView) {
        this.rootView = rootView;
        this.titleLabel = titleLabel;
        this.iconView = iconView;
        this.captionView = captionView;
        this.firstItem = firstItem;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
        this.eighthItem = eighthItem;
        this.contentLayout = contentLayout;
        this.subtitleView = subtitleView;
        this.enabledSwitch = enabledSwitch;
        this.firstFlow = firstFlow;
        this.card2Panel = card2Panel;
        this.scrollView = scrollView;
        this.nameInput = nameInput;
        this.noteInput = noteInput;
        this.startTimeView = startTimeView;
        this.endTimeView = endTimeView;
        this.nameWrapper = nameWrapper;
        this.sliderLayout = sliderLayout;
        this.rangeSlider = rangeSlider;
        this.noteWrapper = noteWrapper;
        this.buttonLayout = buttonLayout;
        this.footerView = footerView;
        this.hintView = hintView;
    }

    @Override
    public final View getRoot() {
        // Returns the ConstraintLayout root, which is the object that was handed to bind.
        return rootView;
    }

    public static ReminderScreenBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a parent and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    public static ReminderScreenBinding inflate(LayoutInflater inflater,
                                                ViewGroup parent, boolean attachToParent) {
        // Passing false lets the inflater take layout params from parent without attaching the
        // view, so the addView below attaches it exactly once.
        View root = inflater.inflate(2131558530, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a layout that lacks a required child is already in the
        // parent when bind reports the failure.
        return bind(root);
    }

    /**
     * Builds the binding only if every required child is found under rootView. A view found under
     * an expected id but of another type makes its cast throw ClassCastException, which is a
     * different failure from an absent view and never reaches the message at the end.
     */
    public static ReminderScreenBinding bind(View rootView) {
        // Some required views are only checked for presence and not kept.
        int id = 2131362071;
        // A null result counts as absent and skips every later lookup, jumping straight to the
        // failure at the end.
        TextView titleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleLabel != null) {
            id = 2131362088;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView != null) {
                id = 2131362119;
                TextView captionView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (captionView != null) {
                    id = 2131362137;
                    // The Flexbox container must exist but is not stored, and the same holds for
                    // the Barrier and the image checked right after it.
                    if ((FlexboxLayout) ViewBindings.findChildViewById(rootView, id) != null) {
                        id = 2131362138;
                        if ((Barrier) ViewBindings.findChildViewById(rootView, id) != null) {
                            id = 2131362210;
                            if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                                // The root is cast only after the first six lookups succeed. A
                                // root that is not a ConstraintLayout fails with
                                // ClassCastException only when those children exist; otherwise the
                                // absent-view message comes first.
                                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                id = 2131362561;
                                // Each filter row is looked up as a plain View and passed to
                                // FilterItemBinding.bind. Only the returned row binding is kept,
                                // so the row view itself is not stored.
                                View firstItemView = ViewBindings.findChildViewById(rootView, id);
                                if (firstItemView != null) {
                                    FilterItemBinding firstItem = FilterItemBinding.bind(firstItemView);
                                    id = 2131362562;
                                    View secondItemView = ViewBindings.findChildViewById(rootView, id);
                                    if (secondItemView != null) {
                                        FilterItemBinding secondItem = FilterItemBinding.bind(secondItemView);
                                        id = 2131362564;
                                        View thirdItemView = ViewBindings.findChildViewById(rootView, id);
                                        if (thirdItemView != null) {
                                            FilterItemBinding thirdItem = FilterItemBinding.bind(thirdItemView);
                                            id = 2131362565;
                                            View fourthItemView = ViewBindings.findChildViewById(rootView, id);
                                            if (fourthItemView != null) {
                                                FilterItemBinding fourthItem = FilterItemBinding.bind(fourthItemView);
                                                id = 2131362566;
                                                View fifthItemView = ViewBindings.findChildViewById(rootView, id);
                                                if (fifthItemView != null) {
                                                    FilterItemBinding fifthItem = FilterItemBinding.bind(fifthItemView);
                                                    id = 2131362567;
                                                    View sixthItemView = ViewBindings.findChildViewById(rootView, id);
                                                    if (sixthItemView != null) {
                                                        FilterItemBinding sixthItem = FilterItemBinding.bind(sixthItemView);
                                                        id = 2131362568;
                                                        View seventhItemView = ViewBindings.findChildViewById(rootView, id);
                                                        if (seventhItemView != null) {
                                                            FilterItemBinding seventhItem = FilterItemBinding.bind(seventhItemView);
                                                            id = 2131362569;
                                                            View eighthItemView = ViewBindings.findChildViewById(rootView, id);
                                                            if (eighthItemView != null) {
                                                                FilterItemBinding eighthItem = FilterItemBinding.bind(eighthItemView);
                                                                // Once the eight rows are bound, id moves to the
                                                                // content section, so an absent contentLayout is
                                                                // named in the message rather than a row.
                                                                id = 2131362575;
                                                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                if (contentLayout != null) {
                                                                    id = 2131362576;
                                                                    // Presence-only image check between the content
                                                                    // container and the subtitle.
                                                                    if ((ImageView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                        id = 2131362577;
                                                                        TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (subtitleView != null) {
                                                                            id = 2131362578;
                                                                            // The switch must exist and be a SwitchCompat for
                                                                            // the cast to succeed.
                                                                            SwitchCompat enabledSwitch = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
                                                                            if (enabledSwitch != null) {
                                                                                id = 2131362579;
                                                                                Flow firstFlow = (Flow) ViewBindings.findChildViewById(rootView, id);
                                                                                if (firstFlow != null) {
                                                                                    id = 2131362582;
                                                                                    // The second kept Flow; the TextView and Flow
                                                                                    // checked after it are required but not kept.
                                                                                    Flow card2Panel = (Flow) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (card2Panel != null) {
                                                                                        id = 2131362583;
                                                                                        if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                            id = 2131362584;
                                                                                            if ((Flow) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                id = 2131362595;
                                                                                                // The scroll container comes before the inputs in
                                                                                                // this order, so if both it and an input are absent,
                                                                                                // it is the one named.
                                                                                                NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (scrollView != null) {
                                                                                                    id = 2131362714;
                                                                                                    // Both inputs are cast to EditText. The wrapper
                                                                                                    // views that hold them are looked up later, by
                                                                                                    // separate ids.
                                                                                                    EditText nameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (nameInput != null) {
                                                                                                        id = 2131362716;
                                                                                                        EditText noteInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (noteInput != null) {
                                                                                                            id = 2131362778;
                                                                                                            // The start and end labels are both required; either
                                                                                                            // one absent ends the walk here.
                                                                                                            TextView startTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (startTimeView != null) {
                                                                                                                id = 2131362779;
                                                                                                                TextView endTimeView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (endTimeView != null) {
                                                                                                                    id = 2131363172;
                                                                                                                    // Presence-only TextView check placed before the
                                                                                                                    // name wrapper.
                                                                                                                    if ((TextView) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                                        id = 2131363174;
                                                                                                                        // The name wrapper is typed as EditTextWrapper, so a
                                                                                                                        // plain view under this id fails the cast.
                                                                                                                        EditTextWrapper nameWrapper = (EditTextWrapper) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (nameWrapper != null) {
                                                                                                                            id = 2131363178;
                                                                                                                            ConstraintLayout sliderLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (sliderLayout != null) {
                                                                                                                                id = 2131363183;
                                                                                                                                // Presence-only Flow check between the slider
                                                                                                                                // container and the slider.
                                                                                                                                if ((Flow) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                                                    id = 2131363184;
                                                                                                                                    RangeSlider rangeSlider = (RangeSlider) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (rangeSlider != null) {
                                                                                                                                        id = 2131363186;
                                                                                                                                        // The note wrapper is found separately from
                                                                                                                                        // noteInput, and neither reference is derived from
                                                                                                                                        // the other.
                                                                                                                                        EditTextWrapper noteWrapper = (EditTextWrapper) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (noteWrapper != null) {
                                                                                                                                            id = 2131363468;
                                                                                                                                            // The button section, footer and hint are the last
                                                                                                                                            // views that are kept.
                                                                                                                                            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (buttonLayout != null) {
                                                                                                                                                id = 2131363471;
                                                                                                                                                TextView footerView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (footerView != null) {
                                                                                                                                                    id = 2131363639;
                                                                                                                                                    TextView hintView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (hintView != null) {
                                                                                                                                                        id = 2131363645;
                                                                                                                                                        // The final check, a presence-only Guideline; only
                                                                                                                                                        // when it exists is the binding built.
                                                                                                                                                        if ((Guideline) ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                                                                            // Every kept reference is non-null here. Several
                                                                                                                                                            // neighbouring arguments share a type, such as
                                                                                                                                                            // TextView, EditText, Flow and FilterItemBinding, so
                                                                                                                                                            // a swapped pair would still compile; the order must
                                                                                                                                                            // match the constructor's parameter list exactly.
                                                                                                                                                            return new ReminderScreenBinding(rootLayout, titleLabel,
                                                                                                                                                                iconView, captionView,
                                                                                                                                                                firstItem, secondItem, thirdItem, fourthItem, fifthItem, sixthItem, seventhItem, eighthItem,
                                                                                                                                                                contentLayout, subtitleView, enabledSwitch, firstFlow,
                                                                                                                                                                card2Panel, scrollView, nameInput, noteInput,
                                                                                                                                                                startTimeView, endTimeView, nameWrapper, sliderLayout,
                                                                                                                                                                rangeSlider, noteWrapper, buttonLayout, footerView, hintView);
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
        // Reached as soon as any lookup returns null. getResourceName turns the last id tried into
        // the view's resource name. For example, if the title and icon are found but the caption
        // is not, id holds the caption's id and the message names that view.
        Failures.raise("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        // null is returned only if Failures.raise comes back.
        return null;
    }
}
