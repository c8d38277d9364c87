package unnamed

/** The map tutorial's last page: its finish button and the pharmacy list button it points at. */
data class Page3Params(
    val nextButtonOffset: Int,
    val listButtonOffset: Int,
    val closeSheet: ActionCallback,
    val onButtonNextClick: ActionLambda2
) : StateParams
