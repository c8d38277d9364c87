/*
 * Two app-level flags handed to the transport as TransportOption values.
 */
package ru.talvira.app.api

import ru.talvira.api.TransportOption

enum class RequestOption : TransportOption {
    LongRequest,
    GAIDHeader
}
