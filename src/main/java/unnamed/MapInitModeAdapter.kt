package unnamed

import com.google.gson.reflect.TypeToken as TypeHolder
import ru.talvira.app.logic.navigation.TargetScreen

/** Ссылка на тип TargetScreen.MapStorePicking.MapInitMode с сохранением generic-параметра. */
class MapInitModeAdapter : TypeHolder<TargetScreen.MapStorePicking.MapInitMode>()
