package ru.talvira.app.model.api

/**
 * Each mode's contextCleaner builds a request context with that mode's part cleared (pharmacies,
 * favourites flag or city), while None drops the whole context.
 */
enum class ContextMode(val contextCleaner: (ApiCartContextResponse) -> ApiCartContext) {
    /** Контекст пуст */
    None(
        contextCleaner = { ApiCartContext.NO_CONTEXT }
    ),
    /** Контекст установлен только для одной аптеки */
    SingleFavorite(
        contextCleaner = {
            val pharmacies = ApiCartContextPharmacies.NO_CONTEXT
            it.toRequest(pharmacies = pharmacies)
        }
    ),
    /** Контекст установлен для всех избранных аптек */
    AllFavorites(
        contextCleaner = {
            val useFavorite = false
            it.toRequest(useFavorite = useFavorite)
        }
    ),
    /** Контекст установлен для всего региона */
    CityRegion(
        contextCleaner = {
            val city = null
            it.toRequest(city = city)
        }
    )
}
