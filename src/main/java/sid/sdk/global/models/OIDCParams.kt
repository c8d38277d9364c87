package sid.sdk.global.models

import kotlinx.serialization.Serializable

/** OIDC параметры, с которыми обновляется App токен (уходят в запрос как "oidcParam"). */
@Serializable
class OIDCParams
