/*
 * Parses a Kotlin Metadata annotation into a PackageModel. The data and d2 strings yield a name
 * table and a package proto, which readPackage turns into the model.
 */
package unnamed;

import kotlin.Metadata;
import kotlin.Pair;

public final class KotlinMetadataHolder extends MetadataHolderBase {
    public final PackageModel descriptor;

    public KotlinMetadataHolder(Metadata metadata) {
        Pair pair = PackageParser.parsePackage(MetadataAccess.extractData(metadata), metadata.d2());
        NameTable packageInfo = (NameTable) pair.getFirst();
        // The flag passed in is true when the metadata version mv is below 1.4.0.
        PackageModel model = PackageReader.readPackage((PackageProto) pair.getSecond(), packageInfo, new VersionTriple(metadata.mv()).compareWith(new VersionTriple(1, 4, 0)) < 0, 4);
        new VersionTriple(metadata.mv());
        metadata.xi();
        this.descriptor = model;
    }
}
