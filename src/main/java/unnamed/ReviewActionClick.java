/*
 * Runs one of three actions on a review, chosen by kind: 0 asks to confirm deletion, 1 opens the
 * report screen, and any other value opens the edit screen. Each branch first logs its event with
 * the product id.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.talvira.app.R;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.TextFactory;
import ru.talvira.app.screens.product.AProductReviewsScreen;

public final class ReviewActionClick implements Function0 {
    public final int kind;
    public final AProductReviewsScreen screen;
    public final ReviewModel review;

    public ReviewActionClick(AProductReviewsScreen aProductReviewsScreen, ReviewModel reviewModel, int kind) {
        this.kind = kind;
        this.screen = aProductReviewsScreen;
        this.review = reviewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Pair pair = new Pair("product_id", this.screen.getProductId3());
                this.screen.logEvent("delete review", pair);
                // Only the review's id is handed to the confirmation's action, which is created
                // with kind 0.
                long reviewId = this.review.id;
                AlertDialogs.show$default(this.screen, TextFactory.resource(R.string.delete_review_confirmation, new Object[0]), null, new ReviewReactionAction(this.screen, reviewId, 0), 14);
                return Unit.INSTANCE;
            case 1:
                Pair pair3 = new Pair("product_id", this.screen.getProductId3());
                this.screen.logEvent("complain on review", pair3);
                this.screen.navigateTo(new TargetScreen.ReportProductReview(this.review.id), null);
                return Unit.INSTANCE;
            // Any kind other than 0 and 1, such as 2, lands here.
            default:
                Pair pair4 = new Pair("product_id", this.screen.getProductId3());
                this.screen.logEvent("edit review", pair4);
                // The flag is set before navigating, so it is already true when the edit screen
                // opens.
                this.screen.reviewEdited = true;
                this.screen.navigateTo(new TargetScreen.EditProductReview(this.review), null);
                return Unit.INSTANCE;
        }
    }
}
