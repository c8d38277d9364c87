/*
 * Lists stub illustrations fetched from the site under a fixed media path. Each has request
 * dimensions and a bundled drawable shown when the download fails. loadInto displays one image in
 * an ImageView through Glide. preloadOtherImages passes every entry and its url to the app's
 * ImageHelper with DiskCacheStrategy.ALL, and builds each request with preloadImage.
 */
package ru.talvira.app.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.FutureTarget
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.utils.image.ImageHelper
import ru.talvira.app.utils.siteUrl

enum class ExternalImage(
    alias: String,
    private val width: Int,
    private val height: Int,
    private val fallbackResId: Int,
) {
    /**
     * Every entry uses the three-argument constructor, so each image is requested at 180 by 180.
     */
    EmptyCart("empty_cart.png", 180, R.drawable.empty_cart),
    EmptyAlreadyBought("empty_already_bought.png", 180, R.drawable.empty_already_bought),
    EmptyOrders("empty_orders.png", 180, R.drawable.empty_orders),
    EmptyFavoritePharmacies("empty_favorite_pharmacies.png", 180, R.drawable.empty_favorite_pharmacies),
    EmptyFavoriteProducts("empty_favorite_products.png", 180, R.drawable.empty_favorite_products),
    EmptyFavorite("empty_favorite.png", 180, R.drawable.empty_favorite),
    EmptyPharmaciesReviews("empty_reviews_pharmacies.png", 180, R.drawable.empty_reviews_pharmacies),
    EmptyProductsReviews("empty_reviews_product.png", 180, R.drawable.empty_reviews_product),
    EmptySearchResults("empty_search_results.png", 180, R.drawable.empty_search_results),
    DeliveryNotAvailable("delivery_unavailable.png", 180, R.drawable.delivery_unavailable),
    NoReminders("empty_reminders.png", 180, R.drawable.empty_reminders),
    SharePromocode("share_promo_code.png", 180, R.drawable.share_promo_code),
    NoPromotions("empty_promotions.png", 180, R.drawable.empty_search_results),
    Attention("attention.png", 180, R.drawable.attention),
    MapNoPharmacies("no_suitable_pharmacy.png", 180, R.drawable.no_suitable_pharmacy),
    MapError("map_loading_error.png", 180, R.drawable.map_loading_error),
    PaymentConfirmError("payment_confirm_error.png", 180, R.drawable.payment_confirm_error),
    NumberBlocked("number_blocked.png", 180, R.drawable.number_blocked),
    LoyaltyCardEmptyResult("empty_bonus_cards.png", 180, R.drawable.empty_bonus_cards),
    MandatoryUpdate("update_app.png", 180, R.drawable.update_app),
    /**
     * ReviewsBlocked and Captcha fall back to NumberBlocked's drawable, and NoPromotions falls
     * back to EmptySearchResults' drawable.
     */
    ReviewsBlocked("blocked_reviews_product.png", 180, R.drawable.number_blocked),
    Captcha("robot.png", 180, R.drawable.number_blocked),
    ;

    /**
     * Computed once per entry by appending alias to the site path, e.g. EmptyCart ends in
     * /media/stubs/android/v1/empty_cart.png.
     */
    val url: String = siteUrl("/media/stubs/android/v1/$alias")

    /**
     * Passes size as both width and height, giving a square request.
     */
    constructor(relativeUrl: String, size: Int, fallbackResId: Int) : this(
        relativeUrl,
        size,
        size,
        fallbackResId,
    )

    /**
     * The fallback resource appears only when loading url fails.
     */
    fun loadInto(imageView: ImageView) {
        Glide.with(imageView.context).load(url).error(fallbackResId).into(imageView)
    }

    companion object {
        private fun getImageHelper(): ImageHelper = App.imageHelper

        private fun preloadImage(builder: RequestBuilder<Drawable>, image: ExternalImage): FutureTarget<Drawable> {
            // Width and height both 0 submit the request without a target size. Any other pair is
            // passed to submit as the target size.
            return if (image.height == 0 && image.width == 0) {
                builder.submit()
            } else {
                builder.submit(image.width, image.height)
            }
        }

        suspend fun preloadOtherImages(context: Context) {
            Log.v("ExternalImages", "Preload images")
            val imageHelper = getImageHelper()
            // Inside the lambda, this is the RequestBuilder for the entry, which preloadImage
            // turns into a FutureTarget.
            imageHelper.preload(DiskCacheStrategy.ALL, ExternalImage.entries, ExternalImage::url) { image ->
                preloadImage(
                    this,
                    image
                )
            }
        }
    }
}
