package ru.talvira.app.jobs

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.catalog.AddProductReviewScreen
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.AProductReviewsScreen

/** Job 19: a signed-in user writes a review of a product from its reviews list (opened by the
 * product's rating), and comes back to the product; the
 * profile's review link lists the user's own reviews. */
class ReviewJobTest : MainUITest() {

    @Test
    fun addProductReviewFromReviewsList() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001")
        tapText(top!!.requireView(), "4.6")
        idle()
        assertTrue(top is AProductReviewsScreen)
        top!!.requireView().findViewById<android.view.View>(R.id.prs_add_review_view)!!.performClick()
        idle()
        val form = top as AddProductReviewScreen
        form.ratingBar.rating = 4f
        form.commentInput.setText("Снимает боль за полчаса.")
        form.submitButton.performClick()
        idle()

        val own = ShopRpc.call(backend, "reviews.Get", JsonObject().apply { add("search", JsonObject()) }).asJsonArray
        assertEquals("Снимает боль за полчаса.", own[0].asJsonObject["content"].asString)
        assertTrue(top is AProductDetailsScreen)
    }

    @Test
    fun likeAProductReview() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001/reviews")
        tapText(top!!.requireView(), "\uD83D\uDC4D 0")
        idle()
        val reviews = ShopRpc.call(backend, "reviews.Get", JsonObject().apply {
            add("search", JsonObject().apply { add("productIds", com.google.gson.JsonArray().apply { add(1001) }) })
        }).asJsonArray
        val liked = reviews.first { it.asJsonObject["reviewId"].asLong == 1L }.asJsonObject
        assertEquals(1, liked["plusVotes"].asInt)
        assertTrue(texts(top!!.requireView()).contains("\uD83D\uDC4D 1"))
    }
}
