/*
 * Callback for the product reviews screen whose behaviour depends on kind. Kind 0 handles screen
 * events: it opens a reply sheet, scrolls the list, or confirms a submitted review with a toast
 * and a router call for the product. Any other kind applies a chosen review sort and reloads.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.app.screens.product.AProductReviewsScreen;
import ru.talvira.app.screens.profile.ReviewMessageBottomSheet;

public final class ReviewsScreenHandler implements Function1 {

    public ReviewsScreenHandler(AProductReviewsScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public final Object invoke(Object object) {
        final AProductReviewsScreen screen = this.screen;
        switch (this.kind) {
            case 0:
                // The argument's type must match kind; a mismatched payload throws
                // ClassCastException.
                return invokeDetails((ScreenPayload) object, screen);

            default:
                return invokeNotice((ReviewsSource) object, screen);
        }
    }

    private Unit invokeDetails(ScreenPayload coreEvent, AProductReviewsScreen screen) {
        int i = AProductReviewsScreen.zero;
        if (coreEvent instanceof ReviewMessageEvent) {
            long reviewId = ((ReviewMessageEvent) coreEvent).reviewId;
            String message = ((ReviewMessageEvent) coreEvent).message;

            // The reply callback captures the review id, so a reply goes to the review whose
            // message is shown.
            final ReviewMessageBottomSheet sheet = new ReviewMessageBottomSheet(screen, message, new ReviewReplyCallback(screen, reviewId));
            screen.getRouter().dialogEvents.emit(sheet);

        } else if (coreEvent instanceof ScrollToPositionEvent) {
            final int position = ((ScrollToPositionEvent) coreEvent).position;
            MutableListState adapter = (MutableListState) screen.adapter.getValue();
            RecyclerView view = adapter.recyclerView;
            if (view != null) {
                // The scroll is posted, so it runs on a later pass of the view's message queue;
                // when no RecyclerView is attached the event is dropped.
                view.post(new PostedAction(view, position, 5));
            }
        } else if (coreEvent instanceof ReviewSubmittedEvent) {
            // The toast is shown before the router is asked to mark screens tied to this product
            // id.
            ScreenToaster.showToast(screen, 2131953477, new Object[0], 12);
            screen.getRouter().markScreens(
                    new DaoQueryFunction(screen.getProductId(), 3)
            );
        }

        return Unit.INSTANCE;
    }

    private Unit invokeNotice(ReviewsSource source, AProductReviewsScreen screen) {
        int i = AProductReviewsScreen.zero;
        final String sortType = source.key;
        // The source's key is logged as the sort_type parameter.
        screen.logEvent("sort reviews", new Pair[]{new Pair("sort_type", sortType)});
        ReviewsViewModel viewModel = screen.getViewModel20();
        // The sort is saved to app settings for list scope, then set on the view model and emitted
        // to its sort state. Only then is the reload started, so observers and the reload both see
        // the new source.
        AppSettings.getInstance().setSortSource(SortScope.List, source);
        viewModel.sortSource = source;
        viewModel.sortState.emit(source);
        ReviewsViewModel.reload(viewModel, 2);
        return Unit.INSTANCE;
    }



    public final int kind;
    public final AProductReviewsScreen screen;
}
