/*
 * Copies eleven review fields out of an ItemState into typed final fields.
 */
package unnamed;

public final class ReviewPayload {
    public final String orderId;
    public final String title;
    public final String text;
    public final String score;
    public final ReviewImages images;
    public final String uppedAt;
    public final Boolean qualityScore;
    public final Boolean priceScore;
    public final Boolean deliveryScore;
    public final Integer storeSmallId;
    public final Integer storeBigId;

    /**
     * Each field is cast to its type, and a value of another type throws ClassCastException. A
     * null passes through, so the boxed scores and store ids may be null.
     */
    public ReviewPayload(ItemState state) {
        this.orderId = (String) state.orderId;
        this.title = (String) state.title;
        this.text = (String) state.text;
        this.score = (String) state.score;
        this.images = (ReviewImages) state.images;
        this.uppedAt = (String) state.uppedAt;
        this.qualityScore = (Boolean) state.qualityScore;
        this.priceScore = (Boolean) state.priceScore;
        this.deliveryScore = (Boolean) state.deliveryScore;
        this.storeSmallId = (Integer) state.storeSmallId;
        this.storeBigId = (Integer) state.storeBigId;
    }
}
