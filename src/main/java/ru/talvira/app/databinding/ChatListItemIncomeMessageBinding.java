/*
 * Binds chat_list_item_income_message, a LinearLayout row with a message TextView and a time
 * TextView, both required. bind finds message_text and then time_text, passes both to the private
 * constructor, and throws a NullPointerException if either is absent.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ChatListItemIncomeMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView timeText;

    /**
     * Private; only bind calls it, after both views were found, so messageText and timeText are
     * never null on a built instance.
     */
    private ChatListItemIncomeMessageBinding(@NonNull LinearLayout rootView,
            @NonNull TextView messageText, @NonNull TextView timeText) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.timeText = timeText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatListItemIncomeMessageBinding bind(@NonNull View view) {
        // message_text and time_text are the same ids used by the other chat item bindings. Only the children of
        // view are searched, and id keeps whichever lookup failed.
        int id = R.id.message_text;
        TextView messageText = (TextView) ViewBindings.findChildViewById(view, id);
        if (messageText != null) {
            id = R.id.time_text;
            TextView timeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeText != null) {
                // A LinearLayout root is required. With any other ViewGroup root, both lookups can
                // succeed and this cast then throws a ClassCastException.
                return new ChatListItemIncomeMessageBinding((LinearLayout) view, messageText, timeText);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChatListItemIncomeMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatListItemIncomeMessageBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets viewGroup for layout params only. Attaching, when requested, happens
        // through the addView call below.
        View root = layoutInflater.inflate(R.layout.chat_list_item_income_message, viewGroup,
                false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
