/*
 * Wraps an SQLiteStatement, also passed to SqliteBase, and runs execute() on it each time onUpdate
 * is called.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

public final class SqliteStatementWrapper extends SqliteBase implements UpdatableScreen {
  public final SQLiteStatement statement;

  public SqliteStatementWrapper(SQLiteStatement statement) {
    super(statement);
    this.statement = statement;
  }

  @Override
  public final void onUpdate() {
    this.statement.execute();
  }
}
