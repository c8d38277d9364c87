package ru.cyrafen.talvira.model

/**
 * Базовый класс сущностей стейта приложения
 *
 * @param id - идентификатор
 * @param title - название
 * */
data class ApiEntity(
    val id: Long, val title: String
)
