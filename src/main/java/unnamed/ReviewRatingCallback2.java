/*
 * Callback that receives a review rating and passes it to the owner's updateRating, together with
 * the review id and product id given at construction. Every mode performs the same update and
 * returns Unit.INSTANCE. An argument that is not an ApiReviewRating throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiReviewRating;

public final class ReviewRatingCallback2 implements Function1 {
    public final int mode;
    public final ProductPriceLoader owner;
    public final long reviewId;
    public final long productId;

    public ReviewRatingCallback2(ProductPriceLoader priceLoader , long id , long productId , int mode ) {
        this.mode = mode ;
        this.owner = priceLoader ;
        this.reviewId = id ;
        this.productId = productId ;
    }

    @Override
    public final Object invoke(Object rating){
     switch (mode) {
     case 0:
        ApiReviewRating it = (ApiReviewRating) rating;
        owner.updateRating(reviewId, productId, it);
        return Unit.INSTANCE;
     case 1:
        ApiReviewRating it2 = (ApiReviewRating) rating;
        owner.updateRating(reviewId, productId, it2);
        return Unit.INSTANCE;
     default:
        ApiReviewRating it3 = (ApiReviewRating) rating;
        owner.updateRating(reviewId, productId, it3);
        return Unit.INSTANCE;
     }
    }
}
