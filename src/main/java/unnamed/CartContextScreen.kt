package unnamed

import android.os.Bundle
import unnamed.AddCartParams
import unnamed.ProductEventData
import ru.talvira.app.model.commons.CartContextState
import androidx.viewbinding.ViewBinding

/**
 * Bottom sheet driven by three arguments: add-to-cart params, event data and the current cart
 * context.
 */
class CartContextScreen : BaseBottomSheetFragment<CartContextBinding>(CartContextBinding::class.java, "Not available in context") { val viewModel: Builder
    
    init {
        val viewModelClass = MainViewModel::class
        val firstProducer = FragmentViewModelLambda(this, 0)
        val secondProducer = FragmentViewModelLambda(this, 1)
        val thirdProducer = FragmentViewModelLambda(this, 2)
        // The producers go in as first, third, second. Swapping them changes which lambda fills
        // which Builder slot.
        viewModel = Builder(viewModelClass, firstProducer, thirdProducer, secondProducer)
    }
    
    /**
     * Each argument is read through a type token, so the delegate keeps its generic type.
     */
    val params: AddCartParams by ArgumentDelegate(argumentStore(), ParamsTypeToken())
    
    val eventData: ProductEventData by ArgumentDelegate(argumentStore(), EventDataTypeToken())
    
    val currentContext: CartContextState by ArgumentDelegate(argumentStore(), CurrentContextTypeToken())
    
    override fun setupView(binding: ViewBinding, savedInstanceState: Bundle?) {
        val views = binding as CartContextBinding
        val title = views.titleView
        val footer = views.footerText
        setTextOrHideText(title, currentContext.buildText(SheetTextStyle), false)
        // City contexts get their own action and footer texts. Every other context shares one
        // pair.
        var textRes = if (currentContext is CartContextState.City) 2131952992 else 2131953004
        views.actionText.setText(textRes)
        // The index passed to CartClickListener picks the action: 0 item, 1 secondary, 2 footer.
        views.actionItem.root.setOnClickListener(CartClickListener(this, 0))
        views.secondaryAction.setOnClickListener(CartClickListener(this, 1))
        textRes = if (currentContext is CartContextState.City) 2131953445 else 2131953446
        footer.setText(textRes)
        footer.setOnClickListener(CartClickListener(this, 2))
    }
    
    class ParamsTypeToken : ddb<AddCartParams>() {}
    
    class EventDataTypeToken : ddb<ProductEventData>() {}
    
    class CurrentContextTypeToken : ddb<CartContextState>() {}
}
