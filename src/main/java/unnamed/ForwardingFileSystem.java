/*
 * Wraps another file system and passes each operation through to it. Along the way it null-checks
 * paths, sorts directory listings, rebuilds metadata for symlinks and creates missing parent
 * directories before opening a write sink. The delegate is fixed at construction, and the wrapper
 * keeps no other state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Reflection;

public final class ForwardingFileSystem extends ClasspathRoot {
    public final ClasspathRoot delegate;

    public ForwardingFileSystem(ClasspathRoot classpathRoot) {
        // getClass() serves as a null check, so a null delegate fails here with
        // NullPointerException; the same pattern guards the path arguments below.
        classpathRoot.getClass();
        this.delegate = classpathRoot;
    }

    @Override
    public final void atomicMove(PathName pathName, PathName pathName2) {
        pathName.getClass();
        pathName2.getClass();
        this.delegate.atomicMove(pathName, pathName2);
    }

    @Override
    public final void close() {
        this.delegate.close();
    }

    @Override
    public final void createDirectory(PathName pathName) {
        pathName.getClass();
        this.delegate.createDirectory(pathName);
    }

    @Override
    public final void delete(PathName pathName) {
        pathName.getClass();
        this.delegate.delete(pathName);
    }

    @Override
    public final List list(PathName pathName) {
        pathName.getClass();
        // The delegate's result is copied into a new list, so the sort below never changes
        // anything the delegate returned.
        Iterable iterable = (Iterable) this.delegate.list(pathName);
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            PathName pathName2 = (PathName) it.next();
            // A null entry from the delegate fails here with NullPointerException.
            pathName2.getClass();
            arrayList.add(pathName2);
        }
        // Sorted in place after the copy, so callers get PathSorter's order whatever order the
        // delegate used.
        PathSorter.sortPaths(arrayList);
        return arrayList;
    }

    @Override
    public final ZipFile metadata(PathName pathName) {
        return this.delegate.metadata(pathName);
    }

    @Override
    public final FileMetadata metadataOrNull(PathName pathName) {
        boolean z;
        boolean z2;
        Long l;
        Long l2;
        Long l3;
        Long l4;
        pathName.getClass();
        FileMetadata metadataOrNull = this.delegate.metadataOrNull(pathName);
        // A missing path stays null, and metadata without a symlink target is returned exactly as
        // the delegate gave it.
        if (metadataOrNull == null) {
            return null;
        }
        PathName pathName2 = (PathName) metadataOrNull.symlinkTarget;
        if (pathName2 == null) {
            return metadataOrNull;
        }
        z = metadataOrNull.isRegularFile;
        z2 = metadataOrNull.isDirectory;
        l = (Long) metadataOrNull.size;
        l2 = (Long) metadataOrNull.createdAtMillis;
        l3 = (Long) metadataOrNull.lastModifiedAtMillis;
        l4 = (Long) metadataOrNull.lastAccessedAtMillis;
        Map map = (Map) metadataOrNull.extras;
        map.getClass();
        // A symlinked entry gets a new FileMetadata with the same fields and target. A null extras
        // map fails the getClass check just above.
        return new FileMetadata(z, z2, pathName2, l, l2, l3, l4, map);
    }

    // Creates the missing parent directories, outermost first, before opening the sink.
    @Override
    public final ByteSink sink(PathName pathName) {
        // With no parent, no directories are created and the delegate opens the sink directly.
        PathName parent = pathName.parent();
        if (parent != null) {
            DequeList missing = new DequeList();
            // Walks up to the first existing ancestor or the top, and addFirst keeps the outermost
            // missing directory first. For a/b/c/d.txt with only a existing, missing becomes [a/b,
            // a/b/c].
            for (; parent != null && !exists(parent); parent = parent.parent()) {
                missing.addFirst(parent);
            }
            Iterator it = missing.iterator();
            while (it.hasNext()) {
                // Goes through this wrapper's createDirectory, so each path is null-checked and
                // created before its children.
                createDirectory((PathName) it.next());
            }
        }
        return this.delegate.sink(pathName);
    }

    @Override
    public final ByteSink appendingSink(PathName pathName) {
        pathName.getClass();
        return this.delegate.appendingSink(pathName);
    }

    @Override
    public final Source source(PathName pathName) {
        pathName.getClass();
        return this.delegate.source(pathName);
    }

    @Override
    public final String toString() {
        // Prints the simple class name with the delegate inside parentheses.
        return Reflection.getOrCreateKotlinClass(ForwardingFileSystem.class).getSimpleName() + "(" + this.delegate + ")";
    }
}
