package unnamed

/** One page of the map tutorial pager (Page1Params, Page2State): what the page's binder reads. */
interface StateParams
