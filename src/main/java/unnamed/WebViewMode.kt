package unnamed

/** Passed to [TinkoffAuthIntentFunction] to sign in in the app's own web view. */
object WebViewMode
