package unnamed

import ru.talvira.app.model.local.Text

/** An entry with the label of its action (a feed entry's button text). */
interface CatalogEntry {
    val actionLabel: Text?
}
