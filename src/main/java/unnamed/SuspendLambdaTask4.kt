// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import ru.talvira.api.model.ApiCartRequestItem
import ru.talvira.api.model.ApiKit
import ru.talvira.api.model.ApiPrescription
import ru.talvira.api.model.ApiProfileUpdate
import ru.talvira.api.model.Call
import ru.talvira.app.R
import ru.talvira.app.model.commons.CartContextState
import ru.talvira.app.model.local.Text
import kotlin.text.isNullOrBlank
import kotlin.jvm.functions.Function3

/**
 * State machine shared by several suspend lambdas; [caseIndex] selects which one runs.
 */
class SuspendLambdaTask4 : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by both invoke and invokeSuspend to pick a branch. Values 0
     * to 4 have their own branches, and any other value, such as the 5 set by the second
     * constructor, takes the status-combining else branch.
     */
    val caseIndex: Int
    /**
     * Records which suspension point the running instance is parked at. 0 means a fresh start.
     * Each branch sets it just before a suspending call, so that the next invokeSuspend resumes
     * after that call. Any label a branch does not expect throws IllegalStateException.
     */
    var resumeLabel: Int = 0

    /**
     * Builds an instance for cases 0 to 2. The view model goes into argument, and invoke fills in
     * scope with the loader handle afterwards. The arity passed to SuspendLambda is always 3,
     * matching Function3.
     */
    constructor(viewModel: BaseViewModel, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        argument = viewModel
    }

    /**
     * Used only for the else branch. caseIndex 5 matches none of the numbered cases, and invoke
     * assigns scope and argument after construction.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseIndex = 5
    }

    /**
     * Builds an instance for cases 3 and 4, where the receiver sits in scope and the extra input
     * (an action or a string) sits in argument.
     */
    constructor(viewModel: BaseViewModel, value: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.scope = viewModel
        argument = value
    }

    /**
     * Holds the loader handle in cases 0 to 2, the receiver in cases 3 and 4, and the emitting
     * collector in the else branch.
     */
    var scope: Any? = null
    /**
     * Holds the view model or screen in cases 0 to 2, the action or string in cases 3 and 4, and
     * the status array in the else branch.
     */
    var argument: Any? = null

    /**
     * Treats this instance as a template. Each call builds a fresh instance bound to the
     * completion in p3, copies the needed inputs into it, and starts it at once. The result is
     * either COROUTINE_SUSPENDED or Unit, and the template's own resumeLabel is never advanced.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val completion = p3 as Continuation<Any?>
        return when (caseIndex) {
            0 -> {
                // In cases 0 to 2, only p2 (the loader handle) is used and p1 is ignored.
                val lambda = SuspendLambdaTask4(argument as KitViewModel, completion, 0)
                lambda.scope = p2 as LoaderHandle
                lambda.invokeSuspend(Result.success(Unit))
            }
            1 -> {
                val lambda = SuspendLambdaTask4(argument as PrescriptionScreenBase, completion, 1)
                lambda.scope = p2 as LoaderHandle
                lambda.invokeSuspend(Result.success(Unit))
            }
            2 -> {
                val lambda = SuspendLambdaTask4(argument as CategoryViewModel, completion, 2)
                lambda.scope = p2 as LoaderHandle
                lambda.invokeSuspend(Result.success(Unit))
            }
            // Cases 3 and 4 ignore p1 and p2 and reuse the template's own scope and argument.
            3 -> SuspendLambdaTask4(scope as MapStorePickingViewModel, argument as Function1<*, *>, completion, 3)
                .invokeSuspend(Result.success(Unit))
            4 -> SuspendLambdaTask4(scope as OrderPresenter, argument as String, completion, 4)
                .invokeSuspend(Result.success(Unit))
            else -> {
                // The else branch takes the collector from p1 and the status array from p2.
                val lambda = SuspendLambdaTask4(3, completion)
                lambda.scope = p1 as ia4
                lambda.argument = p2 as Array<Any?>
                lambda.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * On every entry, result carries the value of the call that last suspended. getOrThrow
     * rethrows a failure, so an exception from a suspended call surfaces at the matching label
     * instead of being treated as data.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val loader = scope as LoaderHandle
                val vm = argument as KitViewModel
                val kit: ApiKit?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        // The id and alias come from the view model's first and second delegated
                        // properties.
                        val id = (vm.kitIdProperty.getValue(vm, KitViewModel.delegatedProperties[0]) as Number).toLong()
                        val alias = vm.kitAliasProperty.getValue(vm, KitViewModel.delegatedProperties[1]) as String?
                        if (id > 0L) {
                            resumeLabel = 1
                            val loaded = vm.loadKit(id, this)
                            // Returning COROUTINE_SUSPENDED hands control back. The later resume
                            // re-enters with resumeLabel 1 and the kit wrapped in result.
                            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            kit = loaded as ApiKit?
                        } else if (alias.isNullOrBlank()) {
                            kit = null
                        } else {
                            resumeLabel = 2
                            val loaded = vm.loadKitByUrl("/$alias/", this)
                            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            kit = loaded as ApiKit?
                        }
                    }
                    // Both loading paths continue from the same point with the delivered kit.
                    1, 2 -> kit = result.getOrThrow() as ApiKit?
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val newState: Any
                if (kit == null) {
                    // A missing kit leaves uiBlocks and kitHeader untouched and only reports
                    // failure.
                    newState = FailedState
                } else {
                    vm.kit = kit
                    val displaySettings = (Dependencies.storage() as AppStorage).displaySettings()
                    val cartState: CartContextState = (Dependencies.storage() as AppStorage).cartContextState()
                    // Absent favourite or waiting-list sets are treated as empty.
                    val favoriteIds = (Dependencies.storage() as AppStorage).favoriteIds() ?: emptySet()
                    val waitingListIds = (Dependencies.storage() as AppStorage).waitingListIds() ?: emptySet()
                    // Order is the optional description item, then for each block its title item
                    // followed by its products in the block's id order. Ids without a matching
                    // product are dropped.
                    val items = buildList<Any> {
                        val content = kit.content
                        if (content != null) {
                            val description = TextHelpers.nonBlankOrNull(content)
                            if (description != null) {
                                val text = Text.from(description).spanned()
                                if (text != null) {
                                    add(KitDescriptionItem(text))
                                }
                            }
                        }
                        val blocks = kit.blocks
                        if (!blocks.isNullOrEmpty()) {
                            // When two products share an id, associateBy keeps the last one.
                            val productsById = kit.products.associateBy { it.productId }
                            blocks.forEachIndexed { index, block ->
                                val title = Text.from(block.title)
                                val description = TextHelpers.nonBlankOrNull(block.description)
                                add(KitBlockTitleItem(index.toLong(), title, description?.let { Text.from(it) }))
                                block.productIds.mapNotNull { productsById[it] }.forEach { product ->
                                    add(KitViewModel.productItem(displaySettings, cartState, favoriteIds, waitingListIds, product))
                                }
                            }
                        } else {
                            // Without blocks, every product is listed in kit order, with no title
                            // items.
                            for (product in kit.products) {
                                add(KitViewModel.productItem(displaySettings, cartState, favoriteIds, waitingListIds, product))
                            }
                        }
                    }
                    // Only an available kit can be put into the cart, one piece of each product.
                    val cartItems: List<ApiCartRequestItem> = if (kit.isAvailable) {
                        // Every product row counts, so a product placed in two blocks yields two
                        // request items, each with quantity 1.
                        items.filterIsInstance<ProductRowItem>()
                            .map { (it as KitProductItem).product }
                            .map { it.productId }
                            .map { ApiCartRequestItem(it, 1) }
                    } else {
                        emptyList()
                    }
                    val title = Text.from(kit.title)
                    // The share text is a string resource formatted with the kit title and share
                    // URL.
                    val shareText = Text.fromRes(2131953675, kit.title, kit.urlShare)
                    val header = KitHeader(title, shareText, kit.imageBig, cartItems)
                    // Items and header are published before the loader is finished and the state
                    // switches.
                    vm.uiBlocks.update(items)
                    vm.kitHeader.update(header)
                    newState = LoadedState
                }
                // The loader is finished in both the success and failure paths, just before the
                // state update.
                loader.finish()
                vm.loadingState.update(newState)
                return Unit
            }
            1 -> {
                val loader = scope as LoaderHandle
                val loaded: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val screen = argument as PrescriptionScreenBase
                        resumeLabel = 1
                        loaded = screen.loadPrescription(this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null prescription reports FailedState and leaves the screen's stored
                // prescription as it was.
                val prescription = loaded as ApiPrescription?
                val screen = argument as PrescriptionScreenBase
                if (prescription == null) {
                    loader.finish()
                    screen.loadState.update(FailedState)
                } else {
                    screen.prescription = prescription
                    // The prescription is stored and shown before the loader finishes.
                    PrescriptionScreenBase.showPrescription(screen, prescription, null, null, 6)
                    loader.finish()
                    val screenTitle = screen.screenTitle
                    val currentTitle = screenTitle.current() as Text?
                    val newTitle = screen.createTitle()
                    // The title holder is updated only when the newly built title differs from the
                    // current one.
                    if (currentTitle != newTitle) {
                        screenTitle.update(newTitle)
                    }
                    screen.loadState.update(LoadedState)
                }
                return Unit
            }
            2 -> {
                val viewModel = argument as CategoryViewModel
                val loader = scope as LoaderHandle
                val loaded: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val api = Dependencies.api()
                        resumeLabel = 1
                        // Categories are requested for the region id held in the API settings.
                        loaded = api.getCategories(api.settings.regionId(), this)
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val list = loaded as List<*>?
                loader.finish()
                // A null list only finishes the loader. No failure state is set, and the shown
                // categories stay as they were.
                if (list != null) {
                    CategoryViewModel.showCategories(viewModel, list)
                }
                return Unit
            }
            3 -> {
                val viewModel = scope as MapStorePickingViewModel
                val checked: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        resumeLabel = 1
                        // Outcomes of the availability check: null shows a generic error message,
                        // false ends quietly, and true runs the stored action with this instance
                        // as its continuation.
                        checked = MapStorePickingViewModel.checkAvailability(viewModel, this)
                        if (checked === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> checked = result.getOrThrow()
                    // Label 2 is the resume after the action, whose value is discarded.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                when (checked as Boolean?) {
                    null -> viewModel.messages.show(R.string.common_error, ShowMode.Instantly)
                    false -> return Unit
                    true -> {
                        val action = argument as Function1<Continuation<Any?>, Any?>
                        resumeLabel = 2
                        // If the action finishes without suspending, execution falls through to
                        // return Unit.
                        if (action.invoke(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            4 -> {
                val presenter = scope as OrderPresenter
                val response: Any?
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val api = Dependencies.api()
                        // Only the seventh field of the profile update is set, from the string
                        // argument. Every other field is null.
                        val update = ApiProfileUpdate(
                            null, null, null, null, null, null,
                            argument as String, null, null, null
                        )
                        resumeLabel = 1
                        response = api.updateProfile(update, this)
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> response = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val call = response as Call<*>?
                val state: Any = if (call == null) {
                    TitleState(Text.fromRes(R.string.common_error))
                } else if (call.result == true) {
                    WrapperState(true)
                } else {
                    val code = call.error?.code
                    if (code == null) {
                        WrapperState(true)
                    } else if (code == 503) {
                        TitleState(Text.fromRes(R.string.common_error_update))
                    } else {
                        TitleState(Text.fromRes(R.string.common_error))
                    }
                }
                // The single resulting state is published whatever the outcome.
                presenter.uiState.update(state)
                return Unit
            }
            else -> {
                // NoStatus serves both as the value to skip and as the fallback.
                val none = NoStatus
                when (resumeLabel) {
                    0 -> {
                        result.getOrThrow()
                        val collector = scope as ia4
                        val statuses = argument as Array<ScreenStatus>
                        // Emits the first status that differs from the default one.
                        var found: ScreenStatus? = null
                        // Picks the first status that is not NoStatus. For example, [NoStatus, A,
                        // B] emits A, and an empty or all-NoStatus array emits NoStatus.
                        for (status in statuses) {
                            if (status != none) {
                                found = status
                                break
                            }
                        }
                        resumeLabel = 1
                        // The emit may suspend. The resume then lands on label 1 and only rethrows
                        // a failure.
                        if (collector.emit(found ?: none, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
