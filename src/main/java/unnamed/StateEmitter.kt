/*
 * FlowCollector that sends each emitted value to one of five targets, chosen by kind. These are
 * image painter state, category loading, RPC connectivity, profile data, or an AtomicReference.
 * getFunctionDelegate describes the same target method as a function reference. equals and
 * hashCode work through that reference, so collectors with the same target and kind compare equal.
 * target must have the type that kind expects, or the casts throw ClassCastException.
 */
package unnamed

import coil.compose.AsyncImagePainter
import java.util.concurrent.atomic.AtomicReference
import ru.talvira.api.model.ApiProfile
import ru.talvira.app.App
import kotlinx.coroutines.flow.FlowCollector

class StateEmitter(
    val target: Any,
    val kind: Int,
) : FlowCollector, FunctionAdapter {
    /**
     * Both branches are the same: any other object that is both a FlowCollector and a
     * FunctionAdapter matches when its function delegate is equal.
     */
    override fun equals(other: Any?): Boolean =
        when (kind) {
            0 -> other is FlowCollector && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
            else -> other is FlowCollector && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
        }

    /**
     * Kinds 0 to 3 name specific view-model or painter methods; any other kind, including negative
     * ones, refers to AtomicReference.set.
     */
    override fun getFunctionDelegate(): FunctionDelegate =
        when (kind) {
            0 ->
                AdaptedFunctionReference(
                    2,
                    4,
                    AsyncImagePainter::class.java,
                    target as AsyncImagePainter,
                    "updateState",
                    "updateState(Lcoil/compose/AsyncImagePainter\$State;)V",
                )
            1 ->
                AdaptedFunctionReference(
                    2,
                    4,
                    CategoryViewModel::class.java,
                    target as CategoryViewModel,
                    "initialLoad",
                    "initialLoad(Z)V",
                )
            2 ->
                AdaptedFunctionReference(
                    2,
                    4,
                    MainViewModel::class.java,
                    target as MainViewModel,
                    "onNewRPCState",
                    "onNewRPCState(Lru/talvira/app/service/NetworkStateChecker\$RPCState;)V",
                )
            3 ->
                AdaptedFunctionReference(
                    2,
                    4,
                    ProfileViewModel::class.java,
                    target as ProfileViewModel,
                    "setProfile",
                    "setProfile(Lru/talvira/api/model/ApiProfile;)V",
                )
            else ->
                AdaptedFunctionReference(
                    2,
                    4,
                    AtomicReference::class.java,
                    target as AtomicReference<*>,
                    "set",
                    "set(Ljava/lang/Object;)V",
                )
        }

    /**
     * Derived from the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int =
        when (kind) {
            0 -> getFunctionDelegate().hashCode()
            else -> getFunctionDelegate().hashCode()
        }

    /**
     * Each branch casts value to the type its target expects, so a value of the wrong type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ImagePainterState
                (target as AsyncImagePainter).updateState(state)
            }
            1 -> {
                val refresh = value as Boolean
                val vm = target as CategoryViewModel

                // false moves loading to idle; true marks it as loading and launches the
                // view-model task on the view model's own scope.
                if (!refresh) {
                    vm.loadingState.update(LoadStateIdle)
                } else {
                    vm.loadingState.update(LoadStateLoading)
                    CoroutineBuilders.launch(
                        vm.scope(),
                        ViewModelTask(vm, null, 17),
                    )
                }
            }
            2 -> {
                val newState = value as RPCState
                with(target as MainViewModel) {
                    // isOnline is true only for Online; both Maintenance and Offline clear it.
                    App.connectivity.isOnline = newState == RPCState.Online
                    val newServerState = when (newState) {
                        // Only the Online transition starts a sync task, refreshes the config
                        // tracker and posts an event before the server state is mapped.
                        RPCState.Online -> {
                            val syncService = ServiceLocator.getSyncService()
                            CoroutineBuilders.launch(syncService.scope, ServiceTask(syncService, null, 6))
                            App.configTracker.refresh()
                            events().post(ContextFactory(25))
                            ServerState.Online
                        }

                        RPCState.Maintenance -> ServerState.Maintenance

                        RPCState.Offline -> ServerState.Offline
                    }

                    // rpcState is stored after those side effects and before setServerState
                    // publishes the mapped state.
                    rpcState = newState
                    setServerState(newServerState)
                }
            }
            3 -> {
                val profile = value as ApiProfile?
                with(target as ProfileViewModel) {
                    // A null profile is ignored, so the previous profile state stays.
                    if (profile != null) {
                        // The last flag is the negation of isPasswordSet, true when no password is
                        // set.
                        profileState.update(ProfileData(profile.name, profile.phone, profile.email, !profile.isPasswordSet))
                    }
                }
            }
            else -> {
                (target as AtomicReference<Any?>).set(value as FlowItem)
            }
        }
    }
}
