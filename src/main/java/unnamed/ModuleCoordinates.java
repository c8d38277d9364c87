/*
 * Holds a group, an artifact, a versions array and a dependency array, and joins the group and
 * artifact into one coordinate string.
 */
package unnamed;

public final class ModuleCoordinates
{
    public final String artifact;
    public final Dependency[] dependencies;
    public final String group;
    public final long[] versions;
    
    public ModuleCoordinates(final String group, final String artifact, final long[] versions, final Dependency[] dependencies) {
        this.group = group;
        this.artifact = artifact;
        this.versions = versions;
        this.dependencies = dependencies;
    }
    
    public final String coordinates() {
        // Example: group "g" and artifact "a" give "g/a"; a null part prints as "null".
        return this.group + '/' + this.artifact;
    }
}
