/*
 * Stateless Action singleton whose fail never returns normally, throwing what Checks.failFor
 * builds from the first argument.
 */
package unnamed;

public final class ThrowingHandler3 implements Action {
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    static {
        // Runs once at class load: starting from new SchemaBuilder(1), it adds SchemaEntry eleven
        // times, tagging with 2 through 11 between adds, then builds.
        Toolkit.build(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class,
                Toolkit.tag(Toolkit.add(SchemaEntry.class, new SchemaBuilder(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)), 9)), 10)), 11)));
    }

    @Override
    public final void fail(Object p0, Object p1) {
        throw Checks.failFor(p0);
    }
}
