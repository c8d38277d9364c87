package unnamed

import com.google.gson.reflect.TypeToken
import ru.talvira.app.logic.navigation.TargetScreen

/** Ссылка на тип TargetScreen.MapStorePicking.MapInitMode с сохранением generic-параметра. */
class MapInitModeAdapter : TypeToken<TargetScreen.MapStorePicking.MapInitMode>()
