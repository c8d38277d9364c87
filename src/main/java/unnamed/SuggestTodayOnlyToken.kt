package unnamed

/**
 * This type token is for the nullable Boolean argument read as suggestTodayOnly.
 */
class SuggestTodayOnlyToken : ArgumentTypeToken<Boolean>()
