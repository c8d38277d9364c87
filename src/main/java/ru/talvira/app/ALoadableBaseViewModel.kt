/*
 * Runs one load at a time in the view model's scope and can show a loader, but only when the load
 * is slow. doLoadJob cancels the previous load, schedules the delayed loader, and gives the block
 * a LoaderController that suppresses the loader early. The loader is also stopped once the block
 * returns. Completion handlers clear the job fields, so isLoading tells whether a load is running.
 */
package ru.talvira.app

import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.talvira.app.screens.Screen

abstract class ALoadableBaseViewModel(screen: Screen) : BaseViewModel(screen) {

  companion object {
    private fun clearLoaderJobOnError(model: ALoadableBaseViewModel, e: Throwable?) {
      model.loaderJob = null
    }

    private fun clearLoadJobOnCompletion(model: ALoadableBaseViewModel, job: Job, e: Throwable?) {
      // Clears the field only if a newer load has not already replaced it.
      if (model.loadJob == job) {
        model.loadJob = null
      }
    }
  }

  @Volatile
  private var loadJob: Job? = null

  @Volatile
  private var loaderJob: Job? = null

  val isLoading: Boolean get() = loadJob != null

  protected fun doLoadJob(loaderAction: (() -> Unit)? = null, block: suspend CoroutineScope.(loaderController: LoaderController) -> Unit): Job {
    loadJob?.cancel()
    loaderJob?.cancel()
    loaderJob = null

    // The shared flag lets stop() win even after the delay has elapsed.
    val active = AtomicBoolean(true)

    loaderAction?.also {
      loaderJob = launch {
        // the loader is shown only if loading takes longer than a second
        delay(1000)
        if (isActive && active.get()) {
          it()
        }
      }.also { job ->
        job.invokeOnCompletion { clearLoaderJobOnError(this@ALoadableBaseViewModel, it) }
      }
    }

    val loaderStopper = object : LoaderController {
      override fun stop() {
        active.set(false)
        loaderJob?.cancel()
        loaderJob = null
      }
    }

    val job = launch {
      block(loaderStopper)
      loaderStopper.stop()
    }.also { job ->
      loadJob = job
      job.invokeOnCompletion { clearLoadJobOnCompletion(this@ALoadableBaseViewModel, job, it) }
    }
    return job
  }

  interface LoaderController {
    fun stop()
  }

}
