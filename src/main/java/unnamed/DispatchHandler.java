/*
 * Function1 that runs one of two bulk operations on the captured ReminderEntity array against the
 * ReminderDatabase passed to invoke, chosen by the code fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DispatchHandler implements Function1 {
    public final int input;

    public final DatabaseAccessor outerType;
    public final ReminderEntity[] list;

    public DispatchHandler(DatabaseAccessor outerType, ReminderEntity[] list, int input) {
        this.input = input;
        this.outerType = outerType;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        ReminderEntity[] list = this.list;
        DatabaseAccessor outerType = this.outerType;
        ReminderDatabase reminderDatabase = (ReminderDatabase) obj;
        // Code 0 inserts through outerType.pageDao; any other code goes to
        // outerType.cacheReader.applyAll; both return Unit.
        switch (this.input) {
            case 0:
                // getClass() throws NullPointerException for a null database before any
                // data-access call.
                reminderDatabase.getClass();
                outerType.pageDao.insertAll(reminderDatabase, list);
                return Unit.INSTANCE;
            default:
                reminderDatabase.getClass();
                outerType.cacheReader.applyAll(reminderDatabase, list);
                return Unit.INSTANCE;
        }
    }
}
