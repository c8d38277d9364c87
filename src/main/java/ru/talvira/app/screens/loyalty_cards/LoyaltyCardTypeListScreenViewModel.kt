/*
 * Loads partner summaries as the card types a user can pick, filters them by a search query and
 * asks the server to check a new card type. reloadTypes caches the fetched list in types and
 * filters it by the stored query, so text typed before loading finishes is still applied.
 * onQueryChanged refilters that cache without a new request. Validation is separate:
 * validateCardType moves validationState from Init through InProgress to a result, and
 * resetValidation puts it back to Init.
 */
package ru.talvira.app.screens.loyalty_cards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ru.talvira.api.model.ApiPartnerSummary
import ru.talvira.app.App
import ru.talvira.app.BaseViewModel
import ru.talvira.app.api.RPC
import ru.talvira.app.model.local.CardFormat
import ru.talvira.app.screens.Screen

class LoyaltyCardTypeListScreenViewModel : BaseViewModel(Screen.ChooseLoyaltyCardType){

    private val typesState = MutableLiveData<LoyaltyCardState<List<LoyaltyCardTypeListScreen.LoyaltyCardTypeItem>>>()
    /**
     * Starts at Init, so observers get a defined value before any check runs.
     */
    private val validationState = MutableLiveData<TypeValidationResult>(TypeValidationResult.Init)

    /**
     * Holds the last non-empty partner list; after an Error or EmptyList load it stays as before,
     * and while empty onQueryChanged reports EmptyList.
     */
    @Volatile private var types: List<ApiPartnerSummary> = emptyList()
    @Volatile private var query: String = ""

    init {
        reloadTypes()
    }

    private val rpc: RPC
        get() = App.rpc

    fun resetValidation(){
        validationState.value = (TypeValidationResult.Init)
    }

    fun onQueryChanged(txt: String) {
        query = txt
        typesState.value = if (types.isEmpty()) LoyaltyCardState.EmptyList else filterTypes(types, txt)
    }

    private fun filterTypes(types: List<ApiPartnerSummary>, query: String): LoyaltyCardState.Data<List<LoyaltyCardTypeListScreen.LoyaltyCardTypeItem>>{
        // Splitting on whitespace turns "gold card" into ["gold", "card"], which matches "Gold
        // Club Card" but not "Gold Club"; a blank query yields empty strings, which every title
        // contains, so all types pass.
        val searchedWords = query.split("\\s+".toRegex())
        val filteredTypes: MutableList<LoyaltyCardTypeListScreen.LoyaltyCardTypeItem> = types.filter { searchedWords.containsAllWords(it.title) }
            .map { LoyaltyCardTypeListScreen.LoyaltyCardTypeItem.TypeItem(it) }.toMutableList()
        // The add-new-type entry is shown only when no search text is entered.
        if (query.isBlank()) {
            filteredTypes.add(LoyaltyCardTypeListScreen.LoyaltyCardTypeItem.AddNewTypeItem)
        }
        return LoyaltyCardState.Data(filteredTypes)
    }

    fun getTypesState(): LiveData<LoyaltyCardState<List<LoyaltyCardTypeListScreen.LoyaltyCardTypeItem>>> = typesState
    fun getValidationState(): LiveData<TypeValidationResult> = validationState

    fun reloadTypes(){
        typesState.postValue(LoyaltyCardState.Loading)
        launch {
            typesState.value =
                rpc.getPartners().let {  typesList ->
                    when {
                        typesList == null -> LoyaltyCardState.Error
                        typesList.isEmpty() -> LoyaltyCardState.EmptyList
                        else -> {
                            types = typesList
                            // Uses the current query, so a search typed during loading filters the
                            // fresh list.
                            filterTypes(types, query)
                        }
                    }
                }

        }
    }

    fun validateCardType(code: String, newType: String, format: CardFormat){
        validationState.value = TypeValidationResult.InProgress
        launch {
            validationState.value =
                rpc.checkCardType(code, newType, format).let { result ->
                    when {
                        // A null result means the check got no usable response.
                        result == null -> TypeValidationResult.Error
                        // 409 Conflict: such a card type already exists
                        result.error?.code == 409 -> TypeValidationResult.AlreadyExists
                        // Any error other than 409 is reported as a generic failure.
                        result.error != null -> TypeValidationResult.Error
                        else -> TypeValidationResult.Success(newType)
                    }
                }
        }
    }

    // true when the title contains every searched word, ignoring case
    private fun List<String>.containsAllWords(title: String) =
        this.filter { word -> title.contains(word, ignoreCase = true) }.size == this.size
}
