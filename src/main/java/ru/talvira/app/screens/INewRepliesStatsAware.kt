/*
 * Callback contract through which implementers receive new ApiNewRepliesCounters values.
 */
package ru.talvira.app.screens

import ru.talvira.api.model.ApiNewRepliesCounters

interface INewRepliesStatsAware {
    fun updateNewRepliesStats(newStats: ApiNewRepliesCounters)
}
