package unnamed;

import kotlin.jvm.functions.Function0;

public final class ReadOnlyQuerySupplier implements Function0 {
    public final int kind;
    public final BindingHolder2 database;
    public final String query;

    public ReadOnlyQuerySupplier(BindingHolder2 bindingHolder2, String str, int i) {
        this.kind = i;
        this.database = bindingHolder2;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        String str = this.query;
        BindingHolder2 bindingHolder2 = this.database;
        switch (i) {
            case 0:
                ReminderDatabase reminderDatabaseE = bindingHolder2.open(str);
                SqlStatements.execute(reminderDatabaseE, "PRAGMA query_only = 1");
                return reminderDatabaseE;
            default:
                return bindingHolder2.open(str);
        }
    }
}
