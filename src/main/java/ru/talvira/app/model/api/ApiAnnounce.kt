package ru.talvira.app.model.api

import kd.a_2

/**
 * announceId and actionLink must be present; only image is optional.
 */
data class ApiAnnounce(
    val announceId: Long, // id анонса
    val title: String, // заголовок
    val description: String, // описание
    val image: String?, // опциональное изображение
    val actionText: String, // текст действия
    val actionLink: String
) {

    companion object {

        /**
         * An anonymous subclass keeps ApiResponse<ApiAnnounce> readable at runtime.
         */
        val API_RETURN_TYPE = object : a_2<ApiResponse<ApiAnnounce>>() {}

    }
}
