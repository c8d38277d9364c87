package ru.talvira.app.screens.loyalty_cards

import android.view.LayoutInflater
import android.view.View
import ru.talvira.app.MainUI
import ru.talvira.app.screens.AppScreen
import unnamed.CardListLoading
import unnamed.ConsumerAdapter2
import unnamed.CoroutineBuilders
import unnamed.DispatchLambda
import unnamed.DispatchingFunction0
import unnamed.ListClickHandler
import unnamed.LoyaltyCardListViewModel
import unnamed.LoyaltyCardListViews
import unnamed.MainTab
import unnamed.MutableItemList
import unnamed.ScreenActionHandler
import unnamed.ScreenBindingLambda
import unnamed.ScreenGroup
import unnamed.ScreenId
import unnamed.StoreProducer
import unnamed.SwitchedSuspendLambda
import unnamed.ViewModelDelegate
import unnamed.ViewUtils

class LoyaltyCardListScreen : AppScreen<LoyaltyCardListViews>(
    LoyaltyCardListViews::class.java,
    ScreenId.LoyaltyCardList, false, group = ScreenGroup.Home
) {

    override val mainTab = MainTab.Home

    private val cardAdapter: MutableItemList by lazy(ScreenBindingLambda(this, 3))

    // View model scoped to this screen, created on first access
    private val viewModel: LoyaltyCardListViewModel by run {
        val ownerProducer = DispatchingFunction0(this, 16)
        // LazyThreadSafetyMode.NONE resolves the owner without locking, so it must only be read
        // from a single thread.
        val owner = lazy(LazyThreadSafetyMode.NONE, DispatchingFunction0(ownerProducer, 17))
        val storeProducer = StoreProducer(owner, 0)
        val extrasProducer = StoreProducer(owner, 1)
        val factoryProducer = ScreenActionHandler(23, this, owner)
        ViewModelDelegate(LoyaltyCardListViewModel::class, storeProducer, factoryProducer, extrasProducer)
    }

    override fun initializeLayout(binding: LoyaltyCardListViews, inflater: LayoutInflater) {

        ViewUtils.addBackButton(binding.toolbarBinding, activity as MainUI?)

        binding.scanButton.root.setOnClickListener(ListClickHandler(this, 0))

        binding.recyclerView.adapter = cardAdapter

        viewModel.state.observe(viewLifecycleOwner, ConsumerAdapter2(22, DispatchLambda(this, 25)))
    }

    override fun onDeferredResume() {

        val model = viewModel
        // Loading is set before the launch, so observers see the loading state first on every
        // deferred resume.
        model.state.setValue(CardListLoading)

        CoroutineBuilders.launch(model.scope(), SwitchedSuspendLambda(model, null, 29))
    }

    fun setLoadingVisible(isLoading: Boolean) {

        // GONE rather than INVISIBLE, so the hidden progress view takes no layout space.
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
