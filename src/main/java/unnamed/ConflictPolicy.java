/*
 * Four choices for resolving a conflict: REPLACE, KEEP, APPEND or APPEND_OR_REPLACE.
 */
package unnamed;

public enum ConflictPolicy {
   REPLACE,
   KEEP,
   APPEND,
   APPEND_OR_REPLACE;
}
