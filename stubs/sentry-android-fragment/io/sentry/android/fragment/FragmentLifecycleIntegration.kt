// Stand-in for io.sentry:sentry-android-fragment (not served by the registry): adds a breadcrumb for each
// fragment lifecycle step of the app's fragment activities. Fragment spans (auto lifecycle tracing) are not made.
package io.sentry.android.fragment

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import io.sentry.Breadcrumb
import io.sentry.IScopes
import io.sentry.Integration
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import java.io.Closeable

class FragmentLifecycleIntegration(
    private val application: Application,
    private val enableFragmentLifecycleBreadcrumbs: Boolean,
    private val enableAutoFragmentLifecycleTracing: Boolean,
) : Integration, Closeable, Application.ActivityLifecycleCallbacks {

    private var scopes: IScopes? = null

    override fun register(scopes: IScopes, options: SentryOptions) {
        this.scopes = scopes
        if (enableFragmentLifecycleBreadcrumbs) application.registerActivityLifecycleCallbacks(this)
    }

    override fun close() {
        application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity !is FragmentActivity) return
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(Callbacks(), true)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private inner class Callbacks : FragmentManager.FragmentLifecycleCallbacks() {
        private fun add(fragment: Fragment, state: String) {
            val crumb = Breadcrumb()
            crumb.type = "navigation"
            crumb.setData("state", state)
            crumb.setData("screen", fragment.javaClass.simpleName)
            crumb.category = "ui.fragment.lifecycle"
            crumb.level = SentryLevel.INFO
            scopes?.addBreadcrumb(crumb)
        }

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) = add(f, "attached")
        override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) = add(f, "created")
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = add(f, "view created")
        override fun onFragmentStarted(fm: FragmentManager, f: Fragment) = add(f, "started")
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) = add(f, "resumed")
        override fun onFragmentPaused(fm: FragmentManager, f: Fragment) = add(f, "paused")
        override fun onFragmentStopped(fm: FragmentManager, f: Fragment) = add(f, "stopped")
        override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) = add(f, "view destroyed")
        override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) = add(f, "destroyed")
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) = add(f, "detached")
    }
}
