package unnamed

import com.google.gson.reflect.TypeToken as ArgumentTypeToken

/**
 * This type token is for the nullable Boolean argument read as suggestTodayOnly.
 */
class SuggestTodayOnlyToken : ArgumentTypeToken<Boolean>()
