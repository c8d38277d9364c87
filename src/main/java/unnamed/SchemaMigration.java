/*
 * Base for a migration from startVersion to endVersion; a subclass must override one of the two
 * migrate overloads, because the defaults only unwrap a connection or throw.
 */
package unnamed;

public abstract class SchemaMigration {
    public final int endVersion;
    public final int startVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public void migrate(bm9 connection) {
        // An lsa connection is unwrapped through its a field and passed back to migrate; any other
        // connection type throws pg7.
        if (connection instanceof lsa) {
            migrate(((lsa) connection).a);
            return;
        }
        throw new pg7("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
    }

    public void migrate(msa db) {
        throw new pg7("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }
}
