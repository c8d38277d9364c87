/*
 * Zero-argument callback that withdraws a reaction on a review comment. invoke logs an event
 * tagged with the reaction polarity and the product id. It then builds a request block around
 * ApiClient.productReviewCommentUnlike for commentId and launches it on the request runner's
 * scope. A ReviewRatingCallback2 carrying reviewId and commentId handles the result.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.screens.product.AProductReviewsScreen;
import kotlin.coroutines.Continuation;

public final class ReviewUnreactAction implements Function0 {
    public final AProductReviewsScreen screen;
    public final boolean positive;
    public final long reviewId;
    public final long commentId;

    public ReviewUnreactAction(AProductReviewsScreen aProductReviewsScreen, boolean z, long j, long j2) {
        this.screen = aProductReviewsScreen;
        this.positive = z;
        this.reviewId = j;
        this.commentId = j2;
    }

    @Override
    public final Object invoke() {
        boolean z = this.positive;
        AProductReviewsScreen aProductReviewsScreen = this.screen;
        // positive picks the reaction_type value: true gives positive, false gives negative.
        aProductReviewsScreen.logEvent("unreact on review", new Pair("reaction_type", !z ? "negative" : "positive"), new Pair("product_id", aProductReviewsScreen.getProductId()));
        ProductPriceLoader viewModel2 = aProductReviewsScreen.getViewModel2();
        RequestRunner holder = viewModel2.getHolder();
        ReviewRatingCallback2 callback = new ReviewRatingCallback2(viewModel2, this.reviewId, this.commentId, 1);
        ApiMethodReference unlike = new ApiMethodReference(2, holder.api, ApiClient.class, "productReviewCommentUnlike",
                "productReviewCommentUnlike(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 13);
        // Only commentId is passed as the request argument, while reviewId reaches only the
        // callback.
        ApiRequestBlock block = new ApiRequestBlock(unlike, this.commentId, holder, callback, null, 11);
        CoroutineLauncher.launch(holder.getScope(), block);
        return Unit.INSTANCE;
    }
}
