/*
 * Holds five integer order counts; as a data class it compares by value.
 */
package ru.talvira.api.model

data class ApiOrderCounters(
    val active: Int,
    val ready: Int,
    val completed: Int,
    val economy: Int,
    val finished: Int
)
