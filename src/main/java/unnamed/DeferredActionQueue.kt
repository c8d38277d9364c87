/*
 * Holds outputs under a lock until flush detaches each one from its graph and releases its
 * surface. It also collects "detail=value" strings for toString. The lock constructor sets mode 1,
 * which makes toString list those strings after the lock's class name. The no-arg constructor uses
 * mode 0 and a private lock.
 */
package unnamed

class DeferredActionQueue private constructor(private val mode: Int, private val lock: Any) : PrettyPrintable {
    private val pending = ArrayList<Any>()

    constructor(lock: Any) : this(1, lock)

    constructor() : this(0, Any())

    override fun flush() {
        synchronized(lock) {
            pending.forEach { entry ->
                val (streamId, surface, graph) = entry as ConfiguredOutput
                // Each stream is detached from its graph before its surface is released. The list
                // is cleared only after every entry has been handled.
                graph.setStreamOutput(streamId, null)
                surface.release()
            }
            pending.clear()
        }
    }

    override fun enqueue(
        streamId: Int,
        deferrableSurface: SelectionEntry,
        cameraGraph: StreamGraph,
    ) {
        synchronized(lock) {
            pending.add(ConfiguredOutput(streamId, deferrableSurface, cameraGraph))
        }
    }

    override fun cancel(
        deferrableSurface: SelectionEntry,
    ) {
        synchronized(lock) {
            pending.forEach { entry ->
                val (_, surface, _) = entry as ConfiguredOutput
                // Entries are matched by equals, so the surface is released once for each pending
                // entry that holds it. Entries are not removed here.
                if (surface == deferrableSurface) {
                    deferrableSurface.release()
                }
            }
        }
    }

    fun addEntry(value: Any?, detail: String) {
        val key = StringBuilder().let {
            it.append(detail)
            it.append('=')
            it.append(value.toString())
            it.toString()
        }
        pending.add(key)
    }

    override fun toString(): String = when (mode) {
        1 -> {
            val builder = StringBuilder(100)
            builder.append(lock.javaClass.simpleName)
            builder.append('{')
            val size = pending.size
            // Example: the entries a=1 and b=2 with a lock of class Foo give Foo{a=1, b=2}.
            for (i in 0 until size) {
                builder.append(pending[i] as String)
                if (i < size - 1) {
                    builder.append(", ")
                }
            }
            builder.append('}').toString()
        }
        else -> super.toString()
    }
}
