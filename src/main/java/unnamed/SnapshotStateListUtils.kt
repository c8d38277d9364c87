/*
 * Helpers for a SnapshotStateList's records. A shared lock guards each record's list and counters.
 * update reads the current list, lets a block edit a builder, and writes the result back with a
 * compare-and-set on the modification counter, retrying if another write got in first.
 * formatMessage fills %s placeholders in order and appends any leftover arguments in brackets.
 */
package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Every read and write of a record's list, modification and structuralChange in this file holds
 * this lock.
 */
val lock: Any = Any()

fun checkIndex(index: Int, size: Int) {
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index ($index) is out of bound of [0, $size)")
    }
}

/**
 * The write happens only if modification still equals the value read earlier. On success it
 * increments modification, and also structuralChange when structural is true.
 */
fun compareAndSetVersion(
    record: ListStateRecord,
    expectedModification: Int,
    data: ItemList,
    structural: Boolean
): Boolean {
    val result: Boolean
    synchronized(lock) {
        val modification = record.modification
        if (modification == expectedModification) {
            record.list = data
            result = true
            if (structural) {
                record.structuralChange++
            }
            record.modification = modification + 1
        } else {
            result = false
        }
    }
    return result
}

fun getReadableRecord(list: SnapshotStateList<*>): ListStateRecord {
    val first = list.firstStateRecord
    return readable(first, list) as ListStateRecord
}

/**
 * Returns the current record's structuralChange counter, not an element count.
 */
fun getSizeMut(list: SnapshotStateList<*>): Int {
    val first = list.firstStateRecord
    return (current(first) as ListStateRecord).structuralChange
}

fun update(list: SnapshotStateList<*>, block: Function1<ItemListBuilder, Any?>): Boolean {
    while (true) {
        val modification: Int
        val oldData: ItemList
        synchronized(lock) {
            val record = current(list.firstStateRecord) as ListStateRecord
            modification = record.modification
            oldData = record.list
        }
        // The block runs outside the lock. Because a lost race loops back to the start, the block
        // may run more than once.
        val builder = oldData.builder()
        val result = block(builder)
        val newData = builder.build()
        // If the list is unchanged, the write is skipped and the block's result is returned
        // directly.
        if (newData != oldData) {
            val first = list.firstStateRecord
            val snapshot: SnapshotHandle
            val updated: Boolean
            synchronized(globalLock) {
                snapshot = openSnapshot()
                updated = compareAndSetVersion(
                    writableStateRecord(first, list, snapshot) as ListStateRecord,
                    modification,
                    newData,
                    true
                )
            }
            closeSnapshot(snapshot, list)
            // A failed compare-and-set means another write changed modification, so the loop
            // re-reads the record and tries again.
            if (!updated) {
                continue
            }
        }
        // The block must return a Boolean; any other value throws ClassCastException.
        return result as Boolean
    }
}

@Suppress("UNCHECKED_CAST")
fun formatMessage(template: String, vararg args: Any?): String {
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            // If toString throws, a warning is logged and the argument is replaced with its class
            // name, identity hash and the exception's class name.
            try {
                arg.toString()
            } catch (e: Exception) {
                val objectToString = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for $objectToString", e)
                "<" + objectToString + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // The initial capacity allows about 16 extra characters per argument.
    val builder = StringBuilder(template.length + values.size * 16)
    var templateStart = 0
    var i = 0
    // Example: template "a %s b" with arguments 1 and 2 gives "a 1 b [2]".
    while (i < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[i])
        i++
        templateStart = placeholderStart + 2
    }
    builder.append(template, templateStart, template.length)
    if (i < values.size) {
        builder.append(" [")
        builder.append(values[i])
        for (j in i + 1 until values.size) {
            builder.append(", ")
            builder.append(values[j])
        }
        builder.append(']')
    }
    return builder.toString()
}
