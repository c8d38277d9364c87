package unnamed

import android.net.Uri

/** T-ID's addresses: [baseUri] is the sign-in page an outside app or browser opens. */
class AuthConfig(@JvmField val baseUri: Uri)
