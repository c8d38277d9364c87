package unnamed

import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiProfile
import ru.talvira.api.model.ApiUserCartResponse
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.storable.DeliveryFilter
import ru.talvira.app.screens.pharmacies.MapCart

/**
 * One collector shared by several flows. Kind fixes both the expected value type and the target
 * type, so a mismatch fails with ClassCastException.
 */
class FlowEmitHandler(@JvmField val target: Any?, @JvmField val kind: Int) : ValueCollector {

    override fun emit(value: Any?, continuation: ContinuationHandle): Any? {
        when (kind) {
            0 -> {
                val m0 = value as CartInfo
                val screen = target as ProductScreen
                // Values that arrive with no suggestion are ignored.
                val suggestion = screen.suggestion ?: return Unit
                val cartItem = ProductScreen.buildCartItem(screen, suggestion, m0, null, 28)
                screen.router.update(cartItem)
                return Unit
            }
            1 -> {
                val it = value as CartContextState
                val holder = target as SearchScreenHolder
                holder.items.update(emptyList<Any?>())
                holder.state.update(EmptyState.INSTANCE)
                return Unit
            }
            2 -> {
                val commandOrOwner3 = value as ScreenEvent
                val viewModel = target as EventViewModel
                val eventState = viewModel.eventState
                if (commandOrOwner3 is PrimaryEvent) {
                    eventState.updateState(null, commandOrOwner3)
                    return Unit
                } else if (commandOrOwner3 is SecondaryEvent) {
                    eventState.updateState(null, commandOrOwner3)
                    return Unit
                } else if (commandOrOwner3 is SignalEvent) {
                    // COROUTINE_SUSPENDED must be returned as is so the caller suspends until the
                    // emit completes. Any other result becomes Unit.
                    var result = viewModel.signalFlow.emit(Unit, continuation)
                    if (result !== CoroutineSignal.COROUTINE_SUSPENDED) {
                        result = Unit
                    }
                    return result
                } else {
                    return Unit
                }
            }
            3 -> {
                val it = value as CartContextState
                val viewModel = target as CatalogViewModel
                Navigator.launch(viewModel, ScreenAction(viewModel, 4), CatalogRefreshTask(viewModel, null), 2)
                return Unit
            }
            4 -> {
                val repository = target as ProductRepository
                var result: Any?
                if (repository.loadState.currentValue() !is LoadingState) {
                    result = ProductRepository.refresh(repository, true, continuation)
                    if (result !== CoroutineSignal.COROUTINE_SUSPENDED) {
                        result = Unit
                    }
                } else {
                    result = Unit
                }
                return result
            }
            5 -> {
                // A null filter triggers no update.
                val filter = value as DeliveryFilter?
                filter?.let { deliveryOption ->
                    DeliveryOptionsViewModel.requestUpdate(target as DeliveryOptionsViewModel,
                        TriggerReason.Filter, null, deliveryOption, 2)
                }
                return Unit
            }
            6 -> {
                val suggester = target as LocationSuggester
                // Suggestion work runs on workContext, and this emit suspends until it finishes.
                var result = ContextSwitcher.runIn(suggester.workContext,
                    LocationSuggestionTask(suggester, value, null), continuation)
                val suspended = CoroutineSignal.COROUTINE_SUSPENDED
                if (result !== suspended) {
                    result = Unit
                }
                return if (result !== suspended) Unit else result
            }
            7 -> {
                val selected = value as Set<*>
                ValueUpdates.transform((target as SelectionListViewModel).items, SetMarker(13, selected))
                return Unit
            }
            8 -> {
                val floatValue = (value as Number).toFloat()
                ((target as FloatStateOwner).floatState as FloatStateBox).setFloat(floatValue)
                return Unit
            }
            9 -> {
                val response = value as ApiUserCartResponse?
                val fragment = target as OriginalCartFragment

                // Acts only on a non-null response, and only when the preference at PROPERTIES[0]
                // is true.
                if (response == null || !(fragment.originalCartPref.getValue(fragment, OriginalCartFragment.PROPERTIES[0]) as Boolean)) return Unit

                // Unchecked products are dropped. Available ids 1, 2, 3 with unchecked {2} leave 1
                // and 3.
                val filteredProducts = response.cartContext?.uncheckedProductIds.orEmpty().let { uncheckedIds ->
                    response.pickupProducts?.available?.filter { !uncheckedIds.contains(it.product.productId) }
                }

                // An empty or missing list builds no MapCart, so the current cart is kept.
                val productsInfo = filteredProducts?.takeIf { it.isNotEmpty() }
                    ?.map { it.product }?.map { it.toProductInfo() }

                productsInfo?.let {
                    MapCart(
                        it.associateBy { product -> product.productId },
                        filteredProducts.orEmpty().map { item -> ApiCartRequestItem(item.product.productId, item.count) }
                    )
                }?.takeIf { it.requestItems != fragment.mapCartState().getCurrent() }?.let { cart ->
                    fragment.mapCartState().replace(cart)
                    // Runs only when the request items changed, so an identical cart causes no
                    // relayout.
                    MapSearchPresenter.relayoutRegion(fragment)
                }
                return Unit
            }
            10 -> {
                val selectedIds = value as Set<*>?
                val viewModel = target as ProductDetailsViewModel
                val product = viewModel.product ?: return Unit
                val currentStates = viewModel.contentState.getCurrent() as ProductContentState? ?: return Unit

                // Only ProductContent2 gets the selection refresh. Other states are left
                // untouched.
                if (currentStates is ProductContent2) {
                    // A null set counts as nothing selected.
                    val selected = SetChecks.isSelected(product.productId, selectedIds ?: emptySet<Any?>())
                    viewModel.contentState.update(
                        ProductContent2(currentStates.id, selected, currentStates.active, currentStates.title, currentStates.items)
                    )
                }
                return Unit
            }
            // 11: cart context change of the search view model of another version (unnamed.SearchScreen, out of the build; screens.search.SearchViewModel is built)
            12 -> {
                val it = value as CartContextState

                val viewModel = target as SearchViewModel
                val currentState = viewModel.state.getCurrent() as SearchViewState?
                if (currentState is SearchNoResults || currentState is QueryContent) {
                    // Refreshes only from the no-results and query states. Other states keep their
                    // content.
                    viewModel.refresh()
                }
                return Unit
            }
            13 -> {
                val selected = value as Set<*>

                val viewModel = target as PharmacyMapViewModel
                ValueUpdates.transform(viewModel.pharmacies, SetMarker(14, selected))
                val detailsState = viewModel.selectedDetails
                val details = detailsState.getCurrent() as PharmacyDetails?
                var updated: PharmacyDetails? = null
                // When nothing is shown, detailsState is set to null.
                if (details != null) {
                    val pharmacy = details.pharmacy
                    val isSelected = SetChecks.isSelected(pharmacy.id, selected)
                    updated = PharmacyDetails(pharmacy, isSelected)
                }
                ValueUpdates.assign(detailsState, updated)
                return Unit
            }
            14 -> {
                val selectedPharmacies = value as Set<*>
                ValueUpdates.transform((target as PharmacyListViewModel).items, SetMarker(15, selectedPharmacies))
                return Unit
            }
            15 -> {
                val apiProfile = value as ApiProfile?
                val viewModel = target as ProfileEmailViewModel

                val loginState = viewModel.loginState
                // With no profile the flag is cleared. With a profile it is cleared only when gdp
                // is disabled and an email is present. Otherwise it stays as it was.
                if (apiProfile == null) {
                    loginState.update(FlagState(false))
                } else {
                    val gdpState = viewModel.gdpState.value as GdpState
                    if (!gdpState.isEnabled() && apiProfile.email.length > 0) {
                        loginState.update(FlagState(false))
                    }
                }
                return Unit
            }
            16 -> {
                val sessionData = value as SessionData
                val manager = target as SessionManager

                manager.session = sessionData
                // A pending restart is consumed once, before the account refresh.
                if (manager.pendingRestart) {
                    manager.pendingRestart = false
                    manager.restart()
                }
                val result = SessionManager.refresh(manager, sessionData.account.id, UpdateScope.GENERAL, continuation)
                return if (result !== CoroutineSignal.COROUTINE_SUSPENDED) Unit else result
            }
            17 -> {
                val profile = value as ApiProfile?
                val viewModel = target as ProfileBannerViewModel

                val showProfileState2 = viewModel.bannerState
                if (profile == null) {
                    showProfileState2.update(BannerFlag(false))
                } else {
                    val gdpState = viewModel.gdpState.value as GdpState
                    // Same condition as the email flow, but here the banner flag is set to true.
                    if (!gdpState.isEnabled() && profile.email.length > 0) {
                        showProfileState2.update(BannerFlag(true))
                    }
                }
                return Unit
            }
            else -> {
                val result = value as LoadResult
                val dispatcher = target as ResultDispatcher
                // Holding the lock keeps latestPayload and the dispatch order consistent when
                // results come from several threads.
                synchronized(dispatcher.lock) {
                    if (result is SuccessResult) {
                        // Success data is wrapped and cached as latestPayload before it is
                        // dispatched.
                        val state = PayloadState(result.data as Payload)
                        dispatcher.latestPayload = state
                        dispatcher.dispatch(SuccessResult(state))
                    } else {
                        dispatcher.dispatch(result)
                    }
                }
                return Unit
            }
        }
    }
}
