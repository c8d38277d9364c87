package ru.talvira.app.jobs

import android.app.DownloadManager
import android.content.pm.PackageManager
import android.os.Build
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.catalog.CatalogScreen
import ru.talvira.app.screens.menu.PartnerDetailsScreen
import ru.talvira.app.screens.menu.PartnerListScreen
import ru.talvira.app.screens.menu.PartnerReviewListScreen

/** The partners link lists the city's pharmacy partners; a tap opens the partner's details, whose
 * reviews title opens the reviews of the partner's pharmacies, where a signed-in user replies to one. */
class PartnerJobTest : MainUITest() {

    @Test
    fun partnerListOpensPartnerDetails() {
        launch("talvira://our-partners")
        assertTrue(top is PartnerListScreen)
        tapText(top!!.requireView(), "Аптека Кедровая")
        idle()
        assertTrue(top is PartnerDetailsScreen)
        assertTrue(texts(top!!.requireView()).contains("Общество с ограниченной ответственностью «Кедровая»"))
        // The rating's reliability value (its view shares an id with the open-cart button).
        assertTrue(texts(top!!.requireView()).contains("4,8"))
        // The partner has no file: no file size either.
        assertTrue(shown(), "0 Б" !in texts(top!!.requireView()))

        (top as PartnerDetailsScreen).binding.reviewsTitleText.performClick()
        idle()
        assertTrue(top is PartnerReviewListScreen)
        assertTrue(texts(top!!.requireView()).contains("Борис"))
    }

    /** A partner's rating opens its sheet over the list, without the list's view sent again. */
    @Test
    fun aPartnersRatingOpensItsSheet() {
        launch("talvira://our-partners")
        val from = backend.events().size
        tapText(top!!.requireView(), "4,7")
        idle()
        assertTrue(shown(), "Аптека Кедровая" in texts(ShadowDialog.getLatestDialog().window!!.decorView))
        assertEquals(emptyList<String?>(), screenViews(from))
    }

    @Test
    fun replyToAReviewOfThePartnersPharmacy() {
        ShopRpc.signIn(backend)
        launch("talvira://our-partners/kedrovaya-1")
        (top as PartnerDetailsScreen).binding.reviewsTitleText.performClick()
        idle()
        click("Ответить")
        idleUntil { mainUI.shownViews().any { it is android.widget.EditText } }
        mainUI.shownViews().filterIsInstance<android.widget.EditText>().single().setText("Подтверждаю, собрали быстро.")
        mainUI.tap("Сохранить")
        idleUntil { texts(top!!.requireView()).contains("Подтверждаю, собрали быстро.") }

        val reviews = ShopRpc.call(backend, "pharmacyreviews.Get", JsonObject().apply { add("search", JsonObject().apply { addProperty("partnerId", 1) }) })
        val comment = reviews.asJsonArray.single().asJsonObject["comments"].asJsonArray.single().asJsonObject
        assertEquals("Подтверждаю, собрали быстро.", comment["content"].asString)
        assertTrue(shown(), top is PartnerReviewListScreen && texts(top!!.requireView()).contains("Подтверждаю, собрали быстро."))
    }

    /** Signed in, the partner's "assemble the cart in the chain" narrows the cart to the chain and opens the catalog. */
    @Test
    fun chainSearchOpensTheCatalog() {
        ShopRpc.signIn(backend)
        launch("talvira://our-partners/kedrovaya-1")
        (top as PartnerDetailsScreen).binding.cartButton.performClick()
        idleUntil { top is CatalogScreen }
        assertTrue(shown(), top is CatalogScreen)
        assertEquals(1L, App.localData.userCart?.cartContext?.partnerId)
    }

    /** Below Android 13 the partner's file first asks for the storage permission, which the manifest declares
     * (an undeclared one is refused unasked); granted, the file is downloaded. */
    @Test
    fun thePartnersFileAsksForADeclaredStoragePermission() {
        launch("talvira://our-partners/farma-sever-2")
        idleUntil { top is PartnerDetailsScreen && (top as PartnerDetailsScreen).binding.fileButton.isShown }
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            (top as PartnerDetailsScreen).binding.fileButton.performClick()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
        val request = shadowOf(mainUI).lastRequestedPermission
        val declared = App.instance.packageManager.getPackageInfo(App.instance.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
        assertTrue(request.requestedPermissions.single(), request.requestedPermissions.single() in declared!!)
        shadowOf(App.instance).grantPermissions(*request.requestedPermissions)
        mainUI.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(1, shadowOf(App.instance.getSystemService(DownloadManager::class.java)).requestCount)
    }

    /** A partner's link over another partner's page shows the linked partner. */
    @Test
    fun aPartnerLinkOverAnotherPartnersPageShowsItsOwn() {
        launch("talvira://our-partners/farma-sever-2")
        controller.newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("talvira://our-partners/kedrovaya-1")))
        idleUntil { "Аптека Кедровая" in texts(top!!.requireView()) }
        assertTrue(shown(), top is PartnerDetailsScreen && "Аптека Кедровая" in texts(top!!.requireView()))
    }
}
