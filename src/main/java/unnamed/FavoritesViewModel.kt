package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import ru.talvira.api.model.ApiFavoritePharmacy
import ru.talvira.app.App
import ru.talvira.app.model.view.ProductItem
import ru.talvira.app.model.view.toProductItems

/**
 * Favorites tab data: the user's favourite products (profile.FavoriteProducts) and pharmacies
 * (profile.FavoritePharmacies).
 */
class FavoritesViewModel : ViewModel() {

    val state = MutableLiveData<FavoritesState>()

    val products = MutableLiveData<List<ProductItem>>(emptyList())

    val pharmacies = MutableLiveData<List<FavoritePharmacyItem>>(emptyList())

    var isInBackground = false

    fun scope(): CoroutineScope = viewModelScope

    /**
     * A failed request keeps that list as it was; the state is Loaded either way.
     */
    suspend fun loadFavorites() {
        val rpc = App.rpc
        rpc.getFavoriteProducts(0, PAGE_SIZE)?.let { products.postValue(it.toProductItems()) }
        rpc.getFavorites()?.let { list -> pharmacies.postValue(list.map { FavoritePharmacyItem(it.id, false, it) }) }
        state.postValue(FavoritesState.Loaded)
    }

    companion object {
        const val PAGE_SIZE = 100
    }
}

sealed interface FavoritesState {
    data object Loading : FavoritesState
    data object NotLoggedIn : FavoritesState
    data object Loaded : FavoritesState
}

/** A favourite pharmacy row; [removing] is set while its removal runs. */
data class FavoritePharmacyItem(val pharmacyId: Long, val removing: Boolean, val pharmacy: ApiFavoritePharmacy)
