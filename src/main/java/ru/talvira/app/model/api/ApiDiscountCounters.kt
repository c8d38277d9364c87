package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken

/**
 * expiringAt stays a raw string, unlike the ZonedDateTime date in transactions.
 */
data class ApiDiscountCounters(
    val balance: Int, // текущий баланс пользователя
    val transactionsCount: Int, // количество операций пользователя (начисление, списание или ожидание)
    val maxAmount: Float, // максимальная сумма, которую можно списать за один заказ
    val minOrderAmount: Float, // минимальная сумма заказа, для списания бонусов
    val hasReferralOrders: Boolean, // имеются ли рефаральные покупки
    val isPromocodeApplicable: Boolean, // может ли покупатель использовать промокод
    val referralBonuses: Int, // количество бонусов рефаральной программы
    val expiringAmount: Int, // кол-во бонусов истекающих до установленной даты
    val expiringAt: String // дата окончания истекающих бонусов
) {
    companion object {
        /**
         * The anonymous subclass keeps the full generic type at runtime, which Gson needs to build
         * ApiResponse with its payload.
         */
        val API_RETURN_TYPE: TypeToken<ApiResponse<ApiDiscountCounters>> =
            object : TypeToken<ApiResponse<ApiDiscountCounters>>() {}
    }
}
