package ru.talvira.app.jobs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.robolectric.annotation.Config
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.api.ContextSetter
import ru.talvira.app.screens.favorites.UsefulProductListScreen
import ru.talvira.app.screens.home.HomeScreen
import ru.talvira.app.screens.product.AProductDetailsBaseScreen
import ru.talvira.app.screens.product.AProductDetailsScreen

/** The Home tab shows the backend's blocks and opens what they name; the bell opens the feed. */
class HomeJobTest : HomeJobSteps() {

    @Test
    fun homeShowsBlocksAndOpensKit() {
        launch()
        idleUntil { "Пресса о нас" in texts() }
        assertEquals("HomeScreen", screenName)
        val shown = texts()
        for (t in listOf("Полезное для вас", "Талвидол", "Аптечка в дорогу", "−15% на витамины", "Аптека Кедровая",
            "Простые правила домашней аптечки.")) {
            assertTrue("$t in $shown", t in shown)
        }
        assertTrue("formatted price", shown.any { it.startsWith("от 49,90") })
        click("Аптечка в дорогу")
        idleUntil { "Всё необходимое в поездке." in texts() }
        assertEquals("MedicalKitDetailScreen", screenName)
        assertTrue("Всё необходимое в поездке." in texts())
    }

    @Test
    fun signedInHomeShowsActiveOrder() {
        loginBeforeLaunch()
        runBlocking { App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 2)), App.preferences.cartId, false, null, "cash") }
        launch()
        idleUntil { "Вы заказывали" in texts() }
        val shown = texts()
        assertTrue("$shown", "1 активный заказ" in shown && "Вы заказывали" in shown)
    }

    /** An order made while Home is shown brings its active-orders row at the top when Home shows again, not above the list's top. */
    @Test
    fun anOrderMadeMeanwhileShowsAtHomesTop() {
        loginBeforeLaunch()
        // Other tests' orders are cancelled: Home starts with no active order.
        runBlocking { App.rpc.getApiCurrentOrders() }!!.forEach { ShopRpc.call(backend, "orders.Cancel", com.google.gson.JsonObject().apply { addProperty("orderId", it.orderId) }) }
        launch()
        idleUntil { "Полезное для вас" in texts() }
        val orderId = runBlocking { App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 1)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId }
        click("Профиль")
        click("Главная")
        idleUntil { texts().any { it.endsWith("активный заказ") } }
        assertTrue(shown(), "1 активный заказ" in texts())
        // The other tests count their own active orders.
        ShopRpc.call(backend, "orders.Cancel", com.google.gson.JsonObject().apply { addProperty("orderId", orderId) })
    }

    /** An order cancelled elsewhere leaves Home's active-orders count once Home shows again (it reloads then). */
    @Test
    fun theActiveOrdersCountFollowsACancelWhenHomeShowsAgain() {
        loginBeforeLaunch()
        val orderIds = runBlocking {
            (1..2).map { App.rpc.createOrder(101L, listOf(ApiCartRequestItem(1001, 1)), App.preferences.cartId, false, null, "cash")!!.result!!.orderId }
        }
        val cancel = { id: Long -> ShopRpc.call(backend, "orders.Cancel", com.google.gson.JsonObject().apply { addProperty("orderId", id) }) }
        launch()
        val count = { texts().firstNotNullOfOrNull { Regex("(\\d+) активн").find(it)?.groupValues?.get(1)?.toInt() } }
        idleUntil { count() != null }
        val before = count()!!
        cancel(orderIds[0])
        click("Профиль")
        click("Главная")
        idleUntil { count() == before - 1 }
        assertEquals(shown(), before - 1, count())
        // The other tests count their own active orders.
        cancel(orderIds[1])
    }

    @Test
    fun bannerOpensItsPromotion() {
        launch()
        idleUntil { allViews(mainUI.window.decorView).any { it.contentDescription == "Неделя витаминов" } }
        // The banner's image is a path in the site's media folder: its picture is asked for from there.
        val image = allViews(mainUI.window.decorView).first { it.contentDescription == "Неделя витаминов" }
        val request = "${image.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)}"
        assertTrue(request, "model=https://pharmacy.example/media/banners/vitamins.jpg," in request)
        tapBanner("Неделя витаминов")
        idleUntil { "Скидка 15% на витамины" in texts() }
        assertTrue(shown(), "Скидка 15% на витамины" in texts())
    }

    /**
     * The second banner ("Сезон простуд") opens its category's products: its link names the category's path in the
     * catalog. Home, under the link's action, is not viewed again.
     */
    @Test
    fun coldSeasonBannerOpensItsCategory() {
        launch()
        idleUntil { allViews(mainUI.window.decorView).any { it.contentDescription == "Неделя витаминов" } }
        // The banners' pager turns to the second one.
        (allViews(mainUI.window.decorView).first { it.contentDescription == "Неделя витаминов" }.parent.parent as ViewPager2).currentItem = 1
        val from = backend.events().size
        tapBanner("Сезон простуд")
        idleUntil { screenName == "CatalogCategoryProductListScreen" }
        assertTrue(shown(), screenName == "CatalogCategoryProductListScreen" && "Ринтавис" in texts())
        idle()
        assertEquals(listOf("Product list"), screenViews(from))
    }

    @Test
    fun bellOpensFeed() {
        launch()
        idleUntil { screenName == "HomeScreen" }
        mainUI.findViewById<View>(R.id.notificationsButton)!!.performClick()
        idleUntil { "Подобрали средства от простуды по выгодным ценам." in texts() }
        assertEquals("FeedScreen", screenName)
        // The body once, the action label in the entry's bottom row.
        assertEquals(1, texts().count { it == "Подобрали средства от простуды по выгодным ценам." })
        assertTrue("Смотреть" in texts())
    }

    @Test
    fun theBellBadgeGoesOnceTheFeedIsRead() {
        loginBeforeLaunch()
        launch()
        idleUntil { screenName == "HomeScreen" }
        clickId(R.id.notificationsButton)
        idleUntil { "Подобрали средства от простуды по выгодным ценам." in texts() }
        mainUI.onBackPressedDispatcher.onBackPressed()
        idleUntil { screenName == "HomeScreen" && (App.preferences.lastStatus?.lastFeedViewedAt ?: 0L) > 0L }
        val badge = mainUI.findViewById<View>(R.id.unreadNotificationsImageView)!!
        idleUntil { !badge.isShown }
        assertFalse("${App.preferences.lastStatus} ${App.preferences.lastReadNotificationTimeline}", badge.isShown)
    }

    /** In a chain's context (the cart's partner search) the useful products list gives the chain's price, as its search does. */
    @Test
    fun usefulProductsGiveTheChainsPriceInItsContext() {
        launch()
        idleUntil { "Полезное для вас" in texts() }
        runBlocking { App.rpc.setCartContext(ContextSetter.PartnerSearch(1)) }
        click("Полезное для вас")
        idleUntil { top is UsefulProductListScreen && "Талвидол" in texts() }
        assertTrue(shown(), top is UsefulProductListScreen && texts().any { it.startsWith("от 54") } && texts().none { it.startsWith("от 49,90") })
    }

    /** The Home tab tapped again on Home brings its list back to the top (a phone's height, so the list scrolls). */
    @Test
    @Config(qualifiers = "w400dp-h640dp")
    fun tappingHomeAgainScrollsHomeToItsTop() {
        launch()
        idleUntil { "Пресса о нас" in texts() }
        val list = (top as HomeScreen).binding.list
        list.scrollBy(0, 1500)
        idle()
        assertTrue(list.computeVerticalScrollOffset() > 0)
        mainUI.findViewById<View>(R.id.bottomMenu)!!.findViewById<View>(R.id.homeButton)!!.performClick()
        idleUntil { list.computeVerticalScrollOffset() == 0 }
        assertEquals(0, list.computeVerticalScrollOffset())
    }

    @Test
    fun shelfProductOpensItsDetails() {
        launch()
        idleUntil { findText(mainUI.window.decorView, "Талвидол") != null }
        // A shelf card has no cart button of its own (nothing would take its tap).
        assertFalse(shown(), "В корзину" in texts(findText(mainUI.window.decorView, "Талвидол")!!.parent.parent.parent as View))
        click("Талвидол")
        idleUntil { top is AProductDetailsBaseScreen<*, *> }
        assertTrue(shown(), (top as AProductDetailsBaseScreen<*, *>).matchesProductId(1001))
    }

    @Test
    fun shelfCardFavouriteMarkTogglesTheFavourite() {
        loginBeforeLaunch()
        // Another test of the class may have left the product a favourite on the backend.
        runBlocking { App.rpc.removeFavorite(1001) }
        launch()
        idleUntil { findText(mainUI.window.decorView, "Талвидол") != null }
        val mark = { (findText(mainUI.window.decorView, "Талвидол")!!.parent.parent.parent as View).findViewById<View>(R.id.Ue)!! }
        mark().performClick()
        idleUntil { 1001L in App.preferences.favoriteProductIds }
        assertTrue(shown(), mark().isSelected && 1001L in App.preferences.favoriteProductIds)
        mark().performClick()
        idleUntil { 1001L !in App.preferences.favoriteProductIds }
        assertTrue(shown(), !mark().isSelected && 1001L !in App.preferences.favoriteProductIds)
    }

    /** A shelf card's favourite mark and its tap are told to the backend's statistics with the shelf's event data (AnalyticsTracker.trackFavorite / trackProductView). */
    @Test
    fun aShelfCardsFavouriteAndTapAreTracked() {
        loginBeforeLaunch()
        launch()
        idleUntil { findText(mainUI.window.decorView, "Талвидол") != null }
        (findText(mainUI.window.decorView, "Талвидол")!!.parent.parent.parent as View).findViewById<View>(R.id.Ue)!!.performClick()
        click("Талвидол")
        idleUntil { tracked("productBlock", "addToFavorite", "1001") && tracked("productBlock", "product", "1001") }
        assertTrue(shown(), tracked("productBlock", "addToFavorite", "1001") && tracked("productBlock", "product", "1001"))
    }

    /** A shelf card is drawn again only when it changes: a favourite tap marks the product's card on every shelf, and a pull to refresh that brings the same cards keeps them as they are. */
    @Test
    fun aShelfCardIsDrawnAgainOnlyWhenItChanges() {
        loginBeforeLaunch()
        launch()
        idleUntil { "Пресса о нас" in texts() }
        val cards = { allViews(mainUI.window.decorView).filter { v -> (v.parent as? RecyclerView)?.layoutManager?.canScrollHorizontally() == true && findText(v, "Талвидол") != null } }
        cards()[0].findViewById<View>(R.id.Ue)!!.performClick()
        idleUntil { 1001L in App.preferences.favoriteProductIds }
        idle()
        val marked = cards()
        assertTrue(shown(), marked.size == 2 && marked.all { it.findViewById<View>(R.id.Ue)!!.isSelected })
        val model = (top as HomeScreen).viewModel
        val blocks = model.items.get()
        model.load(true)
        idleUntil { model.items.get() !== blocks && model.isRefreshing.get() == false }
        idle()
        assertEquals(shown(), marked, cards())
    }

    @Test
    fun shelfCardMarkFollowsAFavouriteRemovedOnTheProductPage() {
        loginBeforeLaunch()
        // Another test of the class may have left the product a favourite on the backend.
        runBlocking { App.rpc.removeFavorite(1001) }
        launch()
        idleUntil { findText(mainUI.window.decorView, "Талвидол") != null }
        val mark = { (findText(mainUI.window.decorView, "Талвидол")!!.parent.parent.parent as View).findViewById<View>(R.id.Ue)!! }
        mark().performClick()
        idleUntil { 1001L in App.preferences.favoriteProductIds }
        click("Талвидол")
        idleUntil { (top as? AProductDetailsScreen)?.binding?.favoriteButton?.isActivated == true }
        (top as AProductDetailsScreen).binding.favoriteButton.performClick()
        idleUntil { 1001L !in App.preferences.favoriteProductIds }
        mainUI.onBackPressedDispatcher.onBackPressed()
        idleUntil { top is HomeScreen && !mark().isSelected }
        assertFalse(shown(), mark().isSelected)
    }

    /** A banner changed on the backend shows once Home is pulled to refresh: the banner row takes the new banners. */
    @Test
    fun aPullToRefreshShowsChangedBanners() {
        val banner = backend.data().getAsJsonArray("banners")[2].asJsonObject
        val shownBanner = { label: String -> allViews(mainUI.window.decorView).any { it.isShown && it.contentDescription == label } }
        launch()
        idleUntil { "Пресса о нас" in texts() && shownBanner("Аптечка в дорогу") }
        banner.addProperty("label", "Аптечка на дачу")
        try {
            val model = (top as HomeScreen).viewModel
            val blocks = model.items.get()
            model.load(true)
            idleUntil { model.items.get() !== blocks && model.isRefreshing.get() == false }
            idle()
            assertTrue(shown(), shownBanner("Аптечка на дачу"))
        } finally {
            banner.addProperty("label", "Аптечка в дорогу")
        }
    }

    @Test
    fun emptyFeedShowsItsEmptyText() {
        val feed = backend.data().getAsJsonArray("feed")
        val entries = feed.deepCopy()
        while (feed.size() > 0) feed.remove(0)
        try {
            launch()
            idleUntil { top?.javaClass?.simpleName == "HomeScreen" }
            clickId(R.id.notificationsButton)
            val empty = mainUI.getString(R.string.feed_empty)
            idleUntil { findText(mainUI.window.decorView, empty) != null }
            assertEquals(shown(), "FeedScreen", top?.javaClass?.simpleName)
            assertTrue(shown(), findText(mainUI.window.decorView, empty) != null)
        } finally {
            feed.addAll(entries)
        }
    }

    /** A feed of one whole page (100 entries) keeps its entries once scrolled to its end, where the next page comes back empty. */
    @Test
    fun aFeedOfAWholePageKeepsItsEntriesAtItsEnd() {
        val feed = backend.data().getAsJsonArray("feed")
        val older = (1..98).map { n -> feed[1].asJsonObject.deepCopy().apply { addProperty("id", 100 + n); addProperty("title", "Сезон простуд-$n"); addProperty("createdAt", 1735700000000000 - n * 3_600_000_000L) } }
        older.forEach(feed::add)
        try {
            launch()
            idleUntil { top?.javaClass?.simpleName == "HomeScreen" }
            clickId(R.id.notificationsButton)
            idleUntil { "Подобрали средства от простуды по выгодным ценам." in texts() }
            val list = mainUI.shownList("list")
            val count = list.adapter!!.itemCount
            list.scrollToPosition(count - 1)
            idleUntil { list.adapter!!.itemCount != count }
            assertTrue(shown(), findText(mainUI.window.decorView, mainUI.getString(R.string.feed_empty)) == null && list.adapter!!.itemCount == count - 1)
        } finally {
            older.forEach(feed::remove)
        }
    }

    /** A pull to refresh of the feed stops its spinner once the feed is loaded again, as it was loaded before. */
    @Test
    fun theFeedsRefreshStopsOnceLoadedAgain() {
        launch()
        idleUntil { top?.javaClass?.simpleName == "HomeScreen" }
        clickId(R.id.notificationsButton)
        idleUntil { "Подобрали средства от простуды по выгодным ценам." in texts() }
        val layout = allViews(mainUI.window.decorView).filterIsInstance<SwipeRefreshLayout>().first { it.isShown }
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { !layout.isRefreshing }
        assertFalse(shown(), layout.isRefreshing)
    }

    /** The feed's day header of an entry made today reads the word alone (FeedPageLoader's relative date). */
    @Test
    fun todaysFeedEntryIsHeadedToday() {
        val feed = backend.data().getAsJsonArray("feed")
        val today = feed[0].asJsonObject.deepCopy().apply { addProperty("id", 99); addProperty("createdAt", System.currentTimeMillis() * 1000) }
        feed.add(today)
        try {
            launch()
            idleUntil { top?.javaClass?.simpleName == "HomeScreen" }
            clickId(R.id.notificationsButton)
            idleUntil { "Подобрали средства от простуды по выгодным ценам." in texts() }
            assertTrue(shown(), findText(mainUI.window.decorView, "Сегодня") != null)
        } finally {
            feed.remove(today)
        }
    }

    /** Where a product has one price (Saint Petersburg's one pharmacy) its shelf card gives that price, as its list does, not "from" it. */
    @Test
    fun aShelfCardGivesTheOnePriceAsTheListDoes() {
        launch("talvira://region")
        click("Санкт-Петербург")
        mainUI.findViewById<View>(R.id.bottomMenu)!!.findViewById<View>(R.id.homeButton)!!.performClick()
        idleUntil { "Санкт-Петербург" in texts() && "Талвидол" in texts() }
        assertTrue(shown(), texts().any { it.startsWith("52") } && texts().none { it.startsWith("от 52") })
    }
}
