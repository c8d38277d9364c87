/*
 * Matches PathNode values against the packageView of each FragmentEntry in list.
 */
package unnamed

class ItemFilter(
    private val list: ArrayList<FragmentEntry>,
) : ItemCollector3 {

    /**
     * True only when no entry's packageView equals e, so an empty list accepts everything.
     */
    override fun accepts(e: PathNode): Boolean = list.none { it.packageView == e }

    override fun collectInto(e: PathNode, out: ArrayList<Any?>) = list.forEach { item ->
        if (item.packageView == e) out += item
    }

    /**
     * Returns packageView values rather than entries, keeping those for which isChildOf(e) holds.
     */
    override fun filter(e: PathNode, predicate: (Any?) -> Any?): Collection<Any?> = list.asSequence()
        .map { it.packageView }
        .filter { it.isChildOf(e) }
        .toList()
}
