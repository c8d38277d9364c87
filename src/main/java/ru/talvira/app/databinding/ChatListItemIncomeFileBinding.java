/*
 * Binds chat_list_item_income_file, a LinearLayout row with a file image, a file name TextView and
 * a time TextView. bind looks up file_image, file_name_text and time_text in that order and builds
 * the binding only when all three exist; otherwise it throws a NullPointerException naming the
 * first missing id. The inflate overloads create the row and pass it to bind.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ChatListItemIncomeFileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The view with id file_image. Nothing in this class loads an image into it; the caller sets
     * its content.
     */
    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView timeText;

    private ChatListItemIncomeFileBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView, @NonNull TextView nameText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nameText = nameText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatListItemIncomeFileBinding bind(@NonNull View view) {
        // Lookups run in order and stop at the first miss, with id holding the failing id. time_text is
        // shared with ChatListItemIncomeMessageBinding, and the lookup is scoped only by view.
        int id = R.id.file_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.file_name_text;
            TextView nameText = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameText != null) {
                id = R.id.time_text;
                TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
                if (timeText != null) {
                    // The root must be a LinearLayout. Because the cast comes after the lookups, a
                    // different root ViewGroup fails here with a ClassCastException rather than
                    // the NullPointerException below.
                    return new ChatListItemIncomeFileBinding((LinearLayout) view,
                            imageView,
                            nameText,
                            timeText);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChatListItemIncomeFileBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatListItemIncomeFileBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false. When attachToParent is true, addView adds the view
        // before bind runs, so the view stays in viewGroup even if bind then throws.
        View root = layoutInflater.inflate(R.layout.chat_list_item_income_file, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
