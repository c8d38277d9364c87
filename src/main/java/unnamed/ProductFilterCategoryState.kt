/*
 * Holds a query, note text, three flags and a content list with value equality: two states are
 * equal only when all six fields match, and content is compared element by element in order.
 */
package unnamed

import ru.talvira.app.model.local.Text

class ProductFilterCategoryState(
    val query: String,
    val noteText: Text,
    val showReset: Boolean,
    val buttonApply: Boolean,
    val showSearchLayout: Boolean,
    val content: ArrayList<Any?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductFilterCategoryState) {
            return false
        }
        return this.query == other.query && this.noteText == other.noteText && this.showReset == other.showReset && this.buttonApply == other.buttonApply && this.showSearchLayout == other.showSearchLayout && this.content == other.content
    }

    override fun hashCode(): Int {
        // The hash starts from query's hash times 31, folds in noteText and then the three flags
        // in declaration order through HashMixer, and finally adds content's hash, covering the
        // same fields that equals compares.
        val hashCode = this.query.hashCode() * 31
        val mixed = HashMixer.mixBoolean(HashMixer.mixBoolean(HashMixer.mixBoolean(HashMixer.mixObject(this.noteText, hashCode, 31), this.showReset, 31), this.buttonApply, 31), this.showSearchLayout, 31)
        return this.content.hashCode() + mixed
    }

    override fun toString(): String {
        val sb = StringBuilder("ProductFilterCategoryState(query=")
        sb.append(this.query)
        sb.append(", noteText=")
        sb.append(this.noteText)
        sb.append(", showReset=")
        // The helper receives the labels for buttonApply and showSearchLayout along with the
        // showReset and buttonApply values; the showSearchLayout value and content are appended
        // after it.
        ToStringHelper.appendFlags(", buttonApply=", ", showSearchLayout=", sb, this.showReset, this.buttonApply)
        return sb.append(this.showSearchLayout).append(", content=").append(this.content).append(")").toString()
    }
}
