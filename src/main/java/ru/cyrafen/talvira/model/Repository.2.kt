package ru.cyrafen.talvira.model

import kotlinx.coroutines.Deferred
import ru.cyrafen.talvira.utils.async

// Search, filter and product lookups that run through the API on a coroutine
// and return a Deferred.
class Repository(private val api: Api) {

    /**
     * Информация об основном экране
     *
     * @param cityId идентификатор города
     */
    fun getMainPageData(cityId: Long = selectedCityId): Deferred<ArrayList<MainPageData>?> = async {
        // The selectedCityId default is read on every call, so a changed city applies to the next
        // request.
        api.getMainPageData(cityId = cityId)?.result
    }

    /**
     * Данные для строки поиска
     *
     * @param page номер страницы
     * @param query строка поиска
     * @param cityId идентификатор города
     */
    fun search(query: String, page: Int, cityId: Long = selectedCityId): Deferred<ArrayList<SearchItem>?> =
        async { api.search(cityId = cityId, query = query, page = page)?.result }

    /**
     * Получение информации для фильтра поиска в списке товаров
     *
     * @param filter объект фильтрации
     * @return информация для фильтра поиска в списке товаров
     */
    fun getSearchFilter(filter: SearchFilter): Deferred<SearchFilterStatistics?> = async {
        // Only the filter object is sent here, with no city id or session token, unlike the
        // property and product lookups below.
        api.getSearchFilter(filter = filter)?.result
    }

    /**
     * Получение товара по штрих-коду
     *
     * @param barcode штрих-код
     */
    fun getProductByBarcode(barcode: String): Deferred<ProductInfo?> = async { api.getProductByBarcode(barcode)?.result }

    /**
     * Получение основных параметров фильтра
     *
     * @param searchFilter объект фильтрации
     * @return основные параметры фильтрации
     */
    fun getMainPropertiesByFilter(searchFilter: SearchFilter): Deferred<ArrayList<SearchFilterValue>?> =
        async { api.getMainPropertiesByFilter(searchFilter, sessionToken)?.result }

    /**
     * Получение параметров фильтра
     *
     * @param searchFilter объект фильтрации
     * @return параметры фильтрации
     */
    fun getPropertiesByFilter(searchFilter: SearchFilter): Deferred<ArrayList<SearchFilterValue>?> = async {
        api.getPropertiesByFilter(searchFilter, sessionToken)?.result
    }

    /**
     * Получение списка товаров по фильтру
     *
     * @param searchFilter объект фильтра
     * @param page номер страницы
     * @return список товаров
     */
    fun getProductsByFilter(searchFilter: SearchFilter, page: Int): Deferred<ArrayList<ProductInfo>?> = async {
        // sessionToken is read inside the async block, so the token used is the one current when
        // the block runs, not when this method was called.
        api.getProductsByFilter(searchFilter, page, sessionToken)?.result
    }

    /**
     * Получение списка товаров по идентификатору аптеки
     *
     * @param traderId идентификатор аптеки
     * @param filter объект фильтрации
     * @param page номер страницы
     * @param cityId идентификатор города
     */
    fun getProductsByTraderId(traderId: Long, filter: ProductFilter, page: Int, cityId: Long = selectedCityId) =
        async { api.getProductsByTraderId(cityId, traderId, filter, page, sessionToken)?.result }

    /**
     * Получение списка товаров по запросу
     *
     * @param searchQuery запрос
     * @param filter объект фильтрации
     * @param page номер страницы
     * @param cityId идентификатор города
     */
    fun searchProducts(
        searchQuery: String,
        filter: ProductFilter,
        page: Int,
        cityId: Long = selectedCityId
    ): Deferred<ArrayList<ProductInfo>?> = async {
        // A null response and a response whose result is null both complete the Deferred with
        // null, so callers cannot tell the two cases apart.
        api.searchProducts(cityId, searchQuery, filter, page, sessionToken)?.result
    }

    /**
     * Получение товара по идентификатору
     *
     * @param productId идентификатор товара
     * @param cityId идентификатор города
     */
    fun getProductByProductId(productId: Long, cityId: Long = selectedCityId): Deferred<ProductInfo?> = async {
        // Arguments are passed by position here, and cityId and productId are both Long, so
        // swapping them would still compile but ask for the wrong product.
        api.getProductByProductId(cityId, productId, sessionToken)?.result
    }
}
