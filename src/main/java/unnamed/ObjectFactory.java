/*
 * Converts one input object into another value, and the integer given at construction chooses the
 * conversion, so a single Function1 class serves many callers. One group of conversions builds
 * screen state objects from a CreationExtras: its screen params, its default-args Bundle and
 * sometimes a SavedStateHandle. Other conversions build location suggestions, pull an id or number
 * out of model objects, or return fixed constants. The rest run SQL reads on a SQLiteConnection
 * and turn each row into a record list, or return a count. invoke() keeps no state between calls,
 * so one instance can serve any number of inputs of its kind.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import androidx.sqlite.SQLiteConnection;
import android.os.Bundle;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiCity;
import ru.talvira.api.model.ApiGeoObject;
import ru.talvira.api.model.ApiProductRegionPrice;
import ru.talvira.api.model.ApiProductSummary;
import ru.talvira.api.model.ApiReleaseForm;
import ru.talvira.app.database.dao.DAOValue;
import ru.talvira.app.model.storable.LocationSuggestion;
import ru.talvira.app.utils.ScreenParams;

public final class ObjectFactory implements Function1 {
    // Selects which conversion invoke() performs.
    public final int classId;

    public ObjectFactory(DatabaseAccessor databaseAccessor, int i) {
        this.classId = i;
    }

    public ObjectFactory(int i) {
        this.classId = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The input's type must match the selected case, because each branch casts obj first; a
        // mismatched object throws ClassCastException before any work is done.
        return switch (this.classId) {
            case 0 -> {
                CreationExtras withArguments = (CreationExtras) obj;
                // CreationExtras.get returns null when the key is absent, so the screen state may
                // receive a null Bundle.
                Bundle require = (Bundle) withArguments.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                SavedStateHandle stateHandle = SavedStateHandleSupport.createSavedStateHandle(withArguments);
                yield new SavedScreenState(require, stateHandle);
            }
            case 1 -> {
                // Pairs the geo object's own city with the full geo object; case 2 builds the same
                // suggestion type from a bare city with no geo object.
                ApiGeoObject geoObject = (ApiGeoObject) obj;
                ApiCity geoCity = geoObject.getCity();
                yield new LocationSuggestion(geoCity, geoObject);
            }
            case 2 -> {
                ApiCity city = (ApiCity) obj;
                yield new LocationSuggestion(city, null);
            }
            case 3 -> {
                // Returns -1L whatever the input is; the argument is not read.
                yield -1L;
            }
            case 4 -> {
                LongValueHolder holder = (LongValueHolder) obj;
                // Cases 4 and 5 return the holder's value field unchanged.
                yield holder.value;
            }
            case 5 -> {
                LongValueProvider provider = (LongValueProvider) obj;
                yield provider.value;
            }
            case 6 -> {
                // Returns the same fixed long for every input without reading the argument.
                yield 2131953365L;
            }
            case 7 -> {
                ApiProductRegionPrice price = (ApiProductRegionPrice) obj;
                // Reads the id through the price's city, so the price must carry a city.
                yield price.getCity().getCityId();
            }
            case 8 -> {
                CreationExtras readScreenInput = (CreationExtras) obj;
                // Both values are read from the extras by key, and either may be null if its key
                // is missing.
                ScreenParams screenParams = (ScreenParams) readScreenInput.get(ScreenParamsKeys.PARAMS);
                Bundle require2 = (Bundle) readScreenInput.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                yield new AccountState(screenParams, require2);
            }
            case 9 -> {
                ApiReleaseForm apiReleaseForm = (ApiReleaseForm) obj;
                yield apiReleaseForm.getProductId();
            }
            case 10 -> {
                SQLiteConnection this_query0 = (SQLiteConnection) obj;
                // Column positions are looked up by name once, before the loop, so the loop does
                // only indexed reads and does not depend on the table's column order.
                SQLiteStatement rawQuery0 = this_query0.prepare("SELECT * FROM product_info");
                ArrayList arrayList0;
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndex(rawQuery0, "id");
                    int titleIndex = SQLiteStatementUtil.getColumnIndex(rawQuery0, "title");
                    int infoIndex = SQLiteStatementUtil.getColumnIndex(rawQuery0, "info");
                    int descriptionIndex = SQLiteStatementUtil.getColumnIndex(rawQuery0, "description");
                    int amountIndex = SQLiteStatementUtil.getColumnIndex(rawQuery0, "current_amount");
                    arrayList0 = new ArrayList<>();
                    // step() moves to the next row and returns false when none is left, so an
                    // empty table yields an empty list rather than null.
                    while (rawQuery0.step()) {
                        long id = rawQuery0.getLong(idIndex);
                        String title = rawQuery0.getText(titleIndex);
                        String info = rawQuery0.getText(infoIndex);
                        String description = rawQuery0.getText(descriptionIndex);
                        // A NULL current_amount stays a null Float; any other value is read as a
                        // double and narrowed to float, so 2.5 stays 2.5 but precision beyond a
                        // float's is lost.
                        Float amount = rawQuery0.isNull(amountIndex) ? null : Float.valueOf((float) rawQuery0.getDouble(amountIndex));
                        arrayList0.add(new ProductInfoRecord(id, title, info, description, amount));
                    }
                } finally {
                    // The finally block closes the statement whether the loop finishes or a read
                    // throws.
                    rawQuery0.close();
                }
                yield arrayList0;
            }
            case 11 -> {
                SQLiteConnection this_query = (SQLiteConnection) obj;
                SQLiteStatement rawQuery = this_query.prepare("SELECT count(*) FROM reminder WHERE active");
                int i3;
                try {
                    // A count query returns one row, but if step() reports none the result falls
                    // back to 0. The long count is cast to int, so two active reminders yield
                    // Integer 2, not a Long.
                    i3 = rawQuery.step() ? (int) rawQuery.getLong(0) : 0;
                } finally {
                    rawQuery.close();
                }
                yield i3;
            }
            case 12 -> {
                SQLiteConnection this_query2 = (SQLiteConnection) obj;
                // Returns only rows whose active value is nonzero, and turns each row into a
                // ReminderRecord; case 14 repeats the same mapping over all rows.
                SQLiteStatement rawQuery2 = this_query2.prepare("SELECT * FROM reminder WHERE active");
                try {
                    int columnIndex = SQLiteStatementUtil.getColumnIndex(rawQuery2, "id");
                    int columnIndex2 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "duration");
                    int columnIndex3 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "period");
                    int columnIndex4 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "rule");
                    int columnIndex5 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "schedule");
                    int columnIndex6 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "current_amount");
                    int columnIndex7 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "notify_amount");
                    int columnIndex8 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "notified");
                    int columnIndex9 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "begin_at");
                    int columnIndex10 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "product_id");
                    int columnIndex11 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "synchronized");
                    int columnIndex12 = SQLiteStatementUtil.getColumnIndex(rawQuery2, "active");
                    ArrayList arrayList = new ArrayList<>();
                    while (rawQuery2.step()) {
                        long j = rawQuery2.getLong(columnIndex);
                        long j2 = rawQuery2.getLong(columnIndex2);
                        int i4 = (int) rawQuery2.getLong(columnIndex3);
                        String string = rawQuery2.isNull(columnIndex4) ? null : rawQuery2.getText(columnIndex4);
                        // The rule text becomes a DAOValue. A NULL column passes null to the
                        // converter, and a null result stops the whole read with
                        // IllegalStateException.
                        DAOValue daOValue = DaoConverters.toDaoValue(string);
                        if (daOValue == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ru.talvira.app.database.dao.DAOValue', but it was NULL.");
                        }
                        String string2 = rawQuery2.isNull(columnIndex5) ? null : rawQuery2.getText(columnIndex5);
                        // A NULL schedule skips the converter and so always ends in the exception
                        // below. One bad row discards every row already read, because the list
                        // never leaves this branch.
                        List scheduleItems = string2 == null ? null : DaoConverters.toScheduleItems(string2);
                        if (scheduleItems == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<ru.talvira.app.database.dao.DAOReminderScheduleItem>', but it was NULL.");
                        }
                        Float valueOf = rawQuery2.isNull(columnIndex6) ? null : Float.valueOf((float) rawQuery2.getDouble(columnIndex6));
                        Float valueOf2 = rawQuery2.isNull(columnIndex7) ? null : Float.valueOf((float) rawQuery2.getDouble(columnIndex7));
                        // Flags are stored as integers and read as booleans by comparing with
                        // zero: 0 gives false and any nonzero value gives true.
                        boolean z = ((int) rawQuery2.getLong(columnIndex8)) != 0;
                        // begin_at is stored as a long and converted to LocalDateTime; a NULL
                        // column or a null conversion result is rejected below.
                        LocalDateTime localDateTime = DaoConverters.toLocalDateTime(rawQuery2.isNull(columnIndex9) ? null : Long.valueOf(rawQuery2.getLong(columnIndex9)));
                        if (localDateTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        // product_id, synchronized and active are read inline in constructor
                        // order, and synchronized and active use the same nonzero test.
                        arrayList.add(new ReminderRecord(j, j2, i4, daOValue, scheduleItems, valueOf, valueOf2, z, localDateTime, rawQuery2.getLong(columnIndex10), ((int) rawQuery2.getLong(columnIndex11)) != 0, ((int) rawQuery2.getLong(columnIndex12)) != 0));
                    }
                    // Yielding inside try still runs the finally block, so the statement is closed
                    // only after the list is complete.
                    yield arrayList;
                } finally {
                    rawQuery2.close();
                }
            }
            case 13 -> {
                SQLiteConnection this_query3 = (SQLiteConnection) obj;
                // Selects the progress rows whose synchronized value is 0.
                SQLiteStatement rawQuery3 = this_query3.prepare("SELECT * FROM reminder_progress WHERE synchronized = 0");
                try {
                    int columnIndex13 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "id");
                    int columnIndex14 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "reminder_id");
                    int columnIndex15 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "amount");
                    int columnIndex16 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "timeline");
                    int columnIndex17 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "checked");
                    int columnIndex18 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "alert_shown");
                    int columnIndex19 = SQLiteStatementUtil.getColumnIndex(rawQuery3, "synchronized");
                    ArrayList arrayList2 = new ArrayList<>();
                    while (rawQuery3.step()) {
                        long j3 = rawQuery3.getLong(columnIndex13);
                        long j4 = rawQuery3.getLong(columnIndex14);
                        float d = (float) rawQuery3.getDouble(columnIndex15);
                        // timeline goes through the same long-to-LocalDateTime conversion as
                        // begin_at and must not be null.
                        LocalDateTime localDateTime2 = DaoConverters.toLocalDateTime(rawQuery3.isNull(columnIndex16) ? null : Long.valueOf(rawQuery3.getLong(columnIndex16)));
                        if (localDateTime2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList2.add(new ReminderProgressRecord(j3, j4, d, localDateTime2, ((int) rawQuery3.getLong(columnIndex17)) != 0, ((int) rawQuery3.getLong(columnIndex18)) != 0, ((int) rawQuery3.getLong(columnIndex19)) != 0));
                    }
                    yield arrayList2;
                } finally {
                    rawQuery3.close();
                }
            }
            case 14 -> {
                SQLiteConnection this_query4 = (SQLiteConnection) obj;
                // Uses the same column mapping and null rules as case 12, but over every reminder
                // row, active or not.
                SQLiteStatement rawQuery4 = this_query4.prepare("SELECT * FROM reminder");
                try {
                    int columnIndex20 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "id");
                    int columnIndex21 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "duration");
                    int columnIndex22 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "period");
                    int columnIndex23 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "rule");
                    int columnIndex24 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "schedule");
                    int columnIndex25 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "current_amount");
                    int columnIndex26 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "notify_amount");
                    int columnIndex27 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "notified");
                    int columnIndex28 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "begin_at");
                    int columnIndex29 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "product_id");
                    int columnIndex30 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "synchronized");
                    int columnIndex31 = SQLiteStatementUtil.getColumnIndex(rawQuery4, "active");
                    ArrayList arrayList3 = new ArrayList<>();
                    while (rawQuery4.step()) {
                        long j5 = rawQuery4.getLong(columnIndex20);
                        long j6 = rawQuery4.getLong(columnIndex21);
                        int i5 = (int) rawQuery4.getLong(columnIndex22);
                        String string3 = rawQuery4.isNull(columnIndex23) ? null : rawQuery4.getText(columnIndex23);
                        DAOValue daOValue2 = DaoConverters.toDaoValue(string3);
                        if (daOValue2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'ru.talvira.app.database.dao.DAOValue', but it was NULL.");
                        }
                        String string4 = rawQuery4.isNull(columnIndex24) ? null : rawQuery4.getText(columnIndex24);
                        List scheduleItems2 = string4 == null ? null : DaoConverters.toScheduleItems(string4);
                        if (scheduleItems2 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlin.collections.List<ru.talvira.app.database.dao.DAOReminderScheduleItem>', but it was NULL.");
                        }
                        Float valueOf3 = rawQuery4.isNull(columnIndex25) ? null : Float.valueOf((float) rawQuery4.getDouble(columnIndex25));
                        Float valueOf4 = rawQuery4.isNull(columnIndex26) ? null : Float.valueOf((float) rawQuery4.getDouble(columnIndex26));
                        boolean z2 = ((int) rawQuery4.getLong(columnIndex27)) != 0;
                        LocalDateTime localDateTime3 = DaoConverters.toLocalDateTime(rawQuery4.isNull(columnIndex28) ? null : Long.valueOf(rawQuery4.getLong(columnIndex28)));
                        if (localDateTime3 == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.");
                        }
                        arrayList3.add(new ReminderRecord(j5, j6, i5, daOValue2, scheduleItems2, valueOf3, valueOf4, z2, localDateTime3, rawQuery4.getLong(columnIndex29), ((int) rawQuery4.getLong(columnIndex30)) != 0, ((int) rawQuery4.getLong(columnIndex31)) != 0));
                    }
                    yield arrayList3;
                } finally {
                    rawQuery4.close();
                }
            }
            case 15 -> {
                ProductDateHolder dateHolder = (ProductDateHolder) obj;
                // Uses the date-time's int hashCode widened to long, so the result stays within
                // int range and different date-times can give the same value.
                yield (long) dateHolder.entry.getDateTime().hashCode();
            }
            case 16 -> {
                LazyValueHolder lazyHolder = (LazyValueHolder) obj;
                // Reading lazyValue runs its initializer on first access; the result must be a
                // Number, which is then converted with longValue().
                yield ((Number) lazyHolder.lazyValue.getValue()).longValue();
            }
            case 17 -> {
                ReminderProductHolder reminderHolder = (ReminderProductHolder) obj;
                yield reminderHolder.product.getProductReminderId();
            }
            case 18 -> {
                // Cases 18 and 21 both return 1L for every input.
                yield 1L;
            }
            case 19 -> {
                ApiProductSummary summary = (ApiProductSummary) obj;
                yield summary.getProductId();
            }
            case 20 -> {
                ProductHolder productHolder = (ProductHolder) obj;
                yield productHolder.product.getProductId();
            }
            case 21 -> {
                yield 1L;
            }
            case 22 -> {
                CreationExtras withArguments2 = (CreationExtras) obj;
                // Cases 22 to 26 follow one pattern: read the screen params and the default-args
                // Bundle from the extras and wrap them in a state class specific to the case. Only
                // case 24 also creates a SavedStateHandle.
                ScreenParams screenParams2 = (ScreenParams) withArguments2.get(ScreenParamsKeys.PARAMS);
                Bundle require3 = (Bundle) withArguments2.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                yield new ParamsScreenState(screenParams2, require3);
            }
            case 23 -> {
                CreationExtras withArguments3 = (CreationExtras) obj;
                ScreenParams screenParams3 = (ScreenParams) withArguments3.get(ScreenParamsKeys.PARAMS);
                Bundle require4 = (Bundle) withArguments3.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                yield new BundleScreenState(screenParams3, require4);
            }
            case 24 -> {
                CreationExtras withArguments4 = (CreationExtras) obj;
                ScreenParams screenParams4 = (ScreenParams) withArguments4.get(ScreenParamsKeys.PARAMS);
                SavedStateHandle stateHandle2 = SavedStateHandleSupport.createSavedStateHandle(withArguments4);
                Bundle require5 = (Bundle) withArguments4.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                yield new HandleScreenState(screenParams4, require5, stateHandle2);
            }
            case 25 -> {
                CreationExtras withArguments5 = (CreationExtras) obj;
                ScreenParams screenParams5 = (ScreenParams) withArguments5.get(ScreenParamsKeys.PARAMS);
                Bundle require6 = (Bundle) withArguments5.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                yield new ArgumentsScreenState(screenParams5, require6);
            }
            case 26 -> {
                CreationExtras withArguments6 = (CreationExtras) obj;
                ScreenParams screenParams6 = (ScreenParams) withArguments6.get(ScreenParamsKeys.PARAMS);
                Bundle require7 = (Bundle) withArguments6.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                yield new SavedArgumentsScreenState(screenParams6, require7);
            }
            case 27 -> {
                CreationExtras withArguments7 = (CreationExtras) obj;
                ScreenParams screenParams7 = (ScreenParams) withArguments7.get(ScreenParamsKeys.PARAMS);
                Bundle require8 = (Bundle) withArguments7.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                // Cases 27, 28 and the default build the same ScreenWithHandler type and differ
                // only in which singleton handler they pass.
                PrimaryHandler primaryHandler = PrimaryHandler.INSTANCE;
                yield new ScreenWithHandler(screenParams7, require8, primaryHandler);
            }
            case 28 -> {
                CreationExtras withArguments8 = (CreationExtras) obj;
                ScreenParams screenParams8 = (ScreenParams) withArguments8.get(ScreenParamsKeys.PARAMS);
                Bundle require9 = (Bundle) withArguments8.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                SecondaryHandler secondaryHandler = SecondaryHandler.INSTANCE;
                yield new ScreenWithHandler(screenParams8, require9, secondaryHandler);
            }
            // Any selector outside 0 to 28, for example 29 or -1, lands here.
            default -> {
                CreationExtras withArguments9 = (CreationExtras) obj;
                ScreenParams screenParams9 = (ScreenParams) withArguments9.get(ScreenParamsKeys.PARAMS);
                Bundle require10 = (Bundle) withArguments9.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY);
                FallbackHandler fallbackHandler = FallbackHandler.INSTANCE;
                yield new ScreenWithHandler(screenParams9, require10, fallbackHandler);
            }
        };
    }
}
