/*
 * Extension helpers that add elements to mutable collections and remove elements by predicate;
 * removal walks an iterator, or for random-access lists compacts kept elements forward and then
 * trims the tail.
 */
package unnamed

import java.util.AbstractCollection
import java.util.AbstractList
import java.util.RandomAccess

public fun <T> Iterable<T>.addAllTo(list: AbstractCollection<T>): Unit {
    if (this is Collection) list.addAll(this)
    else for (item in this) list.add(item)
}

public fun <T> MutableCollection<T>.addAllFrom(elements: Array<out T>): Unit {
    addAll(elements.asList())
}

/**
 * Removes each element whose predicate value equals result, so passing false removes the
 * non-matching ones; returns whether anything was removed.
 */
public fun <T> MutableCollection<T>.removeWhenResult(predicate: (T) -> Boolean, result: Boolean): Boolean {
    var removed = false
    val each = iterator()
    while (each.hasNext()) {
        if (predicate(each.next()) == result) {
            each.remove()
            removed = true
        }
    }
    return removed
}

/** Removes every element matching [predicate], compacting random-access lists in place. */
public fun <T> MutableList<T>.removeWhere(predicate: (T) -> Boolean): Unit {
    if (this !is RandomAccess) {
        removeWhenResult(predicate, true)
        return
    }
    val last = size - 1
    var writeIndex = 0
    // Example: [1,2,3,4] dropping evens becomes [1,3,3,4] with writeIndex 2, and the tail loop
    // then removes index 3 before index 2.
    for (readIndex in 0..last) {
        val element = this[readIndex]
        if (!predicate(element)) {
            if (writeIndex != readIndex) {
                this[writeIndex] = element
            }
            writeIndex++
        }
    }
    if (writeIndex < size) {
        for (removeIndex in size - 1 downTo writeIndex) {
            removeAt(removeIndex)
        }
    }
}

public fun <T> MutableList<T>.removeLast(): T {
    if (isEmpty()) throw NoSuchElementException("List is empty.")
    return removeAt(lastIndex)
}

public fun <T : Any> AbstractList<T>.removeLastOrNull(): T? = if (isEmpty()) null else removeAt(lastIndex)
