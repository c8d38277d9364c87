/*
 * Binds chat_list_item_income_bot_message, a ConstraintLayout row holding a RecyclerView and two
 * TextViews. The inflate overloads inflate the row, optionally add it to a parent, and pass it to
 * bind. bind requires all three views before it builds the binding, so callers can read
 * recyclerView, firstTextView and secondTextView without null checks.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ChatListItemIncomeBotMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A RecyclerView nested inside the row. This binding only holds the reference, so whoever
     * fills the row must set its adapter and layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView firstTextView;

    @NonNull
    public final TextView secondTextView;

    private ChatListItemIncomeBotMessageBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView firstTextView,
            @NonNull TextView secondTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ChatListItemIncomeBotMessageBinding bind(@NonNull View view) {
        // Lookups stop at the first null, and id keeps the failing id for the message. message_text and time_text
        // are also used by other chat item bindings; the search is scoped only by view.
        int id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (recyclerView != null) {
            id = R.id.message_text;
            TextView firstTextView = (TextView) ViewBindings.findChildViewById(view, id);
            if (firstTextView != null) {
                id = R.id.time_text;
                TextView secondTextView = (TextView) ViewBindings.findChildViewById(view, id);
                if (secondTextView != null) {
                    // The root is cast to ConstraintLayout only after all three lookups pass. A
                    // root ViewGroup of another type would throw a ClassCastException here.
                    return new ChatListItemIncomeBotMessageBinding((ConstraintLayout) view,
                            recyclerView, firstTextView, secondTextView);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ChatListItemIncomeBotMessageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ChatListItemIncomeBotMessageBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup gives the row layout params for that parent. false leaves attaching to
        // the addView call below, which needs a non-null viewGroup when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.chat_list_item_income_bot_message,
                viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
