package ru.talvira.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: MainUI against the backend stand-in (-Dlink=... opens a link, -DfirstRun=true starts as a
 * first run); prints the texts the current screen shows and saves a PNG of it to target/screen.png. Not a test of its
 * own (surefire runs it only when named).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunApp : MainUITest() {

    @Test
    fun run() {
        launch(System.getProperty("link"), firstRun = System.getProperty("firstRun") == "true")
        idle(3000)
        val root = mainUI.window.decorView
        texts(root).forEach(::println)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/screen.png")
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
