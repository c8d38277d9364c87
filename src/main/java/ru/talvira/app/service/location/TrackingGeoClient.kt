package ru.talvira.app.service.location

/**
 * Implementations register updates in start() and unregister the same callback in stop().
 */
interface TrackingGeoClient {

    fun stop()

    fun start()
}
