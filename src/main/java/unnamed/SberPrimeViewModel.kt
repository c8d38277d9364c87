package unnamed

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.DEFAULT_ARGS_KEY
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.talvira.api.model.Call
import ru.talvira.app.screens.Screen
import ru.talvira.app.screens.menu.AnInfoScreenViewModel

/**
 * The SberPrime landing page, asked for with the screen's UTM arguments (promo.SberPrimeContent).
 */
class SberPrimeViewModel(private val arguments: Bundle) : AnInfoScreenViewModel(Screen.SberPrimeLanding) {

    /** Reads the arguments on the main thread, where the model is built: the base class asks for the page from another thread while it is being built. */
    override suspend fun requestInfo(): Call<String>? {
        val arguments = withContext(Dispatchers.Main) { arguments }
        return getRpc().getSberPrimeContent(arguments.getString("utmContent"), arguments.getString("utmMedium"))
    }

    companion object {
        /** Builds the model with the fragment's arguments (the default arguments of its creation extras). */
        fun Factory(): ViewModelProvider.Factory = viewModelFactory {
            initializer { SberPrimeViewModel(get(DEFAULT_ARGS_KEY) ?: Bundle()) }
        }
    }
}
