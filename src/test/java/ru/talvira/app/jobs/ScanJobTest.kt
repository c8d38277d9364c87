package ru.talvira.app.jobs

import android.Manifest
import com.google.mlkit.common.internal.MlKitInitProvider
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import ru.talvira.app.App
import ru.talvira.app.MainUITest
import ru.talvira.app.screens.product.CatalogProductDetailScreen
import ru.talvira.app.screens.product.ScanScreen
import ru.talvira.app.screens.search.ASearchV2Screen
import unnamed.ScanScreenCallback

/**
 * The search screen's scan button -> scan screen; the camera is a stand-in, so the test hands the screen's scanner
 * callback a decoded barcode -> products.GetByBarcode -> product details.
 */
class ScanJobTest : MainUITest() {

    /** A barcode as ML Kit decodes it, with [raw] as its raw value. */
    private fun decoded(raw: String) = Barcode(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BarcodeSource::class.java)) { _, m, _ ->
        when (m.name) { "getRawValue", "getDisplayValue" -> raw; "getFormat", "getValueType" -> 0; else -> null }
    } as BarcodeSource)

    @Before
    fun openScanScreen() {
        shadowOf(App.instance).grantPermissions(Manifest.permission.CAMERA)
        // Android starts the manifest's ML Kit provider with the process; Robolectric only on request (once per sandbox).
        if (runCatching { MlKitContext.getInstance() }.isFailure)
            Robolectric.setupContentProvider(MlKitInitProvider::class.java, "ru.talvira.app.mlkitinitprovider")
        launch("talvira://catalog")
        mainUI.shownViews().filterIsInstance<android.widget.EditText>().first().performClick()
        idle()
        (top as ASearchV2Screen).binding.toolbarBinding.trailingIcon.performClick()
        idle()
        assertTrue(top is ScanScreen)
    }

    @Test
    fun scannedBarcodeOpensItsProduct() {
        ScanScreenCallback(top as ScanScreen, 0).onSuccess(listOf(decoded("4600000010041")))
        idle()
        assertTrue((top as CatalogProductDetailScreen).matchesProductId(1004))
    }

    @Test
    fun unknownBarcodeStaysOnScanScreen() {
        ScanScreenCallback(top as ScanScreen, 0).onSuccess(listOf(decoded("0000000000000")))
        idle()
        assertTrue(top is ScanScreen)
        assertTrue("Товар с таким штрихкодом не найден" in mainUI.shownTexts())
    }
}
