/*
 * Builds the instruction screen's state in one suspend pass and publishes it through state. init
 * starts that pass and also follows the favourite id flow, which only rewrites state once it holds
 * content. load turns a missing product or field list into InstructionError and an empty section
 * list into InstructionUnavailable. Otherwise it produces ProductContent2 with its favourite and
 * reminder flags. The companion factory creates the model with the arguments bundle as its extras.
 */
package unnamed

import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import ru.talvira.api.model.ApiInstructionFields
import ru.talvira.api.model.ApiProduct
import ru.talvira.app.App
import ru.talvira.app.R
import ru.talvira.app.model.local.Text
import ru.talvira.app.screens.Screen
import ru.talvira.app.utils.ScreenParams

/**
 * View model of the product instruction screen. The product and the field list come with the
 * screen's arguments ("preparedProduct", "instructionFields") when the details screen opens it;
 * whatever is missing is loaded (products.GetById, products.InstructionFields).
 */
class FetchOwner(
    params: ScreenParams,
    extras: Bundle?,
) : ProductScreen(params, extras ?: Bundle()) {

    /**
     * Null when the screen was opened without the field list, and then load asks for it.
     */
    private val instructionFields: ApiInstructionFields? by ArgumentDelegate(bundleState, object : TypeToken<ApiInstructionFields>() {}, 1)

    val state = MutableState<ProductInstructionState>()

    init {
        reload()
        // Only shown content follows the favourite ids (FlowEmitHandler case 10).
        launch {
            App.localData.favoriteProductIdsFlow.collect { ids ->
                val current = state.value
                if (current is ProductContent2) {
                    // copy keeps the sections and reminder flag, and only isFavorite follows the
                    // new id set. Loading and error states are left untouched.
                    state.post(current.copy(isFavorite = current.productId in ids))
                }
            }
        }
    }

    /**
     * Can be called again after InstructionError. The new result replaces state once it is posted.
     */
    fun reload() {
        launch { state.post(load()) }
    }

    private suspend fun load(): ProductInstructionState {
        // The product from the arguments wins, then the loaded one. A failed load returns
        // InstructionError before any further request.
        val apiProduct: ApiProduct = product ?: loadProduct(productId)?.first ?: return InstructionError
        val fields = instructionFields ?: App.rpc.getInstructionFields()?.result ?: return InstructionError
        // Reminders are only requested when logged in. A null response counts as no reminder
        // because of the == true check.
        val hasReminder = if (App.localData.isLoggedIn) {
            App.rpc.getProductReminders()?.result?.any { it.product.productId == apiProduct.productId } == true
        } else false
        // Sections in the field list's order, each with a title and a non-blank text.
        val texts = apiProduct.instruction.orEmpty()
        val titles = fields.results.associate { it.key to it.value }
        // Example: order [a, b, c], titles for a and b, texts a = "x" and b = " " give only
        // section a. Section b has a blank text and c has no title.
        val sections = fields.order.mapNotNull { key ->
            val text = texts[key]
            val title = titles[key]
            if (title == null || text.isNullOrBlank()) null else InstructionSection(key, title, text)
        }
        if (sections.isEmpty()) return InstructionUnavailable
        return ProductContent2(
            apiProduct.productId,
            apiProduct.productId in App.localData.favoriteProductIds,
            hasReminder,
            Text.fromResource(R.string.product_instruction_title, apiProduct.title),
            sections,
        )
    }

    companion object {
        /**
         * Lets a screen get this model through ViewModelProvider. this[DEFAULT_ARGS_KEY] is the
         * arguments bundle from CreationExtras and may be null, in which case the constructor
         * passes an empty Bundle on.
         */
        val factory: ViewModelProvider.Factory

        init {
            val builder = InitializerViewModelFactoryBuilder()
            builder.addInitializer(FetchOwner::class) {
                FetchOwner(ScreenParams.Simple(Screen.ProductInstruction), this[DEFAULT_ARGS_KEY])
            }
            factory = builder.build()
        }
    }
}
