/*
 * Binds a layout rooted at a FrameLayout whose twenty-two required descendants are exposed as
 * public final fields: nine TextViews, three ImageViews, five ConstraintLayouts, two
 * NestedScrollViews, a FrameLayout and two ConstraintLayout Flow helpers. Both inflate overloads
 * funnel into bind, which resolves the ids strictly in the order written, stops at the first one
 * not found, and reports that id's resource name in a NullPointerException. The private
 * constructor is called only when all twenty-two lookups succeed, so a binding object never has a
 * missing field. The constructor's parameter order differs from the lookup order and must be
 * matched by name at its single call site.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenLocationSuggestionGeoBinding implements ViewBinding {
    /**
     * Kept private; getRoot returns it typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView address;

    @NonNull
    public final ConstraintLayout contentBlock;

    /**
     * Flow is a ConstraintLayout helper that is itself a View, which is why findChildViewById can
     * return it like any other child.
     */
    @NonNull
    public final Flow flowBottom;

    @NonNull
    public final Flow flowTop;

    @NonNull
    public final ConstraintLayout footerBlock;

    @NonNull
    public final TextView footerNote;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView footerTitle;

    @NonNull
    public final ConstraintLayout infoBlock;

    @NonNull
    public final TextView label;

    @NonNull
    public final ConstraintLayout mapBlock;

    @NonNull
    public final ImageView mapMarker;

    @NonNull
    public final ConstraintLayout sheetBlock;

    @NonNull
    public final ImageView sheetIcon;

    @NonNull
    public final NestedScrollView sheetScroll;

    @NonNull
    public final TextView sheetText;

    @NonNull
    public final TextView sheetTitle;

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final TextView title;

    /**
     * A FrameLayout found under R.id.n9 inside the root, distinct from the root FrameLayout held
     * in rootView.
     */
    @NonNull
    public final FrameLayout sheet;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ImageView icon;

    /**
     * Nine parameters are TextView, three ImageView, five ConstraintLayout and two
     * NestedScrollView, so a swapped pair at the call site still compiles; only the names keep the
     * wiring correct.
     */
    private ScreenLocationSuggestionGeoBinding(@NonNull FrameLayout rootView,
            @NonNull TextView address, @NonNull ConstraintLayout contentBlock,
            @NonNull Flow flowBottom, @NonNull Flow flowTop,
            @NonNull ConstraintLayout footerBlock, @NonNull TextView footerNote,
            @NonNull TextView footerText, @NonNull TextView footerTitle,
            @NonNull ConstraintLayout infoBlock, @NonNull TextView label,
            @NonNull ConstraintLayout mapBlock, @NonNull ImageView mapMarker,
            @NonNull ConstraintLayout sheetBlock, @NonNull ImageView sheetIcon,
            @NonNull NestedScrollView sheetScroll, @NonNull TextView sheetText,
            @NonNull TextView sheetTitle, @NonNull NestedScrollView scrollContent,
            @NonNull TextView title, @NonNull FrameLayout sheet, @NonNull TextView subtitle,
            @NonNull ImageView icon) {
        this.rootView = rootView;
        this.address = address;
        this.contentBlock = contentBlock;
        this.flowBottom = flowBottom;
        this.flowTop = flowTop;
        this.footerBlock = footerBlock;
        this.footerNote = footerNote;
        this.footerText = footerText;
        this.footerTitle = footerTitle;
        this.infoBlock = infoBlock;
        this.label = label;
        this.mapBlock = mapBlock;
        this.mapMarker = mapMarker;
        this.sheetBlock = sheetBlock;
        this.sheetIcon = sheetIcon;
        this.sheetScroll = sheetScroll;
        this.sheetText = sheetText;
        this.sheetTitle = sheetTitle;
        this.scrollContent = scrollContent;
        this.title = title;
        this.sheet = sheet;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    /**
     * Overrides ViewBinding.getRoot with a narrower return type, letting callers treat the root as
     * a FrameLayout without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScreenLocationSuggestionGeoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScreenLocationSuggestionGeoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the inflated root rather than the parent,
        // which bind requires; when attachToParent is true the parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.k5, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScreenLocationSuggestionGeoBinding bind(@NonNull View rootView) {
        int id;
        // Every null lookup breaks out of this labeled block, so the code after it runs only on
        // failure, with id still holding the id being searched.
        missingId: {
            id = R.id.A0;
            // The search covers only the root's descendants; the root view itself is not matched
            // even if it carries the id.
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.P1;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.u2;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.z2;
            TextView address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.I2;
            // Assigning to Flow relies on the generic return of findChildViewById; a view of
            // another class under R.id.I2 throws ClassCastException here rather than returning
            // null.
            Flow flowTop = ViewBindings.findChildViewById(rootView, id);
            if (flowTop == null) {
                break missingId;
            }

            id = R.id.J2;
            Flow flowBottom = ViewBindings.findChildViewById(rootView, id);
            if (flowBottom == null) {
                break missingId;
            }

            id = R.id.a4;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.g5;
            ConstraintLayout infoBlock = ViewBindings.findChildViewById(rootView, id);
            if (infoBlock == null) {
                break missingId;
            }

            id = R.id.G6;
            ConstraintLayout contentBlock = ViewBindings.findChildViewById(rootView, id);
            if (contentBlock == null) {
                break missingId;
            }

            id = R.id.H6;
            // The two NestedScrollViews are told apart only by id: R.id.H6 for scrollContent and
            // R.id.Cj for sheetScroll.
            NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
            if (scrollContent == null) {
                break missingId;
            }

            id = R.id.I6;
            ConstraintLayout mapBlock = ViewBindings.findChildViewById(rootView, id);
            if (mapBlock == null) {
                break missingId;
            }

            id = R.id.N8;
            ImageView mapMarker = ViewBindings.findChildViewById(rootView, id);
            if (mapMarker == null) {
                break missingId;
            }

            id = R.id.n9;
            // Typed as FrameLayout, so the view under R.id.n9 in this layout must be one.
            FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.o9;
            TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
            if (sheetTitle == null) {
                break missingId;
            }

            id = R.id.Ti;
            TextView sheetText = ViewBindings.findChildViewById(rootView, id);
            if (sheetText == null) {
                break missingId;
            }

            id = R.id.Bj;
            ConstraintLayout sheetBlock = ViewBindings.findChildViewById(rootView, id);
            if (sheetBlock == null) {
                break missingId;
            }

            id = R.id.Cj;
            NestedScrollView sheetScroll = ViewBindings.findChildViewById(rootView, id);
            if (sheetScroll == null) {
                break missingId;
            }

            id = R.id.Dj;
            ImageView sheetIcon = ViewBindings.findChildViewById(rootView, id);
            if (sheetIcon == null) {
                break missingId;
            }

            id = R.id.Ej;
            ConstraintLayout footerBlock = ViewBindings.findChildViewById(rootView, id);
            if (footerBlock == null) {
                break missingId;
            }

            id = R.id.Fj;
            TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
            if (footerTitle == null) {
                break missingId;
            }

            id = R.id.Gj;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.Il;
            TextView footerNote = ViewBindings.findChildViewById(rootView, id);
            if (footerNote == null) {
                break missingId;
            }

            // Arguments follow the constructor's order, starting with address and ending with
            // icon, not the order of the lookups above; the cast requires the root to be a
            // FrameLayout.
            return new ScreenLocationSuggestionGeoBinding((FrameLayout) rootView, address, contentBlock, flowBottom, flowTop, footerBlock, footerNote, footerText, footerTitle, infoBlock, label, mapBlock, mapMarker, sheetBlock, sheetIcon, sheetScroll, sheetText, sheetTitle, scrollContent, title, sheet, subtitle, icon);
        }
        // For example, if the first nineteen lookups, through R.id.Ej, succeed and R.id.Fj fails,
        // id is R.id.Fj and getResourceName yields its package:type/entry name for the message;
        // getResourceName itself throws Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for any missing view, not a sign of a null
        // argument.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
