/*
 * Maps a Java class to a ProtoRawInfo, with a check for supported classes.
 */
package unnamed;

public interface ClassResolver {
    ProtoRawInfo resolve(Class<?> cls);

    boolean supports(Class<?> cls);
}
