package ru.cyrafen.talvira.model

/**
 * Класс, описывающий запрос к API
 *
 * @param jsonrpc - версия протокола JSON-RPC
 * @param id - ID запроса
 * @param method - метод вызова
 * @param params - параметры вызова
 * */
data class ApiRequest(
    val jsonrpc: String = "2.0",
    val id: Int = 1,
    val method: String,
    val params: Map<String, Any>
)
