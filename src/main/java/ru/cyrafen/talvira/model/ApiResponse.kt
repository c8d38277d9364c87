package ru.cyrafen.talvira.model

/**
 * Класс, описывающий ответ от API
 *
 * @param result - объект ответа
 * @param error - объект ошибки
 *@param code - код ответа
 * */
data class ApiResponse<Type>(
    var result: Type?, var error: ApiError?, var code: Int
)
