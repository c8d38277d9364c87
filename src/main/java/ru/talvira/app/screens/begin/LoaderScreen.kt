package ru.talvira.app.screens.begin

import android.view.LayoutInflater
import java.util.concurrent.CountDownLatch
import ru.talvira.app.App
import ru.talvira.app.MainUI
import ru.talvira.app.R
import unnamed.DataUpdateJob
import unnamed.InsetType
import unnamed.LoaderJob
import unnamed.LoaderState
import unnamed.ObserverAdapter
import unnamed.Screen
import unnamed.ScreenStateHandler
import unnamed.SplashBinding
import unnamed.applyInsets
import unnamed.asyncOnMain
import unnamed.data
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.MutableLiveData

/**
 * [LoaderScreen] — экран загрузки приложения.
 */
class LoaderScreen :
    AStarterScreen<SplashBinding>(SplashBinding::class.java, Screen.Splash) {

    val stateHolder = MutableLiveData<Any>()
    /**
     * Count of one: a single countDown releases every waiter.
     */
    val initLatch: CountDownLatch = CountDownLatch(1)

    override fun setupBinding(binding: SplashBinding, inflater: LayoutInflater) = with(binding) {
        val padding = InsetType.Padding
        imageLogo.applyInsets(padding, padding, padding, padding)
        (activity as MainUI?)?.hideLoadingOverlay()
        stateHolder.observe(viewLifecycleOwner, ObserverAdapter(20, ScreenStateHandler(6, this@LoaderScreen, binding)))
        root.background = ResourcesCompat.getDrawable(resources, R.drawable.loader_bg, null)
    }

    override fun onStart() {
        super.onStart()
        val state = stateHolder
        if (state.isInitialized) return // уже запущена инициализация
        // Launch tracking, the data update, sync and the loader job follow; none of them run when
        // the check above returns early.
        state.setValue(LoaderState.Ready)
        val tracker = App.data.launchTracker()
        val owner = tracker.owner
        tracker.trackEvent("af_launch", arrayOf(Pair("af_user_type", owner.user.userType())))
        val user = owner.user
        user.trackAction("Launch actions: launch", arrayOf(Pair("user_type", user.userType())), false)
        val data = App.data
        // The update job is launched before forceSync is requested.
        data.launchJob(DataUpdateJob(true, data, null))
        data.forceSync()
        asyncOnMain(scope(), LoaderJob(this, null, 6))
    }
}
