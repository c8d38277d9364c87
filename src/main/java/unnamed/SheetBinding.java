/*
 * Binds the map pharmacy sheet's views from a view that is already inflated. bind looks up twelve
 * children by id and throws with the resource name of the first one missing. It then passes them
 * to the constructor, with the given view as root. There is no inflate method, so the caller must
 * inflate the layout first.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding of the map screen's pharmacy sheet (R.layout.map_pharmacy_sheet), included in map_search: address and
 * pharmacy suggestions, and the selected pharmacy's card with its offers.
 */
public final class SheetBinding implements ViewBinding {
    public final View sheetRoot;
    public final RecyclerView suggestionsList;
    public final View contentCard;
    public final View card;
    public final View pharmacyInfo;
    public final ImageView logo;
    public final TextView title;
    public final TextView address;
    public final TextView worktime;
    public final ImageView favorite;
    public final RecyclerView offersList;
    public final View emptyOffers;
    public final View bottomContainer;

    private SheetBinding(View sheetRoot, RecyclerView suggestionsList, View contentCard, View card, View pharmacyInfo,
            ImageView logo, TextView title, TextView address, TextView worktime, ImageView favorite,
            RecyclerView offersList, View emptyOffers, View bottomContainer) {
        this.sheetRoot = sheetRoot;
        this.suggestionsList = suggestionsList;
        this.contentCard = contentCard;
        this.card = card;
        this.pharmacyInfo = pharmacyInfo;
        this.logo = logo;
        this.title = title;
        this.address = address;
        this.worktime = worktime;
        this.favorite = favorite;
        this.offersList = offersList;
        this.emptyOffers = emptyOffers;
        this.bottomContainer = bottomContainer;
    }

    public static SheetBinding bind(View view) {
        // The order of this array fixes the indexes read below: found[0] is the suggestions list
        // and found[9] the offers list. Reordering ids without the constructor call swaps views or
        // throws ClassCastException.
        int[] ids = {R.id.suggestions_list, R.id.content_card, R.id.card, R.id.pharmacy_info, R.id.logo, R.id.title,
                R.id.address, R.id.worktime, R.id.favorite, R.id.offers_list, R.id.empty_offers, R.id.bottom_container};
        View[] found = new View[ids.length];
        for (int n = 0; n < ids.length; n++) {
            found[n] = ViewBindings.findChildViewById(view, ids[n]);
            if (found[n] == null) {
                // The loop stops at the first missing id; later ids are not searched.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[n])));
            }
        }
        // Only these casts check view types. The root is not cast and can be any View.
        return new SheetBinding(view, (RecyclerView) found[0], found[1], found[2], found[3], (ImageView) found[4],
                (TextView) found[5], (TextView) found[6], (TextView) found[7], (ImageView) found[8],
                (RecyclerView) found[9], found[10], found[11]);
    }

    @Override
    public View getRoot() {
        return this.sheetRoot;
    }
}
