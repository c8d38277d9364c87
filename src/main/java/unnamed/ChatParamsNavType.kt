package unnamed

import ru.talvira.app.logic.navigation.TargetScreen

/**
 * The subclass records TargetScreen.Chat.Params as its supertype argument, which stays readable at
 * runtime despite erasure.
 */
class ChatParamsNavType : TypeReference<TargetScreen.Chat.Params>()
