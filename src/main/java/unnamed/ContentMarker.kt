package unnamed

/**
 * Marks a screen state that carries loaded content (ProductContent).
 */
interface ContentMarker
