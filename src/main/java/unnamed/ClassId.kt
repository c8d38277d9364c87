/*
 * Represents a dot-separated path, whose segments may be quoted in backticks, as a value keyed
 * only by its path string. Parent and short name are worked out lazily by splitLast the first time
 * parentClass or simpleName needs them, unless a constructor or child already supplied them. The
 * PathNode is likewise created on the first pathNode call and then kept. An empty path is the
 * root: it has no parent or simple name and prints as the special <root> name.
 */
package unnamed

import java.util.regex.Pattern

class ClassId {
    /**
     * Only this field takes part in equality and hashing; the transient fields below are caches
     * that can be rebuilt from it.
     */
    val path: String
    @Transient
    var shortName: ErrorClassName? = null
    @Transient
    var parent: ClassId? = null
    @Transient
    var pathNodeCache: PathNode? = null

    constructor(path: String) {
        this.path = path
    }

    constructor(path: String, parent: ClassId, shortName: ErrorClassName) {
        this.path = path
        this.parent = parent
        this.shortName = shortName
    }

    constructor(pathNode: PathNode, path: String) {
        pathNodeCache = pathNode
        this.path = path
    }

    // Splits the path at its last dot outside backticks into parent and short name.
    fun splitLast() {
        val path2 = path
        var lastIndex = path2.length - 1
        var escaped = false
        var commaPos = -1
        // Scans right to left: each backtick flips escaped so dots inside quotes are skipped, and
        // a backslash is stepped over together with the character to its left. For a.b.c the
        // unescaped dot at index 3 gives short name c and parent a.b; for a.`b.c` the quoted dot
        // is passed over and the split happens at index 1.
        while (true) {
            if (lastIndex < 0) {
                break
            } else if (path2[lastIndex] != '.' || escaped) {
                if (path2[lastIndex] == '`') {
                    escaped = !escaped
                } else if (path2[lastIndex] == '\\') {
                    lastIndex--
                }
                lastIndex--
            } else {
                commaPos = lastIndex
                break
            }
        }
        if (commaPos >= 0) {
            shortName = ErrorClassName.of(path2.substring(commaPos + 1))
            parent = ClassId(path2.substring(0, commaPos))
            return
        }
        // With no unquoted dot, the whole path is the short name and the parent is the ClassId of
        // PathNode.ROOT.
        shortName = ErrorClassName.of(path2)
        parent = PathNode.ROOT.classId
    }

    fun isRoot(): Boolean {
        return path.isEmpty()
    }

    fun hasNoGenerics(): Boolean {
        // Only looks for a '<' in the path, and returns true without checking whenever a PathNode
        // is attached.
        return pathNodeCache != null || path.indexOf('<') < 0
    }

    /**
     * Returns the cached parent or fills it through splitLast; on the root it throws
     * IllegalStateException from error.
     */
    fun parentClass(): ClassId {
        var cid = parent
        if (cid != null) {
            return cid
        }
        if (!isRoot()) {
            splitLast()
            cid = parent
            return cid!!
        }
        error("root")
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is ClassId) {
            return false
        }
        return path == obj.path
    }

    /**
     * Same lazy scheme as parentClass, and it likewise throws for the root.
     */
    fun simpleName(): ErrorClassName {
        var cid = shortName
        if (cid != null) {
            return cid
        }
        if (!isRoot()) {
            splitLast()
            cid = shortName
            return cid!!
        }
        error("root")
    }

    /**
     * Compares only the first segment: path foo.bar with name foo gives firstDot 3, matching
     * length 3, so true; foobar.x gives firstDot 6 and false. The root is always false.
     */
    fun startsWithSegment(subpackageName: ErrorClassName): Boolean {
        if (!isRoot()) {
            val path2 = path
            var firstDot = path2.indexOf('.')
            if (firstDot == -1) {
                firstDot = path2.length
            }
            val sub = subpackageName.asString()
            if (firstDot == sub.length && path.regionMatches(0, sub, 0, firstDot)) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return path.hashCode()
    }

    fun pathNode(): PathNode {
        var node = pathNodeCache
        if (node == null) {
            node = PathNode(this)
            pathNodeCache = node
        }
        return node
    }

    override fun toString(): String {
        return if (isRoot()) ROOT.asString() else path
    }

    fun child(it: ErrorClassName): ClassId {
        // The root's child gets no leading dot, and passing this and it pre-fills parent and
        // shortName so splitLast is not needed for the new id.
        return ClassId(if (isRoot()) it.asString() else path + '.' + it.asString(), this, it)
    }

    companion object {
        @JvmField
        val ROOT: ErrorClassName = ErrorClassName.special("<root>")

        init {
            Pattern.compile("\\.")
        }

        @JvmStatic
        fun segments(cid: ClassId): MutableList<ErrorClassName> {
            if (cid.isRoot()) {
                return mutableListOf()
            }
            val l = segments(cid.parentClass())
            l.add(cid.simpleName())
            return l
        }
    }
}
