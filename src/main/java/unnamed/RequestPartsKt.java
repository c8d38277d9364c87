/*
 * Builds ClassIdentifier values from strings or names under fixed PathConstants packages, and
 * inverts a map. Four helpers wrap ErrorClassName.of(value) with FRAGMENT, HOST, QUERY or ROOT.
 * The other two build the short name by concatenation.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class RequestPartsKt {
   public static final ClassIdentifier appendPathOf(ErrorClassName name) {
      PathNode root = PathConstants.ROOT;
      ClassIdentifier base = PathConstants.BASE;
      StringBuilder builder = new StringBuilder();
      // The short name is the given name followed by BASE's short name, kept in BASE's package; a
      // name Foo with base short name Bar gives FooBar.
      builder.append(name.asString());
      builder.append(base.getShortClassName().asString());
      return new ClassIdentifier(base.packageFqName, ErrorClassName.of(builder.toString()));
   }

   public static final ClassIdentifier fragmentFromString(String value) {
      PathNode root = PathConstants.ROOT;
      return new ClassIdentifier(PathConstants.FRAGMENT, ErrorClassName.of(value));
   }

   public static final ClassIdentifier hostFromString(String value) {
      PathNode root = PathConstants.ROOT;
      return new ClassIdentifier(PathConstants.HOST, ErrorClassName.of(value));
   }

   public static final LinkedHashMap invertMap(LinkedHashMap map) {
      Iterable entries = (Iterable)map.entrySet();
      // The capacity comes from the entry count, or 10 when the size is unknown, and is raised to
      // at least 16.
      int capacity = CollectionCapacity.initialCapacity(CollectionUtils.sizeOrDefault(entries, 10));
      LinkedHashMap inverted = new LinkedHashMap(capacity < 16 ? 16 : capacity);
      Iterator iterator = entries.iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         // Values become keys. When two entries share a value, put keeps the later entry's key,
         // and the order of new keys follows the source's iteration order.
         inverted.put(entry.getValue(), entry.getKey());
      }

      return inverted;
   }

   public static final ClassIdentifier pathFromString(String value) {
      PathNode root = PathConstants.ROOT;
      return new ClassIdentifier(PathConstants.ROOT, ErrorClassName.of(value));
   }

   public static final ClassIdentifier prefixedFromRef(ClassIdentifier reference) {
      PathNode root = PathConstants.ROOT;
      PathNode target = PathConstants.ROOT;
      StringBuilder builder = new StringBuilder();
      // Prefixes U to the reference's short name and places the result in ROOT, leaving out the
      // reference's package; Foo becomes UFoo.
      builder.append("U");
      builder.append(reference.getShortClassName().asString());
      return new ClassIdentifier(target, ErrorClassName.of(builder.toString()));
   }

   public static final ClassIdentifier queryFromString(String value) {
      PathNode root = PathConstants.ROOT;
      return new ClassIdentifier(PathConstants.QUERY, ErrorClassName.of(value));
   }
}
