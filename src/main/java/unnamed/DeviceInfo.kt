/*
 * Holds a device's manufacturer and model as one value-compared pair.
 */
package unnamed

data class DeviceInfo constructor(val manufacturer: String, val model: String)
