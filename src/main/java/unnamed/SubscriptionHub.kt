/*
 * Singleton whose initializer, run on first access, registers an ActionAdapter around
 * IndexedAction(5) with the store under the default execution context. The all field must be
 * assigned before any read, or the read throws.
 */
package unnamed

object SubscriptionHub {
    @Volatile
    lateinit var all: CameraQuirks

    init {
        val context = ExecutionContexts.defaultContext()
        val action = IndexedAction(5)
        ObservableRegistry.store.register(context, ActionAdapter(action, 1))
    }
}
