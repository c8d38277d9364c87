/*
 * A bottom sheet that subscribes a user to product notifications by email. The product, screen
 * parameters and a target are read from the fragment arguments through type tokens. The email view
 * model fills the input field, takes the subscribe request, disables the button while loading and
 * closes the sheet once its state reports done.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import ru.talvira.app.logic.navigation.Target
import ru.talvira.app.model.local.ProductInfo
import ru.talvira.app.utils.ScreenParams
import com.google.gson.reflect.TypeToken

class SubscribeNotificationFragment : BaseBottomSheetFragment<SubscribeNotificationBinding>(SubscribeNotificationBinding::class.java, "Subscribe product notification") {

    /**
     * These subclasses keep the generic type, so the argument delegates can restore typed values.
     */
    private class ProductTypeToken : TypeToken<ProductInfo>()
    private class TargetTypeToken : TypeToken<Target>()
    private class ScreenParamsTypeToken : TypeToken<ScreenParams>()

    private val subscribeViewModel: EnterEmailViewModel by viewModels(factoryProducer = EnterEmailViewModel.Companion::Factory)
    private val productViewModel: CartController by activityViewModels()

    private val product by ArgumentDelegate(argumentsStore(), ProductTypeToken())
    private val screenParams by ArgumentDelegate(argumentsStore(), ScreenParamsTypeToken())
    private val targetAfterSubscribe by FlaggedArgumentDelegate(argumentsStore(), TargetTypeToken(), 1)

    override fun setupView(binding: SubscribeNotificationBinding, savedInstanceState: Bundle?) {
        binding.header.iconClose.setOnClickListener { closeAction() }

        /**
         * A blank title or description is dropped, and the rest are joined with the default comma
         * separator, so a title with an empty description shows only the title.
         */
        binding.txtProductInfo.text = listOf(product.title, product.description).filter { it.isNotBlank() }.joinToString()

        subscribeViewModel.state.observe(viewLifecycleOwner) { state ->
            binding.btnContinue.isEnabled = !state.loading
            if (state.done) closeAction()
        }
        subscribeViewModel.emailSubscription.observe(viewLifecycleOwner) { email -> binding.inputEmail.setText(email) }

        binding.btnContinue.setOnClickListener {
            subscribeViewModel.subscribe(product, binding.inputEmail.text.toString(), screenParams, targetAfterSubscribe)
        }
    }
}
