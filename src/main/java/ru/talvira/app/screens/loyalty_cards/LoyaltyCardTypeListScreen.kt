package ru.talvira.app.screens.loyalty_cards

import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.ActionLambda3
import unnamed.AppServices
import unnamed.CardListLoaded
import unnamed.CardListLoading
import unnamed.ChooseLoyaltyCardTypeViewModel
import unnamed.ClickDispatcher2
import unnamed.ClickHandler3
import unnamed.CoroutineBuilders
import unnamed.DispatchLambda
import unnamed.DispatchingFunction0
import unnamed.EmptyStateImage
import unnamed.FunctionWrapper2
import unnamed.InsetType
import unnamed.Logger4
import unnamed.MainTab
import unnamed.MultiScreenCallback
import unnamed.MutableItemList
import unnamed.ScreenActionHandler
import unnamed.ScreenClickHandler
import unnamed.ScreenContentBinding
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.ScreenLambda
import unnamed.ScrollToTopAction
import unnamed.SearchToolbar
import unnamed.StoreProducer
import unnamed.SuspendLambdaTask2
import unnamed.ViewExtensions
import unnamed.ViewModelDelegate
import unnamed.ViewTextWatcher
import unnamed.ViewUtils

class LoyaltyCardTypeListScreen : AppScreen<ScreenContentBinding>(
    ScreenContentBinding::class.java,
    ScreenId.ChooseLoyaltyCardType, false,
    group = ScreenGroup.Home
) {

    override val mainTab = MainTab.Home

    private val typeAdapter: MutableItemList by lazy(ScreenLambda(this, 0))

    // View model scoped to this screen, created on first access
    private val viewModel: ChooseLoyaltyCardTypeViewModel by run {
        val ownerProducer = DispatchingFunction0(this, 18)
        val owner = lazy(LazyThreadSafetyMode.NONE, DispatchingFunction0(ownerProducer, 19))
        val storeProducer = StoreProducer(owner, 2)
        val extrasProducer = StoreProducer(owner, 3)
        val factoryProducer = ScreenActionHandler(24, this, owner)
        ViewModelDelegate(ChooseLoyaltyCardTypeViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    fun getTypeViewModel(): ChooseLoyaltyCardTypeViewModel = viewModel

    /**
     * Assigned in initializeLayout. Reading it before that, for example from onBackPressed, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var searchToolbar : SearchToolbar
    /**
     * Kept so setEmptyStateVisible can reapply the search layout after the empty state is hidden.
     */
    private var isSearchMode: Boolean = false

    override fun initializeLayout(binding: ScreenContentBinding, inflater: LayoutInflater) {

        val toolbarBinding = binding.toolbarBinding
        ViewUtils.updateScreenInsets(toolbarBinding)

        ViewUtils.addBackButton(binding.bottomContainer, activity as MainUI?)

        ViewUtils.applyInsets(binding.root, insetType = InsetType.Padding, gravity = 8)

        val closeSearchCallback = ScreenLambda(this, 1)

        searchToolbar = SearchToolbar(this, toolbarBinding, 0L)

        searchToolbar.initialize(2131953531, 2131953632, closeSearchCallback, MultiScreenCallback(this, 12))

        // The header reuses the toolbar's close-search callback, so both paths run the same
        // action.
        binding.headerBinding.root.setOnClickListener(ClickDispatcher2(closeSearchCallback, 15))

        binding.searchInput.addTextChangedListener(ViewTextWatcher(binding, 10))

        binding.recyclerView.adapter = typeAdapter

        EmptyStateImage.LoyaltyCardEmptyResult.show(AppServices.instance(), binding.searchIcon)

        binding.primaryButton.setOnClickListener(ScreenClickHandler(this, 1))

        binding.secondaryButton.setOnClickListener(ClickHandler3(6, binding, this))

        getTypeViewModel().errorState.observe(
            viewLifecycleOwner,
            FunctionWrapper2(26, ActionLambda3(7, this, binding))
        )

        getTypeViewModel().listState.observe(
            viewLifecycleOwner,
            FunctionWrapper2(26, DispatchLambda(this, 26))
        )
    }

    override fun onDeferredResume() {

        getTypeViewModel().also { model ->

            model.listState.setValue(CardListLoading)
            // The list state is set to loading before the launch, so onBackPressed does not treat
            // a stale list as loaded.
            CoroutineBuilders.launch(model.scope(), SuspendLambdaTask2(model, null, 0))
        }
    }

    fun scrollListToTop() {

        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter
        if (adapter != null) {
            val itemCount = adapter.b()
            // Lists with zero or one item are left alone, because their top is already in view.
            if (itemCount != 0 && itemCount != 1) {
                // Posting defers the scroll until the queued layout work on the list has run.
                recyclerView.post(ScrollToTopAction(recyclerView, 0))
            }
        }
    }

    fun setSearchMode(isSearchMode: Boolean) {

        this.isSearchMode = isSearchMode

        // Exactly one of coordinatorLayout and contentLayout is visible at any time.
        binding.coordinatorLayout.visibility = if (!isSearchMode) View.VISIBLE else View.GONE
        binding.contentLayout.visibility = if (isSearchMode) View.VISIBLE else View.GONE

        if (isSearchMode) {
            val searchInput: View = binding.searchInput
            // The keyboard opens only if the input actually took focus.
            if (searchInput.requestFocus()) {
                ViewExtensions.showKeyboard(this, searchInput)
            }
        }
    }


    fun setEmptyStateVisible(isEmptyState: Boolean) {
        binding.footerLayout.visibility = if (isEmptyState) View.VISIBLE else View.GONE
        // When the empty state is hidden, the stored search mode is reapplied so the right layout
        // shows again.
        if (!isEmptyState) {
            setSearchMode(isSearchMode)
        }
    }

    /**
     * Returns true when the back press is consumed here. False lets the default back handling run.
     */
    override fun onBackPressed(): Boolean {

        if (isSearchMode) {

            val state = getTypeViewModel().listState.getValue()

            // Leave search mode only once the list is loaded
            if (state is CardListLoaded) {

                searchToolbar.clearSearch()
                setSearchMode(false)
                scrollListToTop()

                return true
            }
            // While the list is still loading, search mode is kept, and the press is passed on
            // after hiding the keyboard.
            ViewExtensions.hideKeyboardFromFragment(this)
        } else {

            if (searchToolbar.isInitialized) {
                val textString : String = searchToolbar.toolbarBinding.searchField.text.toString()
                // A non-blank query is cleared first
                if (textString.isNotBlank()) {

                    // The first back press with a non-blank query only clears it. A blank query
                    // lets the press through.
                    searchToolbar.clearSearch()
                    scrollListToTop()
                    return true
                }
                ViewExtensions.hideKeyboardFromFragment(this)
            } else {

                // Without an initialized toolbar, the press is logged and passed on.
                Logger4.logError("Invoke initialize method first")

            }
        }
        return false
    }
}
