/*
 * Abstract ActivationListener whose activation hooks do nothing, plus static helpers for
 * location-sorted entry lists, a flat tree layout, a slot table and rectangle rounding. Search and
 * removal expect the list sorted by location ascending.
 */
package unnamed

import java.util.ArrayList

abstract class LayoutUtils() : ActivationListener {

  companion object {
    @JvmField
    val pool = ObjectPool(16)

    @JvmStatic
    fun removeEntriesBelow(index: Int, threshold: Int, list: MutableList<LocatedEntry>) {
      // A miss gives the insertion point: for key 6 in locations [2,5,7,9] the search returns -3,
      // so pos is 2.
      val pos = binarySearchByKey(index, list).let { if (it < 0) -it - 1 else it }
      while (pos < list.size && list[pos].location < threshold) {
        list.removeAt(pos)
      }
    }

    @JvmStatic
    fun collectNodes(reader: TreeTable, output: ArrayList<Any?>, node: Int) {
      if (reader.isLeaf(node)) {
        output.add(reader.valueAt(node))
        return
      }
      val layout = reader.layout
      // Each record is five ints; the fourth holds the record's span
      var i = node + 1
      // Children start right after the node and stop at its span, and each step skips a child's
      // whole subtree.
      val end = node + layout[node * 5 + 3]
      while (i < end) {
        collectNodes(reader, output, i)
        i += layout[i * 5 + 3]
      }
    }

    @JvmStatic
    fun binarySearchByKey(key: Int, list: List<LocatedEntry>): Int {
      var right = list.size - 1
      var left = 0
      while (left <= right) {
        val mid = (left + right) ushr 1
        val cmp = list[mid].location.compareTo(key)
        when {
          cmp < 0 -> left = mid + 1
          cmp > 0 -> right = mid - 1
          else -> return mid
        }
      }
      return -(left + 1)
    }

    @JvmStatic
    fun verifySlot(table: NodeTable, index: Int, expected: Any?) {
      val slot = table.slotOf(index)
      // The slot is cleared before comparing, even on a mismatch. The comparison is by identity,
      // and a mismatch is only reported.
      val actual = table.slots[slot].also { table.slots[slot] = SlotMarkers.empty }
      if (expected !== actual) {
        ErrorLog.report("Slot table is out of sync (expected $expected, got $actual)")
      }
    }

    @JvmStatic
    fun roundRect(r: BoundsRect): PixelBounds {
      return PixelBounds(
        Math.round(r.left),
        Math.round(r.top),
        Math.round(r.right),
        Math.round(r.bottom)
      )
    }
  }

  override fun onActivated() {}

  override fun onDeactivated() {}
}
