package unnamed

/** The map screen before its view model has posted a state: controls as for a state with no pins. */
data object InitialMapState : MapState
