package sid.sdk.global.utils.events

/** Событие SDK, которое получает подписчик SID.Events.subscribeForEvents. */
interface SIDEvents
