/*
 * Sealed root for session ID responses; its subclasses must be in the same package and module.
 */
package zaltafen.sdk.session.domain.models.responses

sealed class SessionIDResponse
