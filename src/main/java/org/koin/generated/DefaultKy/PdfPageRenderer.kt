/*
 * Turns every page of a PDF file into an equal-sized bitmap for display. The file is opened
 * read-only and the pages are walked in order. Each bitmap is filled with the background colour,
 * and then the page is drawn over it. The instance mutex lets only one page render at a time, even
 * across concurrent calls on the same renderer. Errors are swallowed, and the pages that succeeded
 * are returned.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.compose.ui.graphics.toArgb
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.math.sqrt
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.java.KoinJavaComponent
import unnamed.backgroundColor

class PdfPageRenderer {

    private val mutex = Mutex()

    suspend fun renderPages(file: File): List<Bitmap> {
        val context: Context by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KoinJavaComponent.get(Context::class.java)
        }

        // Делаем bitmap в 2 раза шире экрана
        val bitmapWidth = context.resources.displayMetrics.widthPixels * 2
        // The height is the width times sqrt(2). For example, a 1080-pixel screen gives a width of
        // 2160 and a height of 3054.
        val bitmapHeight = (bitmapWidth * sqrt(2f)).toInt()
        val bitmapList = mutableListOf<Bitmap>()
        // If opening the file or the renderer fails, the result is an empty list instead of an
        // exception.
        runCatching {
            val parcelFileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
            val pdfRenderer = PdfRenderer(parcelFileDescriptor)
            try {

            // Only pages that render without error are added, so after a failure the list
            // positions no longer match the page indices.
            repeat(pdfRenderer.pageCount) { pageIndex ->
                val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
                // гарантируем рендеринг одной страницы за раз
                mutex.withLock {
                    // After cancellation, the remaining pages are skipped and the pages gathered
                    // so far are returned.
                    if (coroutineContext.isActive) {
                        runCatching {
                            // получаем страницу по индексу
                            val page = pdfRenderer.openPage(pageIndex)
                            try {

                            val canvas = Canvas(bitmap)
                            canvas.drawColor(backgroundColor.toArgb())

                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            bitmapList.add(bitmap)

                            } finally {
                                // PdfRenderer allows only one open page, so each page must close
                                // before the next one opens.
                                page.close()
                            }
                        }
                    }
                }
            }

            } finally {
                pdfRenderer.close()
            }
            } finally {
                parcelFileDescriptor.close()
            }
        }
        return bitmapList
    }
}
