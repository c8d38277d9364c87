/*
 * Exposes the CameraX process camera provider to the UI as LiveData held in an AndroidViewModel,
 * so it outlives configuration changes. The first call to getCameraProvider starts the
 * asynchronous provider lookup and caches the LiveData. When the future completes on the main
 * thread, deliverProvider posts the result or logs the failure.
 */
package ru.talvira.app.utils.camera

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import io.sentry.android.core.SentryLogcatAdapter
import java.util.concurrent.ExecutionException

class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    private var providerData: MutableLiveData<ProcessCameraProvider>? = null

    /**
     * Runs only once the future is done, so get() returns without blocking. On failure the
     * LiveData keeps no value.
     */
    private fun deliverProvider(data: MutableLiveData<ProcessCameraProvider>, future: ListenableFuture<ProcessCameraProvider>) {
        try {
            data.postValue(future.get())
        } catch (e: ExecutionException) {
            SentryLogcatAdapter.e(TAG, "Unhandled exception", e)
        } catch (e: InterruptedException) {
            SentryLogcatAdapter.e(TAG, "Unhandled exception", e)
        }
    }

    fun getCameraProvider(): LiveData<ProcessCameraProvider> {
        return providerData ?: run {
            val data = MutableLiveData<ProcessCameraProvider>()
            val future = ProcessCameraProvider.getInstance(getApplication())
            future.addListener(
                { deliverProvider(data, future) },
                ContextCompat.getMainExecutor(getApplication())
            )
            providerData = data
            data
        }
    }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
