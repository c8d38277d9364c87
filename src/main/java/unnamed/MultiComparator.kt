/*
 * Bundles many unrelated orderings into one Comparator, selected by the integer kind given at
 * construction. compare dispatches on kind and casts both arguments to the type that branch
 * expects. An instance must only sort elements of that type, or the cast fails; most branches also
 * fail on a null argument. The companion holds shared instances for kinds 0 to 8, and classRank
 * supplies the rank that kind 4 sorts by. Other kinds come only from the constructors, and any
 * kind without its own branch uses the SortableEntry ordering.
 */
package unnamed

import android.view.View
import com.huawei.location.nlp.network.request.wifi.WifiInfo
import java.io.File
import java.util.Comparator
import ru.bradetro.sdk.entity.GenericMessage
import ru.talvira.api.model.ApiDeliveryTimeSlotOption
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiSuggestAddress
import ru.talvira.app.screens.chat.ChatScreen

/**
 * kind is set once at construction and read on every compare, so one instance always applies the
 * same ordering.
 */
class MultiComparator(@JvmField val kind: Int) : Comparator<Any?> {

    // The screen is not kept; only the kind selects the ordering.
    constructor(screen: ChatScreen, kind: Int) : this(kind)

    companion object {
        // Shared instances for kinds 0 to 8 only; the other kinds need a constructor call.
        @JvmField val classifyOrder = MultiComparator(0)
        @JvmField val declarationOrder = MultiComparator(1)
        @JvmField val ownerOrder = MultiComparator(2)
        @JvmField val enumOrder = MultiComparator(3)
        @JvmField val nameOrder = MultiComparator(4)
        @JvmField val timeOrder = MultiComparator(5)
        @JvmField val sizeOrder = MultiComparator(6)
        @JvmField val reverseOrder = MultiComparator(7)
        @JvmField val defaultOrder = MultiComparator(8)

        // Higher rank sorts first: enum entries, constructors, properties, functions, classes, packages.
        @JvmStatic
        fun classRank(descriptor: nv2): Int {
            val marker = cb3.a
            // rm8 and aj4 each rank one higher when D() returns null than when it does not.
            // Anything that matches no case ranks 0, below packages.
            return when {
                cb3.l(descriptor, o32.ENUM_ENTRY) -> 8
                descriptor is ti2 -> 7
                descriptor is rm8 -> when {
                    descriptor.D() == null -> 6
                    else                   -> 5
                }
                descriptor is aj4 -> when {
                    descriptor.D() == null -> 4
                    else                   -> 3
                }
                descriptor is ClassDescriptorLike -> 2
                descriptor is PackageDescriptorLike -> 1
                else -> 0
            }
        }
    }

    override fun compare(first: Any?, second: Any?): Int {
        val kind = kind
        return when (kind) {
            // Compares two members whose type parameters are matched up by createSubstitution.
            0 -> {
                val lhs = first!! as r69
                val rhs = second!! as r69
                val substitution = OverrideUtils.createSubstitution(
                    lhs.typeParameters, rhs.typeParameters
                )
                // A null substitution goes to the else branch, which passes both members to uj9.i
                // and then treats them as equal.
                if (substitution != null) {
                    val returnType = lhs.returnType
                    val substitutorInstance = su5.c
                    // lhs's return type is rewritten with INVARIANT projection. If that yields no
                    // type, OverrideUtils.reportError(lhs.name) supplies the value.
                    val substitutedType = substitution.b(
                        returnType, tu5.INVARIANT
                    ).b ?: OverrideUtils.reportError(lhs.name)
                    val otherReturnType = rhs.returnType
                    val bSubReturn = TypeChecker.isSubtypeOf(substitutedType, otherReturnType)
                    val returnSubB = TypeChecker.isSubtypeOf(otherReturnType, substitutedType)
                    // A strictly more specific return type sorts first: if lhs's substituted type
                    // is a subtype of rhs's but not the reverse, the result is -1. Mutual
                    // subtyping, or none, falls through to the E() tie-break.
                    when {
                        bSubReturn && !returnSubB -> -1
                        returnSubB && !bSubReturn -> 1
                        else -> {
                            val firstCast = substitutedType as? zi
                            val bAbbr = firstCast?.E() != null
                            val secondCast = otherReturnType as? zi
                            val rAbbr = secondCast?.E() != null
                            // On a tie, a type whose zi cast has a non-null E() sorts after one
                            // without it. A type that is not a zi counts as having none.
                            when {
                                rAbbr && !bAbbr -> -1
                                bAbbr && !rAbbr -> 1
                                else -> 0
                            }
                        }
                    }
                } else {
                    uj9.i(
                        "Intersection overrides can't have different type parameters sizes. It must have been reported by the compiler. The following members appear to be violating intersection overrides: '",
                        lhs, "' '", rhs
                    )
                    0
                }
            }
            // Lexicographic: first, then second. For example, (a, z) against (a, b) ties on first
            // and returns the positive result of z against b.
            1 -> {
                val lhs = first!! as StringPair
                val rhs = second!! as StringPair
                val rhsFirst = rhs.first
                val rhsSecond  = rhs.second
                val result  = lhs.first.compareTo(rhsFirst)
                when {
                    result != 0 -> result
                    else   -> lhs.second.compareTo(rhsSecond)
                }
            }
            // Elements with a focus modifier sort before those without. Two focused elements are
            // ordered by the zIndex of the sibling subtrees that separate them.
            2 -> {
                val lhs = first!! as lc4
                val rhs = second!! as lc4
                when {
                    FocusUtils.hasFocusModifier(lhs) && FocusUtils.hasFocusModifier(rhs) -> {
                        var node: LayoutNode2? = NodeListPool.getLayoutNode(lhs)
                        var otherNode: LayoutNode2? = NodeListPool.getLayoutNode(rhs)
                        when {
                            node == otherNode -> 0
                            else -> {
                                // Ancestor paths, root first.
                                var path: Array<Any?> = arrayOfNulls(16)
                                var depth = 0
                                // Each step shifts the filled prefix right by one and writes the
                                // current node into slot 0. After the walk, path[0] is the root
                                // and path[depth-1] is lhs's own node. The array doubles when
                                // full; for example, the 17th node grows it from 16 to 32 slots.
                                while (node != null) {
                                    val needed = depth + 1
                                    val current = path
                                    val size = current.size
                                    val grown = when {
                                        size < needed -> current.copyOf(maxOf(needed, size * 2))
                                        else      -> current
                                    }
                                    if (depth != 0) System.arraycopy(grown, 0, grown, 1, depth)
                                    grown[0] = node
                                    node = node.parent
                                    ++depth
                                    path = grown
                                }
                                var otherPath: Array<Any?> = arrayOfNulls(16)
                                var otherDepth = 0
                                while (otherNode != null) {
                                    val needed = otherDepth + 1
                                    val current = otherPath
                                    val size = current.size
                                    val grown = when {
                                        size < needed -> current.copyOf(maxOf(needed, size * 2))
                                        else      -> current
                                    }
                                    if (otherDepth != 0) System.arraycopy(grown, 0, grown, 1, otherDepth)
                                    grown[0] = otherNode
                                    otherNode = otherNode.parent
                                    ++otherDepth
                                    otherPath = grown
                                }
                                // Scans the shared prefix of both paths. The first index where
                                // they differ holds two children of the same parent, and their
                                // zIndex values decide the order. For example, paths [root, A, X]
                                // and [root, B, Y] differ at index 1, so A.zIndex is compared with
                                // B.zIndex.
                                val lastIndex = minOf(depth - 1, otherDepth - 1)
                                if (lastIndex >= 0) {
                                    var index = 0
                                    while (true) {
                                        if (path[index] != otherPath[index])
                                            return ((path[index] as LayoutNode2).zIndex).compareTo((otherPath[index] as LayoutNode2).zIndex)
                                        if (index == lastIndex) break
                                        ++index
                                    }
                                }
                                // Reached when the shorter path is a prefix of the longer, meaning
                                // one node lies on the other's ancestor path, or when either path
                                // is empty.
                                throwIllegalState("Could not find a common ancestor between the two FocusModifiers.")
                                0
                            }
                        }
                    }
                    // Only one side has a focus modifier, so that side sorts first.
                    FocusUtils.hasFocusModifier(lhs) -> -1
                    FocusUtils.hasFocusModifier(rhs) -> 1
                    else -> 0
                }
            }
            // Bounds are compared by left, then top, then bottom, then right, all ascending.
            3 -> {
                val lhs = first!! as p1a
                val rhs = second!! as p1a
                val lhsBounds = lhs.h()
                val rhsBounds = rhs.h()
                var diff = lhsBounds.left.compareTo(rhsBounds.left)
                if (diff == 0) {
                    diff = lhsBounds.top.compareTo(rhsBounds.top)
                    if (diff == 0) {
                        diff = lhsBounds.bottom.compareTo(rhsBounds.bottom)
                        if (diff == 0) diff = lhsBounds.right.compareTo(rhsBounds.right)
                    }
                }
                diff
            }
            // A higher classRank sorts first because lhs's rank is subtracted from rhs's. For
            // example, an enum entry (8) against a class (2) gives 2 - 8 = -6. Two enum entries
            // stay equal, so a stable sort keeps their incoming order. Otherwise equal ranks fall
            // back to the name text.
            4 -> {
                val lhs = first!! as nv2
                val rhs = second!! as nv2
                val rankDiff = MultiComparator.classRank(rhs) - MultiComparator.classRank(lhs)
                when {
                    rankDiff != 0 -> rankDiff
                    cb3.l(lhs, o32.ENUM_ENTRY) && cb3.l(
                        rhs,
                        o32.ENUM_ENTRY
                    ) -> 0
                    else -> lhs.name.value.compareTo(rhs.name.value)
                }
            }
            // sortKey descending. Equal keys are then ordered by hashCode ascending.
            5 -> {
                val lhs  = first!! as LayoutNode2
                val rhs = second!! as LayoutNode2
                val result  = rhs.sortKey.compareTo(lhs.sortKey)
                when {
                    result != 0 -> result
                    else   -> lhs.hashCode().compareTo(rhs.hashCode())
                }
            }
            // Like kind 3, but right is compared descending and left breaks the last tie, also
            // descending. For example, rights of 100 and 80 give 80.compareTo(100) = -1, so the
            // 100 side sorts first.
            6 -> {
                val lhs = first!! as p1a
                val rhs = second!! as p1a
                val lhsBounds = lhs.h()
                val rhsBounds = rhs.h()
                var diff = rhsBounds.right.compareTo(lhsBounds.right)
                if (diff == 0) {
                    diff = lhsBounds.top.compareTo(rhsBounds.top)
                    if (diff == 0) {
                        diff = lhsBounds.bottom.compareTo(rhsBounds.bottom)
                        if (diff == 0) diff = rhsBounds.left.compareTo(lhsBounds.left)
                    }
                }
                diff
            }
            // Pairs are ordered by the CachedValue in first: top ascending, then bottom ascending.
            7 -> {
                val lhs = first!! as Pair<*, *>
                val rhs = second!! as Pair<*, *>
                val result = (lhs.first as CachedValue).top.compareTo((rhs.first as CachedValue).top)
                when {
                    result == 0 -> (lhs.first as CachedValue).bottom.compareTo((rhs.first as CachedValue).bottom)
                    else -> result
                }
            }
            // Nullable strings: null sorts before any non-null string, and two nulls are equal.
            8 -> {
                val lhs = first as String?
                val rhs = second as String?
                when {
                    lhs == null -> when {
                        rhs != null -> -1
                        else         -> 0
                    }
                    rhs != null -> lhs.compareTo(rhs)
                    else -> 1
                }
            }
            // Arguments are compared in reverse, so the address with the larger isValid result
            // sorts first. Kind 11 is identical.
            9 -> CategoryNames.isValid(second as ApiSuggestAddress)
                .compareTo(CategoryNames.isValid(first as ApiSuggestAddress))
            10 -> (first as ApiReminderScheduleItem).time
                .let { ComparatorUtils.compare(it, (second as ApiReminderScheduleItem).time) }
            11 -> CategoryNames.isValid(second as ApiSuggestAddress)
                .compareTo(CategoryNames.isValid(first as ApiSuggestAddress))
            // Only element 0 is read, so both arrays must be non-empty.
            12 -> {
                val lhs  = first as IntArray
                val rhs = second as IntArray
                lhs[0] - rhs[0]
            }
            13 -> (first as IndexedItem).index.compareTo((second as IndexedItem).index)
            14 -> (first as IndexedItem).index.compareTo((second as IndexedItem).index)
            // Map entries are ordered by their String keys. Each key must be a String or the cast
            // fails.
            15 -> ComparatorUtils.compare(
                (first  as Map.Entry<*, *>).key as String,
                (second as Map.Entry<*, *>).key as String
            )
            // Messages are ordered by ChatScreen.messageSortKey. Kind 17 is identical.
            16 -> ComparatorUtils.compare(
                ChatScreen.messageSortKey(first  as GenericMessage),
                ChatScreen.messageSortKey(second as GenericMessage)
            )
            17 -> ComparatorUtils.compare(
                ChatScreen.messageSortKey(first  as GenericMessage),
                ChatScreen.messageSortKey(second as GenericMessage)
            )
            18 -> ComparatorUtils.compare(
                (first  as ApiDeliveryTimeSlotOption).deliveryDate,
                (second as ApiDeliveryTimeSlotOption).deliveryDate
            )
            // Strings are ordered by the characters that follow the skipped first four.
            19 -> {
                val lhs  = first as String
                val rhs = second as String
                val min = minOf(lhs.length, rhs.length)
                // The first four characters are not compared.
                var index = 4
                // The first differing character decides by char code. For example, "abcdX" against
                // "wxyzA" compares X with A and returns 1. Strings of length four or less are
                // ordered only by length.
                while (index < min) {
                    val lhsChar = lhs[index]
                    val rhsChar = rhs[index]
                    if (lhsChar == rhsChar) {
                        ++index
                        continue
                    }
                    return if (lhsChar.compareTo(rhsChar) < 0) -1 else 1
                }
                when {
                    lhs.length == rhs.length -> 0
                    lhs.length >= rhs.length -> 1
                    else                  -> -1
                }
            }
            // Descriptors are ordered by the last name segment of their fully qualified name.
            20 -> ComparatorUtils.compare(
                eb3.getFqName(first  as ClassDescriptorLike).name.value,
                eb3.getFqName(second as ClassDescriptorLike).name.value
            )
            // The view with the higher z sorts first.
            21 -> {
                val lhs = first as View
                val rhs = second as View
                val viewMap = cqb.a
                val lhsZ = lhs.z
                val rhsZ = rhs.z
                when {
                    lhsZ > rhsZ -> -1
                    lhsZ < rhsZ -> 1
                    else -> 0
                }
            }
            22 -> ComparatorUtils.compare(
                (first  as Pair<*, *>).first as String,
                (second as Pair<*, *>).first as String
            )
            // Same as kind 5, but sortKey is ascending.
            23 -> {
                val lhs  = first!! as LayoutNode2
                val rhs = second!! as LayoutNode2
                val result  = lhs.sortKey.compareTo(rhs.sortKey)
                when {
                    result != 0 -> result
                    else   -> lhs.hashCode().compareTo(rhs.hashCode())
                }
            }
            24 -> ComparatorUtils.compare(
                (first  as NamedDescriptor).name,
                (second as NamedDescriptor).name
            )
            // order ascending, computed by subtraction.
            25 -> (first as IndexedOrder).order - (second as IndexedOrder).order
            // The most recently modified file sorts first.
            26 -> (second as File).lastModified().compareTo((first as File).lastModified())
            // A null WifiInfo sorts last. Otherwise the newer getTime sorts first, then the
            // stronger getRssi. For example, at equal times an rssi of -50 against -70 gives -1.
            // Every remaining case, an older time or a weaker rssi, gives 1.
            27 -> {
                val lhs  = first  as WifiInfo?
                val rhs = second as WifiInfo?
                when {
                    lhs == null && rhs == null -> 0
                    lhs == null                  -> 1
                    rhs == null                 -> -1
                    lhs.getTime()            > rhs.getTime()            -> -1
                    lhs.getTime()            == rhs.getTime()
                        && lhs.getRssi()         > rhs.getRssi()        -> -1
                    lhs.getTime()            == rhs.getTime()
                        && lhs.getRssi()         == rhs.getRssi()       -> 0
                    else                          -> 1
                }
            }
            // Entries with a view come first, then pinned entries, then higher priority, then
            // lower position. For example, priorities 3 (lhs) and 5 (rhs) give 5 - 3 = 2, so rhs
            // sorts first.
            28 -> {
                val lhs  = first  as RecyclerEntry
                val rhs = second as RecyclerEntry
                when {
                    (lhs.view == null) != (rhs.view == null) -> {
                        when {
                            lhs.view != null -> -1
                            else            -> 1
                        }
                    }
                    lhs.isPinned != rhs.isPinned -> {
                        when {
                            lhs.isPinned -> -1
                            else        -> 1
                        }
                    }
                    else -> {
                        var diff = rhs.priority - lhs.priority
                        if (diff == 0) diff = lhs.position - rhs.position
                        if (diff == 0) 0 else diff
                    }
                }
            }
            else -> {
                // Handles every kind without its own branch, including negative kinds. It orders
                // by sortOrder ascending, computed by subtraction.
                val lhs = first  as SortableEntry
                val rhs = second as SortableEntry
                lhs.sortOrder - rhs.sortOrder
            }
        }
    }
}
