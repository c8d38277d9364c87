/*
 * Suspends while the bitmap at url loads, then passes it, possibly null, to the callback.
 */
package org.koin.generated.DefaultKy

import android.graphics.Bitmap

internal suspend fun delayedCallbackLambda(
  it: (Bitmap?) -> Unit,
  url: String
) {
  it.invoke(ImageLoading.loadBitmap(url))
}
