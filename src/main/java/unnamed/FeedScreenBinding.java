/*
 * Looks up the views of the feed screen layout once and keeps them in final fields, so the screen
 * reaches them without searching by id again. Both inflate overloads end in bind. bind fetches the
 * status bar spacer, back button, title, refresh view and list in that order, and throws at the
 * first one it cannot find. The back button is reached through a Header object rather than a field
 * of its own. The root is cast to LinearLayout, so the layout's top view has to be one.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for R.layout.screen_feed: the status bar spacer, the header with its back button and
 * title, and the feed list under pull to refresh.
 */
public final class FeedScreenBinding implements ViewBinding {
    /**
     * The header row; backButton closes the screen.
     */
    public static final class Header {
        public final View backButton;

        public Header(View backButton) {
            this.backButton = backButton;
        }
    }

    public final LinearLayout rootView;
    public final View statusBar;
    public final Header header;
    public final TextView title;
    public final SwipeRefreshLayout refreshview;
    public final RecyclerView list;

    /**
     * Private, so an instance only comes from bind, after every lookup has returned a non-null
     * view.
     */
    private FeedScreenBinding(LinearLayout rootView, View statusBar, Header header, TextView title,
            SwipeRefreshLayout refreshview, RecyclerView list) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.header = header;
        this.title = title;
        this.refreshview = refreshview;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FeedScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated unattached and added by hand afterwards. Passing parent still
     * lets the inflater build layout params from it. attachToParent true needs a non-null parent,
     * because addView is called on it directly.
     */
    public static FeedScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.screen_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FeedScreenBinding bind(View rootView) {
        // The id being searched is written here before each lookup, so after a failed check it
        // still names the view that was not found.
        int id;
        // Every failed null check breaks out of this labelled block, past the return, to the throw
        // below. A full pass returns from inside the block. Lookups after the first missing view
        // are never made.
        missingId: {
            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) break missingId;
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) break missingId;
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) break missingId;
            id = R.id.refreshview;
            SwipeRefreshLayout refreshview = ViewBindings.findChildViewById(rootView, id);
            if (refreshview == null) break missingId;
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;
            // Example: if only R.id.title is absent, statusBar and backButton are found, the break
            // happens with id set to R.id.title, and the message names title.
            return new FeedScreenBinding((LinearLayout) rootView, statusBar, new Header(backButton), title,
                    refreshview, list);
        }
        // getResourceName gives the full package:type/entry name, so the message names the exact
        // layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
