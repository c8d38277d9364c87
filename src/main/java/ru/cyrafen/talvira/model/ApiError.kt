package ru.cyrafen.talvira.model

/**
 * Класс, описывающий ошибку, полученную от API
 *
 * @param code - код ошибки
 * @param message - сообщение ошибки
 * */
data class ApiError(
    var code: Int = 0, var message: String = ""
)
