/*
 * Carries counts of new replies for three categories plus a total, each as a plain Int.
 */
package ru.talvira.app.model.api

import kd.a_2

data class ApiNewRepliesCounters(
    val articleComments: Int,
    val pharmacyReviews: Int,
    val productReviews: Int,
    val total: Int
) {
    companion object {

        val API_RETURN_TYPE = object : a_2<ApiResponse<ApiNewRepliesCounters>>() {}
    }
}
