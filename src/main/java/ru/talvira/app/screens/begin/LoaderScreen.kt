/*
 * Splash screen of the starter flow: it shows a background image, hides the activity's loading
 * overlay and starts the app warm-up exactly once per instance. Its state LiveData begins without
 * a value, and onStart uses that to tell a first start from a later one.
 */
package ru.talvira.app.screens.begin

import android.view.LayoutInflater
import java.util.concurrent.CountDownLatch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import unnamed.ImageLayoutBinding
import unnamed.InsetType
import unnamed.LoaderEvent
import unnamed.LoaderWarmupCoroutine
import unnamed.MultiScreenCallback
import unnamed.Screen
import unnamed.applyInsets
import unnamed.launchTask
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData

/**
 * [LoaderScreen] — экран загрузки приложения.
 */
class LoaderScreen :
    AStarterScreen<ImageLayoutBinding>(ImageLayoutBinding::class.java, Screen.Splash) {

    val stateHolder = MutableLiveData<Any>()
    val initLatch: CountDownLatch = CountDownLatch(1)

    override fun setupBinding(binding: ImageLayoutBinding, inflater: LayoutInflater) = with(binding) {
        val padding = InsetType.Padding
        image.applyInsets(padding, padding, padding, padding)
        (activity as MainUI?)?.hideLoadingOverlay()
        val stateHandler = MultiScreenCallback(6, this@LoaderScreen, binding)
        stateHolder.observe(viewLifecycleOwner) { stateHandler(it) }
        root.background = ResourcesCompat.getDrawable(resources, R.drawable.loader_bg, null)
    }

    /**
     * stateHolder is created without a value, so isInitialized is false until the first setValue;
     * after Progress is set, every later onStart returns early, so the launch events, the forced
     * tracker load and the warm-up coroutine run only once per instance.
     */
    override fun onStart() {
        super.onStart()
        val state = stateHolder
        if (state.isInitialized) return // уже запущена инициализация
        state.setValue(LoaderEvent.Progress)
        val tracker = App.events
        tracker.logEventWithPairs("af_launch", Pair("af_user_type", tracker.userType))
        tracker.logEventWithPairs("Launch actions: launch", tracker.userTypePair())
        // A forced pass of the data tracker (cart, profile, orders) starts before the warm-up.
        App.changeDataTracker.load(force = true)
        launchTask(launchScope()) { LoaderWarmupCoroutine(this@LoaderScreen, 6).run() }
    }
}
