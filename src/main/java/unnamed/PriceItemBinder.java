/*
 * Binds one product card. The four untyped arguments are the view holder, the adapter, the
 * position and the card data. The holder's title, image, price, favorite toggle, click handlers
 * and elevation are filled from the card and from the screen-level values captured at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;

import kotlin.Pair;
import kotlin.Unit;

import ru.talvira.app.App;
import ru.talvira.app.model.local.PriceInfo;
import ru.talvira.app.screens.home.HomeScreen;

public final class PriceItemBinder implements QuadFunction {

    public PriceItemBinder(final HomeScreen screen, final float elevation, final ProductEventData productEventData, final Pair[] pairArray) {
        this.screen = screen;
        this.elevation = elevation;
        this.clickHandler = productEventData;
        this.pairs = pairArray;
    }

    @Override
    public final Object invoke(final Object params0, final Object params1, final Object params2, final Object params3) {
        final ProductViewHolder holder = (ProductViewHolder) params0;
        final PresenterAdapter adapter = (PresenterAdapter) params1;
        final int i = (Integer) params2;
        final ProductCardData item = (ProductCardData) params3;
        // These getClass() calls act only as null checks on the arguments.
        holder.getClass();
        adapter.getClass();
        item.getClass();
        final PriceInfo priceInfo = item.price;
        final TextView titleView = holder.titleView;
        final View root = holder.root;
        titleView.setText(item.title);
        final ProductImageLoader productImageLoader = App.imageLoader;
        final ProductImageLoader imageHelper = UiServices.getImageHelper();
        final ImageView imageView = holder.imageView;
        ProductImageLoader.loadListing(imageHelper, imageView, item.image, null, null, 60);
        imageView.setClipToOutline(true);
        // The shared outline provider from ThemeParams is installed only below API 33. On newer
        // versions the image keeps whatever provider it already has.
        if (Build.VERSION.SDK_INT < 33) {
            final SynchronizedLazy synchronizedLazy = ThemeParams.lazyFirst;
            imageView.setOutlineProvider((ViewOutlineProvider) ThemeParams.lazySeventh.getValue());
        }
        final HomeScreen h = this.screen;
        final ProductEventData productEventData = this.clickHandler;
        final Pair[] pairArray = this.pairs;
        // Root and favorite clicks share one handler class, told apart by the last argument: 0 for
        // the card and 1 for the favorite button.
        root.setOnClickListener(new ProductClickHandler(h, productEventData, item, pairArray, 0));
        final TextView priceView = holder.priceView;
        boolean boolValue = priceInfo.isAvailable();
        // 0 and 4 are View.VISIBLE and View.INVISIBLE, so an unavailable price hides the text but
        // keeps its space in the layout.
        priceView.setVisibility(boolValue ? 0 : 4);
        final DecimalFormatSymbols symbols = Formats.symbols;
        final Context context = priceView.getContext();
        context.getClass();
        priceView.setText(NumberFormatter.format(context, priceInfo));
        final View favoriteView = holder.favoriteView;
        boolValue = item.favorite;
        // The activated state shows whether the card is a favorite.
        favoriteView.setActivated(boolValue);
        favoriteView.setOnClickListener(new ProductClickHandler(h, productEventData, item, pairArray, 1));
        root.setElevation(this.elevation);
        return Unit.INSTANCE;
    }

    public final ProductEventData clickHandler;
    public final Pair[] pairs;
    public final float elevation;
    public final HomeScreen screen;
}
