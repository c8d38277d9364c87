package ru.cyrafen.talvira.model

/**
 * Результат запроса
 *
 * @param result - результат
 * @param error - ошибка
 * @param code - код результата
 * */
data class Call<Type>(
    var result: Type?, var error: ApiError?, var code: Int
)
