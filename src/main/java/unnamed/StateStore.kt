package unnamed

import androidx.lifecycle.SavedStateHandle

/** The screen's saved-state store: the SavedStateHandle that the stored properties (BooleanPreference) live in. */
class StateStore(val owner: SavedStateHandle)
