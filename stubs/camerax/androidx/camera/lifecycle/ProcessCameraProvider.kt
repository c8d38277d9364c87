// Stand-in for androidx.camera:camera-lifecycle (CameraX, not served by the registry): binds use cases to a
// lifecycle. Bindings are kept until unbound or until the lifecycle owner is destroyed. The camera produces no
// frames (see androidx.camera.core).
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = LinkedHashMap<UseCase, LifecycleOwner>()
    private val observed = HashSet<LifecycleOwner>()

    /**
     * The selector is ignored and nothing is returned here, whereas CameraX resolves a camera from
     * it (throwing IllegalArgumentException when none fits) and returns the bound Camera.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?) {
        check(lifecycleOwner.lifecycle.currentState != Lifecycle.State.DESTROYED) { "Trying to bind to a destroyed lifecycle" }
        for (useCase in useCases) {
            if (useCase == null) continue
            val owner = bound[useCase]
            require(owner == null || owner === lifecycleOwner) { "Use case already bound to a different lifecycle" }
            bound[useCase] = lifecycleOwner
        }
        if (observed.add(lifecycleOwner)) {
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    bound.values.removeAll { it === owner }
                    observed.remove(owner)
                }
            })
        }
    }

    fun unbind(vararg useCases: UseCase?) {
        useCases.forEach { bound.remove(it) }
    }

    fun unbindAll() {
        bound.clear()
    }

    companion object {
        private val instance by lazy { ProcessCameraProvider() }

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
