package unnamed

import ru.talvira.app.model.local.Text

/** A title row of the product screen (heads the similar products grid). */
data class SectionTitle(val text: Text)
