package unnamed

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** Calls the binding class's static inflate(LayoutInflater). */
fun <T : ViewBinding> inflateBinding(inflater: LayoutInflater, bindingClass: Class<T>): T =
    bindingClass.cast(bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater))!!
