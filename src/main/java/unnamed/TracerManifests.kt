/*
 * Handles two separate tasks. It wraps a value source into a FlowLiveData driven from a
 * main-thread scope. It also resolves the single LibraryManifest for the tracer namespace.
 * Manifest lookup caches its candidate list in a volatile field after the first call. When no
 * candidate matches, it falls back to loading the manifest class by name.
 */
package unnamed

import com.vk.id.tracking.tracer.TracerLibraryManifest
import java.util.NoSuchElementException
import java.util.ServiceConfigurationError
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object TracerManifests {
  /**
   * Stays null until the first findManifest call fills it, and later calls reuse it.
   */
  @JvmField
  @Volatile
  var manifests: ManifestListBuilder<LibraryManifest>? = null

  /**
   * Wraps [flow] into a live data whose block runs on the main dispatcher.
   * A source that already holds a value hands it over right away.
   */
  @JvmStatic
  fun toLiveData(flow: ValueSource<*>): FlowLiveData {
    val context = EmptyCoroutineContext
    val block = CollectBlock(flow, null, 8)
    val liveData = FlowLiveData()
    liveData.sources = SourceMap()
    // A SupervisorJob keeps one failing child from cancelling the scope's other work.
    val supervisorJob = SupervisorJob(null)
    // With Main.immediate, work started from the main thread runs without being posted again.
    val scope = CoroutineScope(Dispatchers.Main.immediate + context + supervisorJob)
    val onDone = LiveDataCallback(liveData, 9)
    val runner = BlockRunner()
    runner.liveData = liveData
    runner.block = block
    runner.scope = scope
    runner.onDone = onDone
    liveData.blockRunner = runner
    if (flow is ValueAction<*>) {
      // On the main thread the value goes out through dispatchNow and the method returns. Other
      // threads use dispatch.
      if (InRuntime.getInstance().isMainThread()) {
        val value = flow.value
        liveData.dispatchNow(value)
        return liveData
      }
      val value2 = flow.value
      liveData.dispatch(value2)
    }
    return liveData
  }

  @JvmStatic
  fun findManifest(): LibraryManifest? {
    val allManifests = manifests ?: let {
      val list = ManifestListBuilder<LibraryManifest>()
      var iterator: Iterator<LibraryManifest>
      try {
        iterator = listOf(TracerLibraryManifest()).iterator()
      } catch (th: Throwable) {
        // A failure while creating the candidate is rethrown as ServiceConfigurationError, keeping
        // the original as its cause.
        throw ServiceConfigurationError(th.message, th)
      }
      while (iterator.hasNext()) {
        val next = iterator.next()
        list.add(next)
      }
      manifests = list
      ListBuilders.build(list)
    }
    
    val serviceManifests = allManifests.filter { it.namespace() == "com.vk.id.tracking.tracer" }
    
    return when {
      // Duplicates are logged and yield null instead of throwing.
      serviceManifests.size > 1 -> {
        val manifests = serviceManifests.joinToString(transform = EntryFormatter.MANIFEST)
        val buildString = "More then one manifest found for com.vk.id.tracking.tracer: $manifests"
        ErrorLog.log(buildString)
        null
      }
      serviceManifests.size == 1 -> serviceManifests[0]
      else -> {
        // With no match, the manifest class is instantiated reflectively and must report the
        // tracer namespace. Any failure, including a failed check, surfaces as
        // NoSuchElementException with the original cause.
        try {
          val className = "com.vk.id.tracking.tracer" + ".TracerLibraryManifest"
          val manifest = Class.forName(className).newInstance() as LibraryManifest
          check(manifest.namespace() == "com.vk.id.tracking.tracer") { "Unexpected $className.namespace()" }
          manifest
        } catch (th2: Throwable) {
          NoSuchElementException("No manifest found for com.vk.id.tracking.tracer").apply { initCause(th2) }
                  .let { throw it }
        }
      }
    }
  }
}
