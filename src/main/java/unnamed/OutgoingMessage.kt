/*
 * SentMessage under a second name; both names denote one type.
 */
package unnamed

typealias OutgoingMessage = SentMessage
