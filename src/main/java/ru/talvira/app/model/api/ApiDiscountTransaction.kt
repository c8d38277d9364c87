package ru.talvira.app.model.api

import com.google.gson.reflect.TypeToken
import java.time.ZonedDateTime

/**
 * Gson has no built-in java.time adapter, so reading date needs one registered.
 */
data class ApiDiscountTransaction(
    val amount: Float, // количество баллов
    val date: ZonedDateTime, // дата операции
    val isIncome: Boolean, // true - начисление, false - списание
    val isWaiting: Boolean, // true - бонусы в ожидании, false - бонусы поступили на счёт
    val label: String // описание операции
) {
    companion object {
        /**
         * Keeps the list element type past erasure.
         */
        val API_RETURN_TYPE_LIST: TypeToken<ApiResponse<List<ApiDiscountTransaction>>> =
            object : TypeToken<ApiResponse<List<ApiDiscountTransaction>>>() {}
    }
}
