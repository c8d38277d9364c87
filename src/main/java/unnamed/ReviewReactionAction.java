/*
 * Click action for one review that dispatches on action: 0 deletes the review, 1 likes it and any
 * other value dislikes it. Each branch takes the screen's view model and its ApiRequestRunner,
 * wraps the matching ApiClient method as a function reference, and bundles it with the review id
 * and a result callback into an ApiCallLambda. That lambda is launched on the runner's scope. The
 * two reaction branches first log a react on review event with the reaction type, review id and
 * product id.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.api.ApiClient;
import ru.talvira.app.screens.product.AProductReviewsScreen;
import kotlin.coroutines.Continuation;

public final class ReviewReactionAction implements Function0 {
    public final int action;
    public final AProductReviewsScreen screen;
    public final long reviewId;

    public ReviewReactionAction(AProductReviewsScreen screen, long reviewId, int action) {
        this.action = action;
        this.screen = screen;
        this.reviewId = reviewId;
    }

    @Override
    public final Object invoke() {
        int i = this.action;
        AProductReviewsScreen screen = this.screen;

        switch (i) {
            // Deletion logs no event; its result goes to a ViewModelCallback built for the same
            // view model and review id.
            case 0: {
                int zero = AProductReviewsScreen.zero;
                ScreenHelper viewModel = screen.getViewModel();
                ApiRequestRunner runner = viewModel.getRequestRunner();
                long j;
                ViewModelCallback onRemoved = new ViewModelCallback(viewModel, j = this.reviewId, 4);
                // getClass throws NullPointerException if the view model returned no runner.
                runner.getClass();
                // The descriptor shows removeProductReview taking one long plus a continuation and
                // returning Object, so it is a suspend function of the review id.
                ApiFunctionReference call = new ApiFunctionReference(2, runner.api, ApiClient.class, "removeProductReview",
                        "removeProductReview(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 10);
                ApiCallLambda block = new ApiCallLambda(call, j, runner, onRemoved, null, 8);
                CoroutineLauncher.launch(runner.getScope(), block);
                return Unit.INSTANCE;
            }
            case 1: {
                Pair[] pair = new Pair[3];
                pair[0] = new Pair<>("reaction_type", "positive");
                long j = this.reviewId;
                // The id is boxed to Long only for the event parameters; the same long goes to the
                // API call.
                Long reviewIdValue = j;
                pair[1] = new Pair<>("reviewId", reviewIdValue);
                Long productId = screen.getProductId();
                pair[2] = new Pair<>("product_id", productId);
                screen.logEvent("react on review", pair);
                ScreenHelper viewModel = screen.getViewModel();
                ApiRequestRunner runner = viewModel.getRequestRunner();
                // The callback receives the view model and review id along with 1, where the
                // dislike branch passes 2.
                ReviewReactionCallback onReacted = new ReviewReactionCallback(viewModel, j, 1);
                runner.getClass();
                ApiFunctionReference call = new ApiFunctionReference(2, runner.api, ApiClient.class, "productReviewLike",
                        "productReviewLike(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 8);
                ApiCallLambda block = new ApiCallLambda(call, j, runner, onReacted, null, 6);
                CoroutineLauncher.launch(runner.getScope(), block);
                return Unit.INSTANCE;
            }
            default: {
                Pair[] pair7 = new Pair[3];
                // Mirrors the like branch with negative as the type, productReviewDislike as the
                // call and 2 for the callback.
                pair7[0] = new Pair<>("reaction_type", "negative");
                long j = this.reviewId;
                Long reviewIdValue = j;
                pair7[1] = new Pair<>("reviewId", reviewIdValue);
                Long productId = screen.getProductId();
                pair7[2] = new Pair<>("product_id", productId);
                screen.logEvent("react on review", pair7);
                ScreenHelper viewModel = screen.getViewModel();
                ApiRequestRunner runner = viewModel.getRequestRunner();
                ReviewReactionCallback onReacted = new ReviewReactionCallback(viewModel, j, 2);
                runner.getClass();
                ApiFunctionReference call = new ApiFunctionReference(2, runner.api, ApiClient.class, "productReviewDislike",
                        "productReviewDislike(JLkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 6);
                ApiCallLambda block = new ApiCallLambda(call, j, runner, onReacted, null, 4);
                CoroutineLauncher.launch(runner.getScope(), block);
                return Unit.INSTANCE;
            }
        }
    }
}
