/*
 * Mutable holder for one archive member's metadata: name, timestamps, permission and type flags,
 * compression method, sizes and an optional list of child parts. equals compares every field plus
 * the children list in order. hashCode uses only the name, so equal entries always hash alike,
 * while entries sharing a name but differing elsewhere collide yet stay unequal.
 */
package unnamed;

import java.nio.file.attribute.FileTime;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class ArchiveEntry {
    /**
     * One zero-length instance, shared by every caller that needs an empty array of entries.
     */
    public static final ArchiveEntry[] EMPTY_ARRAY = new ArchiveEntry[0];
    public List children;
    public long compressedSize;
    public FileTime creationTime;
    public boolean encrypted;
    public boolean executable;
    public boolean hidden;
    public FileTime lastAccessTime;
    public FileTime lastModifiedTime;
    public int method;
    public String name;
    public long size;
    public boolean symbolicLink;
    public boolean readable;
    public boolean writable;
    public boolean regularFile;
    public boolean compressed;

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ArchiveEntry archiveEntry = (ArchiveEntry) obj;
            // Names and timestamps go through Objects.equals, so two null values match; flags,
            // method and both sizes must be identical.
            if (Objects.equals(this.name, archiveEntry.name) && this.hidden == archiveEntry.hidden && this.readable == archiveEntry.readable && this.writable == archiveEntry.writable && this.executable == archiveEntry.executable && this.symbolicLink == archiveEntry.symbolicLink && this.regularFile == archiveEntry.regularFile && Objects.equals(this.creationTime, archiveEntry.creationTime) && Objects.equals(this.lastAccessTime, archiveEntry.lastAccessTime) && Objects.equals(this.lastModifiedTime, archiveEntry.lastModifiedTime) && this.compressed == archiveEntry.compressed && this.method == archiveEntry.method && this.encrypted == archiveEntry.encrypted && this.compressedSize == archiveEntry.compressedSize && this.size == archiveEntry.size) {
                List list = this.children;
                List list2 = archiveEntry.children;
                // Two null children lists are equal; exactly one null makes the entries unequal.
                // With two lists, elements are compared pairwise in order and lengths must match:
                // [a, b] against [a, b, c] ends the loop with the other iterator still holding c,
                // so the result is false.
                if (list == null) {
                    if (list2 == null) {
                        return true;
                    }
                } else if (list2 != null) {
                    Iterator it = list2.iterator();
                    Iterator it2 = list.iterator();
                    while (it2.hasNext()) {
                        if (!it.hasNext()) {
                            return false;
                        }
                        // Elements of this entry's children are cast to EntryPart, so any other
                        // element type throws ClassCastException here.
                        if (!((EntryPart) it2.next()).equals(it.next())) {
                            return false;
                        }
                    }
                    return !it.hasNext();
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A null name hashes to 0.
        String str = this.name;
        if (str == null) {
            return 0;
        }
        return str.hashCode();
    }
}
