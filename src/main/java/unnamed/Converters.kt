package unnamed

import android.location.Location
import android.text.Html
import android.text.Spanned
import androidx.core.text.HtmlCompat
import com.yandex.mapkit.geometry.Point

/** Conversions the map screen (AMapScreen) makes: location to map point, HTML text to spans. */
object Converters {

    @JvmStatic
    fun toPoint(location: Location): Point = Point(location.latitude, location.longitude)

    @JvmStatic
    fun html(text: String): Spanned = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    @JvmStatic
    fun htmlWithImages(text: String, imageGetter: Html.ImageGetter): Spanned =
        HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY, imageGetter, null)
}
