package ru.talvira.app.jobs

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.R
import ru.talvira.app.screens.catalog.AddPharmacyReviewScreen
import ru.talvira.app.screens.catalog.AddProductReviewScreen
import ru.talvira.app.screens.catalog.EditPharmacyReviewScreen
import ru.talvira.app.screens.catalog.EditProductReviewScreen
import ru.talvira.app.screens.catalog.ProductReviewReportScreen
import ru.talvira.app.screens.menu.PartnerReviewListScreen
import ru.talvira.app.screens.product.AProductDetailsScreen
import ru.talvira.app.screens.product.AProductReviewsScreen
import ru.talvira.app.screens.profile.PharmacyOwnReviewScreen
import ru.talvira.app.screens.profile.ReviewItem
import ru.talvira.app.screens.profile.UserReviewsScreen
import ru.talvira.app.utils.adapters.AListRecyclerViewAdapter
import ru.talvira.app.utils.image.mediaUrlForHash

/** A signed-in user writes a review of a product from its reviews list (opened by the
 * product's rating), and comes back to the product (a form without a comment is refused on its field); a review of the pharmacy from a received order, which the
 * pharmacy's review list then shows (a form without a rating is refused); the
 * profile's review link lists the user's own reviews; another's review is reported, and replied to on the product's reviews list; the user edits an own review there; from the menu's "my reviews" the user replies to a review. */
class ReviewJobTest : MainUITest() {

    @Test
    fun addProductReviewFromReviewsList() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001")
        tapText(top!!.requireView(), "4.6")
        idle()
        assertTrue(top is AProductReviewsScreen)
        tapText(top!!.requireView(), "Написать отзыв")
        idle()
        val form = top as AddProductReviewScreen
        form.ratingBar.rating = 4f
        // Without a comment the backend refuses the form on the comment field.
        form.advantagesInput.setText("Быстро действует.")
        form.submitButton.performClick()
        idle()
        assertEquals(mainUI.getString(R.string.review_error_required), form.commentWrapper.error.toString())
        form.commentInput.setText("Снимает боль за полчаса.")
        form.submitButton.performClick()
        idle()

        val own = ShopRpc.call(backend, "reviews.Get", JsonObject().apply { add("search", JsonObject()) }).asJsonArray
        assertEquals("Снимает боль за полчаса.", own[0].asJsonObject["content"].asString)
        assertTrue(top is AProductDetailsScreen)
    }

    /** The backend takes one review of a product from a user: a second is refused (405) with the form's own text. */
    @Test
    fun aSecondReviewOfTheSameProductIsRefused() {
        ShopRpc.signIn(backend)
        val form = JsonObject().apply { addProperty("rating", 5); addProperty("content", "Бодрит с утра.") }
        val first = ShopRpc.call(backend, "reviews.Add", JsonObject().apply { addProperty("productId", 1007); add("formData", form) })
        launch("talvira://product/vitavir-1007/reviews")
        tapText(top!!.requireView(), "Написать отзыв")
        idle()
        val write = top as AddProductReviewScreen
        write.ratingBar.rating = 5f
        write.commentInput.setText("Бодрит и в обед.")
        write.submitButton.performClick()
        idle()
        assertTrue(shown(), top is AddProductReviewScreen && findText(mainUI.window.decorView, mainUI.getString(R.string.review_error_duplicate)) != null)
        ShopRpc.call(backend, "reviews.Delete", JsonObject().apply { addProperty("id", first.asJsonObject["reviewId"].asLong) })
    }

    @Test
    fun pharmacyReviewFromAReceivedOrder() {
        backend.data().addProperty("orderReadySeconds", 0)
        // The second user (the first one's own reviews stay products only), with a pickup order received.
        val orderId = runBlocking {
            App.rpc.login("79007654321", "secret2")
            App.rpc.addToCart(1001, 1)
            val id = App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 1)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId
            App.rpc.changeOrderStatus(id)
            id
        }
        launch("talvira://account/orders/$orderId")
        val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        // The order's partner (and with it the review button) may come in after the first rows on a busy machine.
        idleUntil { content.scrollToPosition(content.adapter!!.itemCount - 1); findText(mainUI.window.decorView, "Оставить отзыв об аптеке") != null }
        click("Оставить отзыв об аптеке")
        val form = top as AddPharmacyReviewScreen
        form.commentInput.setText("Собрали заказ за час.")
        form.submitButton.performClick()
        idle(500)
        assertTrue(shown(), texts(mainUI.window.decorView).contains("Поставьте оценку"))
        assertTrue(top is AddPharmacyReviewScreen)

        form.ratingBar.rating = 4f
        form.submitButton.performClick()
        idle()
        val stored = backend.data().getAsJsonArray("pharmacyReviews").map { it.asJsonObject }.single { it.has("orderId") }
        assertEquals(4, stored["rating"].asInt)
        assertTrue(top is PartnerReviewListScreen)
        assertTrue(shown(), texts(top!!.requireView()).any { "Собрали заказ за час." in it })
    }

    @Test
    fun aDeletedPharmacyReviewCanBeWrittenAgain() {
        backend.data().addProperty("orderReadySeconds", 0)
        val (orderId, reviewId) = runBlocking {
            App.rpc.login("79007654321", "secret2")
            App.rpc.addToCart(1001, 1)
            val id = App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 1)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId
            App.rpc.changeOrderStatus(id)
            id to App.rpc.addPharmacyReview(id, 5, "", "", "Всё собрали вовремя.", emptyList())!!.result!!.reviewId
        }
        launch("talvira://account/review/pharmacy/$reviewId")
        click("⋯")
        chooseInMenu("Удалить")
        answerDialog()
        // The order offers its review again.
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("talvira://account/orders/$orderId")))
        idle()
        val content = top!!.requireView().findViewById<RecyclerView>(R.id.d4)!!
        idleUntil { content.scrollToPosition(content.adapter!!.itemCount - 1); findText(top!!.requireView(), "Оставить отзыв об аптеке") != null }
        assertTrue(shown(), findText(top!!.requireView(), "Оставить отзыв об аптеке") != null)
    }

    @Test
    fun ownReviewsLinkListsTheUsersReviews() {
        ShopRpc.signIn(backend)
        val form = JsonObject().apply { addProperty("rating", 5); addProperty("content", "Помогло с первого раза.") }
        ShopRpc.call(backend, "reviews.Add", JsonObject().apply { addProperty("productId", 1002); add("formData", form) })
        launch("talvira://account/review/product")
        assertTrue(top is UserReviewsScreen)
        // The tab's list pages in once the pager has laid the tab out.
        idleUntil { texts(top!!.requireView()).any { "Помогло с первого раза." in it } }
        assertTrue(shown(), texts(top!!.requireView()).any { "Помогло с первого раза." in it })
    }

    /** The product reviews link opens that tab for a user with pharmacy reviews too; the screen's later reload keeps it. */
    @Test
    fun theProductReviewsLinkStaysOnProductsForAUserWithPharmacyReviews() {
        val login = JsonObject().apply { addProperty("phone", "79007654321"); addProperty("password", "secret2") }
        App.preferences.sessionToken = ShopRpc.call(backend, "auth.Login", login).asString
        val form = JsonObject().apply { addProperty("rating", 5); addProperty("content", "Нос дышит через пять минут.") }
        ShopRpc.call(backend, "reviews.Add", JsonObject().apply { addProperty("productId", 1003); add("formData", form) })
        launch("talvira://account/review/product")
        idle()
        assertTrue(shown(), texts(top!!.requireView()).any { "Нос дышит через пять минут." in it })
    }

    /** My reviews rebuilt by a new reply (its pages, new controllers, on the same lists) page on once: no review comes twice. */
    @Test
    fun myReviewsRebuiltByANewReplyPageOnWithoutRepeats() {
        val reviews = backend.data().getAsJsonArray("reviews")
        val copies = (1..31).map { n -> reviews[0].asJsonObject.deepCopy().apply { addProperty("reviewId", 9000 + n); addProperty("userId", 2) } }
        copies.forEach(reviews::add)
        try {
            val own = reviews.count { it.asJsonObject["userId"].asLong == 2L }
            val login = JsonObject().apply { addProperty("phone", "79007654321"); addProperty("password", "secret2") }
            val token = ShopRpc.call(backend, "auth.Login", login).asString.also { App.preferences.sessionToken = it }
            launch("talvira://account/review/product")
            val list = { mainUI.shownViews().filterIsInstance<RecyclerView>().first { l -> (l.adapter as? AListRecyclerViewAdapter<*>)?.data?.any { it is ReviewItem<*> } == true } }
            val ids = { (list().adapter as AListRecyclerViewAdapter<*>).data.filterIsInstance<ReviewItem<*>>().map { it.review.reviewId } }
            idleUntil { ids().size == 30 }
            // Another user answers review 9005; the screen, resumed, rebuilds its pages with the reply on top
            val other = JsonObject().apply { addProperty("phone", "79001234567"); addProperty("password", "secret1") }
            App.preferences.sessionToken = ShopRpc.call(backend, "auth.Login", other).asString
            val reply = JsonObject().apply { addProperty("reviewId", 9005); addProperty("content", "Согласен, мне тоже помогло быстро.") }
            ShopRpc.call(backend, "reviews.AddComment", JsonObject().apply { add("formData", reply) })
            App.preferences.sessionToken = token
            App.changeDataTracker.load(true)
            idle()
            controller.pause().resume()
            idleUntil { ids().firstOrNull() == 9005L }
            list().smoothScrollToPosition(list().adapter!!.itemCount - 1)
            idleUntil { ids().size >= own }
            idle()
            assertEquals(own, ids().size)
            assertEquals(own, ids().toSet().size)
        } finally {
            copies.forEach(reviews::remove)
        }
    }

    /** A review's photo shows from the address the app builds from the uploaded picture's hash, in its row and in the summary above the reviews. */
    @Test
    fun aReviewsUploadedPhotoShows() {
        val (hash, reviewId) = reviewWithPhotos(1)
        launch("talvira://product/talvidol-1001/reviews")
        // Each photo's ImageView holds Glide's request for the address built from the hash.
        val url = mediaUrlForHash(hash)
        val photoShown = { allViews(top!!.requireView()).count { "${it.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)}".contains("[model=$url,") } == 2 }
        idleUntil(photoShown)
        assertTrue("$hash gives $url", url != null && photoShown())
        // The class's other tests share the backend: they see no review of the user's own.
        ShopRpc.call(backend, "reviews.Delete", JsonObject().apply { addProperty("id", reviewId) })
    }

    /** Past three photos the product's review summary counts the rest as a number (+1), not as money. */
    @Test
    fun theProductCountsItsFurtherReviewPhotos() {
        val (_, reviewId) = reviewWithPhotos(4)
        launch("talvira://product/talvidol-1001")
        idleUntil { (top as? AProductDetailsScreen)?.binding?.recyclerView?.let { scrollUntilShown(it, "+1") } == true }
        assertTrue(texts(mainUI.window.decorView).toString(), "+1" in texts(mainUI.window.decorView))
        ShopRpc.call(backend, "reviews.Delete", JsonObject().apply { addProperty("id", reviewId) })
    }

    /** Signs in and adds the user's review of Талвидол with an uploaded photo [count] times: the photo's hash and the review's id. */
    private fun reviewWithPhotos(count: Int): Pair<String, Long> = runBlocking {
        ShopRpc.signIn(backend)
        val photo = ru.talvira.app.model.local.ImageInfo(android.net.Uri.EMPTY, 3, "image/jpeg".toMediaType()) { byteArrayOf(1, 2, 3).inputStream() }
        val hash = App.rpc.uploadImage(photo)!!.result!!.hash
        hash to App.rpc.addReview(1001, 5, "Снимает боль за полчаса.", "", "", List(count) { hash })!!.result!!.reviewId
    }

    @Test
    fun likeAProductReview() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001/reviews")
        // The row's text holds the review's parts under their headings.
        assertTrue(shown(), texts(top!!.requireView()).any { it.startsWith("Достоинства: Цена\n") })
        // The summary's rating is written with a dot, as on the product's page.
        assertTrue(shown(), "4.6" in texts(top!!.requireView()))
        shownView(top!!.requireView(), R.id.action_like).performClick()
        idle()
        val reviews = ShopRpc.call(backend, "reviews.Get", JsonObject().apply {
            add("search", JsonObject().apply { add("productIds", com.google.gson.JsonArray().apply { add(1001) }) })
        }).asJsonArray
        val liked = reviews.first { it.asJsonObject["reviewId"].asLong == 1L }.asJsonObject
        assertEquals(1, liked["plusVotes"].asInt)
        assertEquals("1", (shownView(top!!.requireView(), R.id.action_like) as android.widget.TextView).text.toString())
    }

    @Test
    fun reportAProductReview() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001/reviews")
        click("⋯")
        chooseInMenu("Пожаловаться")
        assertTrue(shown(), top is ProductReviewReportScreen)
        inputs(top!!.requireView()).single().setText("Реклама другой аптеки.")
        click("Отправить")
        val complaint = backend.events().single { it["type"]?.asString == "reviews.complaint" }["complaint"].asJsonObject
        assertEquals(1L, complaint["reviewId"].asLong)
        assertEquals("Реклама другой аптеки.", complaint["content"].asString)
        assertTrue(shown(), top is AProductReviewsScreen)
    }

    @Test
    fun replyToAReviewOnTheProductsReviews() {
        ShopRpc.signIn(backend)
        launch("talvira://product/talvidol-1001/reviews")
        click("Ответить")
        idleUntil { mainUI.shownViews().any { it is android.widget.EditText } }
        mainUI.shownViews().filterIsInstance<android.widget.EditText>().single().setText("И мне помог.")
        mainUI.tap("Сохранить")
        idleUntil { texts(top!!.requireView()).contains("И мне помог.") }

        val reviews = ShopRpc.call(backend, "reviews.Get", JsonObject().apply {
            add("search", JsonObject().apply { add("productIds", com.google.gson.JsonArray().apply { add(1001) }) })
        }).asJsonArray
        assertEquals("И мне помог.", reviews.single().asJsonObject["comments"].asJsonArray.single().asJsonObject["content"].asString)
        assertTrue(shown(), top is AProductReviewsScreen && texts(top!!.requireView()).contains("И мне помог."))
    }

    @Test
    fun editOwnReviewFromMyReviews() {
        // Another product's page stays open on the Home tab under "my reviews".
        openMyReviewsWithOwnReview("talvira://product/talvidol-1001")
        click("⋯")
        chooseInMenu("Изменить")
        val edit = top as EditProductReviewScreen
        edit.commentInput.setText("Помогло, но не сразу.")
        edit.submitButton.performClick()
        idle()

        val own = ShopRpc.call(backend, "reviews.Get", JsonObject().apply { add("search", JsonObject()) }).asJsonArray
        assertEquals("Помогло, но не сразу.", own[0].asJsonObject["content"].asString)
        // The list shows the review as edited.
        idleUntil { top is UserReviewsScreen && texts(top!!.requireView()).any { "Помогло, но не сразу." in it } }
        assertTrue(shown(), top is UserReviewsScreen && texts(top!!.requireView()).any { "Помогло, но не сразу." in it })
    }

    @Test
    fun replyToOwnReviewFromMyReviews() {
        openMyReviewsWithOwnReview()
        assertTrue(shown(), top is UserReviewsScreen)
        click("Ответить")
        idleUntil { mainUI.shownViews().any { it is android.widget.EditText } }
        mainUI.shownViews().filterIsInstance<android.widget.EditText>().single().setText("Спасибо всем за советы.")
        mainUI.tap("Сохранить")
        idleUntil { texts(top!!.requireView()).contains("Спасибо всем за советы.") }

        val own = ShopRpc.call(backend, "reviews.Get", JsonObject().apply { add("search", JsonObject()) }).asJsonArray
        val comments = own[0].asJsonObject["comments"].asJsonArray
        assertEquals("Спасибо всем за советы.", comments.single().asJsonObject["content"].asString)
        assertTrue(shown(), texts(top!!.requireView()).contains("Спасибо всем за советы."))
        // The reviewed product opens at its reviews.
        shownView(top!!.requireView(), R.id.pharmacy_info_block).performClick()
        idleUntil { top is AProductDetailsScreen }
        idle()
        assertTrue(shown(), "1 отзыв" in texts(top!!.requireView().findViewById<RecyclerView>(R.id.pd_recycler_view)!!))
    }

    @Test
    fun pharmacyReviewEditIsLeftByCancel() {
        val login = JsonObject().apply { addProperty("phone", "79007654321"); addProperty("password", "secret2") }
        App.preferences.sessionToken = ShopRpc.call(backend, "auth.Login", login).asString
        launch("talvira://account/review/pharmacy/1")
        click("⋯")
        chooseInMenu("Изменить")
        // The form's second button only closes it (deleting is the review menu's): it reads as such.
        assertTrue(shown(), top is EditPharmacyReviewScreen && "Удалить отзыв" !in texts(top!!.requireView()))
        click("Отмена")
        assertTrue(shown(), top is PharmacyOwnReviewScreen)
        assertTrue(backend.data().getAsJsonArray("pharmacyReviews").any { it.asJsonObject["reviewId"].asLong == 1L })
    }

    /** Opens [link], signs in, writes a review of a product and opens it in the menu's "my reviews". */
    private fun openMyReviewsWithOwnReview(link: String? = null) {
        launch(link)
        signIn()
        val form = JsonObject().apply { addProperty("rating", 5); addProperty("content", "Помогло с первого раза.") }
        ShopRpc.call(backend, "reviews.Add", JsonObject().apply { addProperty("productId", 1002); add("formData", form) })
        click("Профиль")
        click("Мои отзывы")
        idleUntil { findText(top!!.requireView(), "Ответить") != null }
    }

    /** A product's reviews list pages on to its end past a review added meanwhile, which shifts the pages by one (the repeated one is dropped). */
    @Test
    fun productReviewsPageOnPastAReviewAddedMeanwhile() {
        val reviews = backend.data().getAsJsonArray("reviews")
        val copies = (1..44).map { n -> reviews[0].asJsonObject.deepCopy().apply { addProperty("reviewId", 7000 + n); addProperty("userId", 100 + n) } }
        copies.forEach(reviews::add)
        val newer = reviews[0].asJsonObject.deepCopy().apply { addProperty("reviewId", 7999); addProperty("createdAt", "2025-06-01T12:00:00+03:00") }
        try {
            launch("talvira://product/talvidol-1001/reviews")
            val list = { mainUI.shownViews().filterIsInstance<RecyclerView>().first { l -> (l.adapter as? AListRecyclerViewAdapter<*>)?.data?.any { it is ReviewItem<*> } == true } }
            val ids = { (list().adapter as AListRecyclerViewAdapter<*>).data.filterIsInstance<ReviewItem<*>>().map { it.review.reviewId } }
            idleUntil { ids().size == 20 }
            reviews.add(newer)
            repeat(3) { list().smoothScrollToPosition(list().adapter!!.itemCount - 1); idle(1000) }
            assertEquals(45, ids().toSet().size)
        } finally {
            copies.forEach(reviews::remove)
            reviews.remove(newer)
        }
    }
}
