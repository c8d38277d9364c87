package unnamed

/** Push campaigns whose opens are tracked: the analytics' push types. */
typealias PushCampaign = ru.talvira.app.utils.Event.PushType
