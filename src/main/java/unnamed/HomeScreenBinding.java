/*
 * Binds the views of the screen_home layout by id and holds them as final fields for the home
 * screen. inflate builds the layout and passes its root to bind. bind looks up each required view
 * in turn. It either returns a binding holding all of them or throws naming the first id it could
 * not find. The search panel's view is wrapped in a SearchPanel holder rather than kept as a plain
 * view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for R.layout.screen_home: the status bar spacer, the toolbar buttons, the search panel and
 * the block list under pull to refresh.
 */
public final class HomeScreenBinding implements ViewBinding {
    /**
     * The search panel; container is the panel's own root.
     */
    public static final class SearchPanel {
        /**
         * The panel's root view, as found under R.id.searchPanel.
         */
        public final View container;

        public SearchPanel(View container) {
            this.container = container;
        }
    }

    /**
     * The layout's root, also returned by getRoot. bind casts the given root to LinearLayout, so
     * any other root type fails with a ClassCastException.
     */
    public final LinearLayout rootView;
    public final View statusBar;
    public final View notificationsButton;
    public final ImageView unreadNotificationsImageView;
    public final View profileButton;
    public final View prescriptionAction;
    public final ImageView recipesIconImageView;
    public final View deliveriesAction;
    public final SearchPanel searchPanel;
    public final EditText search;
    public final SwipeRefreshLayout refreshview;
    public final RecyclerView list;

    private HomeScreenBinding(LinearLayout rootView, View statusBar, View notificationsButton,
            ImageView unreadNotificationsImageView, View profileButton, View prescriptionAction,
            ImageView recipesIconImageView, View deliveriesAction, SearchPanel searchPanel, EditText search,
            SwipeRefreshLayout refreshview, RecyclerView list) {
        this.rootView = rootView;
        this.statusBar = statusBar;
        this.notificationsButton = notificationsButton;
        this.unreadNotificationsImageView = unreadNotificationsImageView;
        this.profileButton = profileButton;
        this.prescriptionAction = prescriptionAction;
        this.recipesIconImageView = recipesIconImageView;
        this.deliveriesAction = deliveriesAction;
        this.searchPanel = searchPanel;
        this.search = search;
        this.refreshview = refreshview;
        this.list = list;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static HomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root its layout params from
        // parent. Adding the root is left to the attachToParent branch below.
        View root = inflater.inflate(R.layout.screen_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Every view is required. The ids are checked in the order of the fields, so when both search
     * and list are missing, the error names search.
     */
    public static HomeScreenBinding bind(View rootView) {
        int id;
        // Each lookup stores its id first, so a break out of this block leaves id holding the view
        // that was not found.
        missingId: {
            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) break missingId;
            id = R.id.notificationsButton;
            View notificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationsButton == null) break missingId;
            id = R.id.unreadNotificationsImageView;
            ImageView unreadNotificationsImageView = ViewBindings.findChildViewById(rootView, id);
            if (unreadNotificationsImageView == null) break missingId;
            id = R.id.profileButton;
            View profileButton = ViewBindings.findChildViewById(rootView, id);
            if (profileButton == null) break missingId;
            id = R.id.prescriptionAction;
            View prescriptionAction = ViewBindings.findChildViewById(rootView, id);
            if (prescriptionAction == null) break missingId;
            id = R.id.recipesIconImageView;
            ImageView recipesIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (recipesIconImageView == null) break missingId;
            id = R.id.deliveriesAction;
            View deliveriesAction = ViewBindings.findChildViewById(rootView, id);
            if (deliveriesAction == null) break missingId;
            id = R.id.searchPanel;
            View searchPanel = ViewBindings.findChildViewById(rootView, id);
            if (searchPanel == null) break missingId;
            id = R.id.search;
            EditText search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) break missingId;
            id = R.id.refreshview;
            SwipeRefreshLayout refreshview = ViewBindings.findChildViewById(rootView, id);
            if (refreshview == null) break missingId;
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) break missingId;
            return new HomeScreenBinding((LinearLayout) rootView, statusBar, notificationsButton,
                    unreadNotificationsImageView, profileButton, prescriptionAction, recipesIconImageView,
                    deliveriesAction, new SearchPanel(searchPanel), search, refreshview, list);
        }
        // getResourceName turns the failed id into its full name, in the form package:id/name, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
