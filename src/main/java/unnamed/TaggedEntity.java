package unnamed;

/**
 * A contract for objects identified by a numeric id together with a string tag.
 */
public interface TaggedEntity {
    long getId();

    String getTag();
}
