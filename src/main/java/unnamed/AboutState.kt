package unnamed

/**
 * What the About screen shows: the company's details from site.Contacts (null until loaded).
 */
data class AboutState(val legislativeDocuments: CharSequence?) {
    companion object {
        val Empty = AboutState(null)
    }
}
