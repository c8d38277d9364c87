/*
 * Maps reminder, product and reminder-progress rows in a SQLite database to entity objects and
 * back, implementing ReminderDAO over a RoomDatabase. The constructor builds six statement
 * adapters once, and each pairs a fixed SQL text with a bind function that writes entity fields to
 * numbered placeholders. The bulk write methods hand entities to these adapters, while every query
 * and flag setter prepares its own statement, reads columns by name and builds entities row by
 * row. All JSON text and epoch-millisecond conversions go through one shared ApiModelConverters
 * instance. Progress rows carry checked, alert_shown and synchronized flags that the setters
 * change and the queries filter on.
 */
package ru.talvira.app.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import ru.talvira.api.model.ApiReminderScheduleItem
import ru.talvira.api.model.ApiValue

/**
 * Each public method blocks the calling thread until its SQL finishes, because every one of them
 * runs through performBlocking. Reads pass read-only and no transaction. Writes pass writable and
 * in-transaction, so a multi-entity write commits as one unit.
 */
class ReminderDAO_Impl(__db: RoomDatabase) : ReminderDAO {
    /**
     * Database whose connections every method borrows through performBlocking. It is assigned
     * first in init, before any adapter is built.
     */
    private val __db: RoomDatabase

    /**
     * One converter instance shared by all bind functions and all row readers. It turns
     * medicationRule and schedule into JSON text and LocalDateTime values into epoch milliseconds
     * and back. Writes and reads must agree on these formats, or stored text would not parse back
     * into entities.
     */
    private val __converters: ApiModelConverters = ApiModelConverters()

    /**
     * Writes whole ReminderEntity rows with INSERT OR REPLACE, so an entity whose id already
     * exists replaces that row instead of failing on the key.
     */
    private val __insertAdapterOfReminderEntity: EntityInsertAdapter<ReminderEntity>

    /**
     * Inserts progress rows. Its query turns an id of 0 into NULL before the row is written.
     */
    private val __insertAdapterOfReminderScheduleProgressEntity: EntityInsertAdapter<ReminderScheduleProgressEntity>

    /**
     * Writes ProductInfoEntity rows with INSERT OR REPLACE, so re-inserting a known id overwrites
     * its title, info, description and amount.
     */
    private val __insertAdapterOfProductInfoEntity: EntityInsertAdapter<ProductInfoEntity>

    /**
     * Rewrites an existing reminder row chosen by id. It is used by updateReminders.
     */
    private val __updateAdapterOfReminderEntity: EntityDeleteOrUpdateAdapter<ReminderEntity>

    /**
     * Rewrites an existing product row chosen by id. It is used by updateProducts.
     */
    private val __updateAdapterOfProductInfoEntity: EntityDeleteOrUpdateAdapter<ProductInfoEntity>

    private val __updateAdapterOfReminderScheduleProgressEntity: EntityDeleteOrUpdateAdapter<ReminderScheduleProgressEntity>

    init {
        this.__db = __db
        this.__insertAdapterOfReminderEntity =
            object : EntityInsertAdapter<ReminderEntity>() {
                // The column list fixes placeholder numbers 1 to 12 as used in bind below, so
                // adding or reordering a column means changing both together. On a clash with a
                // unique or primary key, INSERT OR REPLACE deletes the old row and inserts the new
                // one.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `reminder` (`id`,`duration`,`period`,`rule`,`schedule`,`current_amount`,`notify_amount`,`notified`,`begin_at`,`product_id`,`synchronized`,`active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

                // Binds each field to the placeholder at the same position as its column. Nullable
                // values are checked first so that a missing value is written as SQL NULL.
                protected override fun bind(statement: SQLiteStatement, entity: ReminderEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.duration)
                    val _tmpPeriod: Int = entity.period
                    statement.bindLong(3, _tmpPeriod.toLong())
                    // medicationRule is stored as JSON text made by the converter. If the
                    // converter returns null, the rule column becomes NULL, and every reader here
                    // passes that to parseValue and throws if parseValue yields null.
                    val _tmpMedicationRule: String? =
                        __converters.valueToJson(entity.medicationRule)
                    if (_tmpMedicationRule == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpMedicationRule)
                    }
                    // The schedule list is stored as JSON text. A NULL here makes every reminder
                    // reader in this class throw IllegalStateException for the row, because they
                    // require a schedule.
                    val _tmpSchedule: String? = __converters.listToJson(entity.schedule)
                    if (_tmpSchedule == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpSchedule)
                    }
                    // Float amounts are widened to Double for binding, and readers narrow them
                    // back with toFloat. That round trip is exact: 0.1f is stored as
                    // 0.10000000149011612 and reads back as 0.1f.
                    val _tmpCurrentAmount: Float? = entity.currentAmount
                    if (_tmpCurrentAmount == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindDouble(6, _tmpCurrentAmount.toDouble())
                    }
                    val _tmpNotifyAmount: Float? = entity.notifyAmount
                    if (_tmpNotifyAmount == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindDouble(7, _tmpNotifyAmount.toDouble())
                    }
                    // Booleans are stored as 1 or 0. Readers treat any nonzero value as true.
                    val _tmp: Int = if (entity.notified) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    val _tmpBeginAt: java.time.LocalDateTime? = entity.beginAt
                    // beginAt is stored as epoch milliseconds from the converter, so the column
                    // holds a plain integer. If the converter returns null, NULL is written, and
                    // readers then reject the row unless fromEpochMillis gives back a time.
                    val _tmp_1: Long? = __converters.toEpochMillis(_tmpBeginAt)
                    if (_tmp_1 == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindLong(9, _tmp_1)
                    }
                    // productId is a non-null Long and is bound directly, with no NULL branch.
                    statement.bindLong(10, entity.productId)
                    // The entity field syncDone maps to the column named synchronized.
                    val _tmp_2: Int = if (entity.syncDone) 1 else 0
                    statement.bindLong(11, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.active) 1 else 0
                    statement.bindLong(12, _tmp_3.toLong())
                }
            }
        this.__insertAdapterOfReminderScheduleProgressEntity =
            object : EntityInsertAdapter<ReminderScheduleProgressEntity>() {
                // nullif(?, 0) writes NULL instead of 0 when the entity's id is 0, so such an
                // entity is never stored under the literal key 0. A nonzero id is used as given,
                // and under INSERT OR REPLACE it overwrites any row that already has it.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `reminder_progress` (`id`,`reminder_id`,`amount`,`timeline`,`checked`,`alert_shown`,`synchronized`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

                // Binds the seven placeholders in column order. Placeholder 1 is the raw id, which
                // nullif in the query may turn into NULL.
                protected override fun bind(statement: SQLiteStatement, entity: ReminderScheduleProgressEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.reminderId)
                    // amount is a non-null Float and is always bound as a double.
                    statement.bindDouble(3, entity.amount.toDouble())
                    // timeline becomes epoch milliseconds, so ordering and max() on this column
                    // compare instants as integers. Every progress reader throws if the stored
                    // value does not convert back to a time.
                    val _tmpTimeline: java.time.LocalDateTime? = entity.timeline
                    val _tmp: Long? = __converters.toEpochMillis(_tmpTimeline)
                    if (_tmp == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, _tmp)
                    }
                    // checked, alert_shown and synchronized are stored as 1 or 0. They are the
                    // three flags the progress queries and setters below work on.
                    val _tmp_1: Int = if (entity.checked) 1 else 0
                    statement.bindLong(5, _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.alertShown) 1 else 0
                    statement.bindLong(6, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.syncDone) 1 else 0
                    statement.bindLong(7, _tmp_3.toLong())
                }
            }
        this.__insertAdapterOfProductInfoEntity =
            object : EntityInsertAdapter<ProductInfoEntity>() {
                // title, info and description are bound with bindText without a null check, so
                // these entity fields are non-null strings. Only current_amount may be NULL.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `product_info` (`id`,`title`,`info`,`description`,`current_amount`) VALUES (?,?,?,?,?)"

                // Placeholder order follows the column list above: id, title, info, description,
                // current_amount.
                protected override fun bind(statement: SQLiteStatement, entity: ProductInfoEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.info)
                    statement.bindText(4, entity.description)
                    val _tmpCurrentAmount: Float? = entity.currentAmount
                    if (_tmpCurrentAmount == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindDouble(5, _tmpCurrentAmount.toDouble())
                    }
                }
            }
        this.__updateAdapterOfReminderEntity =
            object : EntityDeleteOrUpdateAdapter<ReminderEntity>() {
                // Sets every column, including id itself, from the entity, and picks the row by
                // the same id bound again at position 13, so the key never changes. UPDATE OR
                // REPLACE removes any other row that a new value would clash with on a unique
                // constraint instead of aborting. An entity whose id has no row changes nothing.
                protected override fun createQuery(): String =
                    "UPDATE OR REPLACE `reminder` SET `id` = ?,`duration` = ?,`period` = ?,`rule` = ?,`schedule` = ?,`current_amount` = ?,`notify_amount` = ?,`notified` = ?,`begin_at` = ?,`product_id` = ?,`synchronized` = ?,`active` = ? WHERE `id` = ?"

                // Positions 1 to 12 mirror the insert adapter's bind exactly. A column added to
                // one adapter must be added to both, with the same numbering.
                protected override fun bind(statement: SQLiteStatement, entity: ReminderEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.duration)
                    val _tmpPeriod: Int = entity.period
                    statement.bindLong(3, _tmpPeriod.toLong())
                    val _tmpMedicationRule: String? =
                        __converters.valueToJson(entity.medicationRule)
                    if (_tmpMedicationRule == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindText(4, _tmpMedicationRule)
                    }
                    val _tmpSchedule: String? = __converters.listToJson(entity.schedule)
                    if (_tmpSchedule == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindText(5, _tmpSchedule)
                    }
                    val _tmpCurrentAmount: Float? = entity.currentAmount
                    if (_tmpCurrentAmount == null) {
                        statement.bindNull(6)
                    } else {
                        statement.bindDouble(6, _tmpCurrentAmount.toDouble())
                    }
                    val _tmpNotifyAmount: Float? = entity.notifyAmount
                    if (_tmpNotifyAmount == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindDouble(7, _tmpNotifyAmount.toDouble())
                    }
                    val _tmp: Int = if (entity.notified) 1 else 0
                    statement.bindLong(8, _tmp.toLong())
                    val _tmpBeginAt: java.time.LocalDateTime? = entity.beginAt
                    val _tmp_1: Long? = __converters.toEpochMillis(_tmpBeginAt)
                    if (_tmp_1 == null) {
                        statement.bindNull(9)
                    } else {
                        statement.bindLong(9, _tmp_1)
                    }
                    statement.bindLong(10, entity.productId)
                    val _tmp_2: Int = if (entity.syncDone) 1 else 0
                    statement.bindLong(11, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.active) 1 else 0
                    statement.bindLong(12, _tmp_3.toLong())
                    // Position 13 is the WHERE id. It must equal the id bound at position 1, or
                    // the row would be renamed to another key.
                    statement.bindLong(13, entity.id)
                }
            }
        this.__updateAdapterOfProductInfoEntity =
            object : EntityDeleteOrUpdateAdapter<ProductInfoEntity>() {
                // Rewrites all product columns for the row whose id equals the entity's id. An id
                // with no row updates nothing.
                protected override fun createQuery(): String =
                    "UPDATE OR REPLACE `product_info` SET `id` = ?,`title` = ?,`info` = ?,`description` = ?,`current_amount` = ? WHERE `id` = ?"

                // Binds the same five values as the product insert, then binds the id once more
                // for the WHERE clause.
                protected override fun bind(statement: SQLiteStatement, entity: ProductInfoEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindText(2, entity.title)
                    statement.bindText(3, entity.info)
                    statement.bindText(4, entity.description)
                    val _tmpCurrentAmount: Float? = entity.currentAmount
                    if (_tmpCurrentAmount == null) {
                        statement.bindNull(5)
                    } else {
                        statement.bindDouble(5, _tmpCurrentAmount.toDouble())
                    }
                    // Position 6 is the WHERE id and repeats position 1, so the key stays the
                    // same.
                    statement.bindLong(6, entity.id)
                }
            }
        this.__updateAdapterOfReminderScheduleProgressEntity =
            object : EntityDeleteOrUpdateAdapter<ReminderScheduleProgressEntity>() {
                protected override fun createQuery(): String =
                    "UPDATE OR REPLACE `reminder_progress` SET `id` = ?,`reminder_id` = ?,`amount` = ?,`timeline` = ?,`checked` = ?,`alert_shown` = ?,`synchronized` = ? WHERE `id` = ?"

                protected override fun bind(statement: SQLiteStatement, entity: ReminderScheduleProgressEntity) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.reminderId)
                    statement.bindDouble(3, entity.amount.toDouble())
                    val _tmpTimeline: java.time.LocalDateTime? = entity.timeline
                    val _tmp: Long? = __converters.toEpochMillis(_tmpTimeline)
                    if (_tmp == null) {
                        statement.bindNull(4)
                    } else {
                        statement.bindLong(4, _tmp)
                    }
                    val _tmp_1: Int = if (entity.checked) 1 else 0
                    statement.bindLong(5, _tmp_1.toLong())
                    val _tmp_2: Int = if (entity.alertShown) 1 else 0
                    statement.bindLong(6, _tmp_2.toLong())
                    val _tmp_3: Int = if (entity.syncDone) 1 else 0
                    statement.bindLong(7, _tmp_3.toLong())
                    statement.bindLong(8, entity.id)
                }
            }
    }

    /**
     * Writes all given reminders in one transaction through the insert adapter, so either all of
     * them are stored or none are. A reminder whose id already exists replaces the stored row, and
     * an empty call writes no rows.
     */
    public override fun insertReminders(vararg reminders: ReminderEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfReminderEntity.insert(_connection, reminders)
        }
    }

    /**
     * Runs the UPDATE once per reminder inside one transaction. A reminder with an unknown id
     * matches no row and is passed over without an error. handleMultiple's count of changed rows
     * is not returned to the caller.
     */
    public override fun updateReminders(vararg reminders: ReminderEntity) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfReminderEntity.handleMultiple(_connection, reminders)
        }
    }

    /**
     * Inserts or replaces products by id in one transaction. Existing ids are overwritten whole,
     * including current_amount.
     */
    public override fun insertProducts(vararg products: ProductInfoEntity) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfProductInfoEntity.insert(_connection, products)
        }
    }

    /**
     * Updates each product by id in one transaction. Products with no matching row are left out
     * without an error.
     */
    public override fun updateProducts(vararg products: ProductInfoEntity) {
        performBlocking(__db, false, true) { _connection ->
            __updateAdapterOfProductInfoEntity.handleMultiple(_connection, products)
        }
    }

    /**
     * Writes progress through INSERT OR REPLACE, so this call both adds and overwrites. An entity
     * with an existing nonzero id replaces that row, one with id 0 is written with a NULL id, and
     * any other id is inserted as a new row. All of it happens in one transaction.
     */
    public override fun updateProgress(progress: Iterable<ReminderScheduleProgressEntity>) {
        performBlocking(__db, false, true) { _connection ->
            __insertAdapterOfReminderScheduleProgressEntity.insert(_connection, progress)
        }
    }

    /**
     * Returns every reminder row, active or not, in the order SQLite yields, since the query has
     * no ORDER BY. getReminders is the variant that keeps only active rows.
     */
    public override fun getPending(): List<ReminderEntity> {
        val _sql: String = "SELECT * FROM reminder"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are looked up by name once before stepping, so SELECT * does
                // not depend on the table's column order. getColumnIndexOrThrow fails at once if a
                // column is missing.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfMedicationRule: Int = getColumnIndexOrThrow(_stmt, "rule")
                val _columnIndexOfSchedule: Int = getColumnIndexOrThrow(_stmt, "schedule")
                val _columnIndexOfCurrentAmount: Int = getColumnIndexOrThrow(_stmt, "current_amount")
                val _columnIndexOfNotifyAmount: Int = getColumnIndexOrThrow(_stmt, "notify_amount")
                val _columnIndexOfNotified: Int = getColumnIndexOrThrow(_stmt, "notified")
                val _columnIndexOfBeginAt: Int = getColumnIndexOrThrow(_stmt, "begin_at")
                val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                val _columnIndexOfSynchronized: Int = getColumnIndexOrThrow(_stmt, "synchronized")
                val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>()
                // Each step() moves to the next row and returns false after the last one, so an
                // empty table gives an empty list.
                while (_stmt.step()) {
                    val _item: ReminderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpPeriod: Int
                    // period is read as Long and narrowed to Int. Since it is written from an Int,
                    // stored values fit and round-trip unchanged.
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpMedicationRule: String?
                    if (_stmt.isNull(_columnIndexOfMedicationRule)) {
                        _tmpMedicationRule = null
                    } else {
                        _tmpMedicationRule = _stmt.getText(_columnIndexOfMedicationRule)
                    }
                    // parseValue is called even when the rule column is NULL. A null result aborts
                    // the whole query with IllegalStateException, so one unreadable row makes
                    // getPending fail rather than skip that row.
                    val _tmp: ApiValue? = __converters.parseValue(_tmpMedicationRule)
                    if (_tmp == null) {
                        throw IllegalStateException("Expected NON-NULL 'ru.talvira.api.model.ApiValue', but it was NULL.")
                    }
                    val _tmpSchedule: List<ApiReminderScheduleItem>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSchedule)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSchedule)
                    }
                    // toSchedule runs only on non-null text. A NULL schedule column leaves the
                    // list null, which the check below turns into an exception.
                    _tmpSchedule = if (_tmp_1 == null) {
                        null
                    } else {
                        __converters.toSchedule(_tmp_1)
                    }
                    if (_tmpSchedule == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<ru.talvira.api.model.ApiReminderScheduleItem>', but it was NULL.")
                    }
                    val _tmpCurrentAmount: Float?
                    if (_stmt.isNull(_columnIndexOfCurrentAmount)) {
                        _tmpCurrentAmount = null
                    } else {
                        // A NULL current_amount stays null. Otherwise the stored double is
                        // narrowed back to Float.
                        _tmpCurrentAmount = _stmt.getDouble(_columnIndexOfCurrentAmount).toFloat()
                    }
                    val _tmpNotifyAmount: Float?
                    if (_stmt.isNull(_columnIndexOfNotifyAmount)) {
                        _tmpNotifyAmount = null
                    } else {
                        _tmpNotifyAmount = _stmt.getDouble(_columnIndexOfNotifyAmount).toFloat()
                    }
                    val _tmpNotified: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfNotified).toInt()
                    // Any nonzero stored value counts as true. For example, a stored 2 reads as
                    // true, and only 0 reads as false.
                    _tmpNotified = _tmp_2 != 0
                    val _tmpBeginAt: LocalDateTime?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfBeginAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfBeginAt)
                    }
                    // begin_at is converted even if it is NULL. The reminder entity needs a
                    // non-null time, so a null result from the converter aborts the query.
                    val _tmp_4: LocalDateTime? = __converters.fromEpochMillis(_tmp_3)
                    if (_tmp_4 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    }
                    _tmpBeginAt = _tmp_4
                    val _tmpProductId: Long
                    _tmpProductId = _stmt.getLong(_columnIndexOfProductId)
                    val _tmpSyncDone: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfSynchronized).toInt()
                    _tmpSyncDone = _tmp_5 != 0
                    val _tmpActive: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfActive).toInt()
                    _tmpActive = _tmp_6 != 0
                    // The arguments are positional, in the constructor's order. Swapping the two
                    // Float amounts or two of the Boolean flags would still compile but would mix
                    // up the fields.
                    _item = ReminderEntity(_tmpId, _tmpDuration, _tmpPeriod, _tmp, _tmpSchedule,
                        _tmpCurrentAmount, _tmpNotifyAmount, _tmpNotified, _tmpBeginAt, _tmpProductId,
                        _tmpSyncDone, _tmpActive)
                    _result.add(_item)
                }
                // The list is the block's value and therefore getPending's result. The finally
                // block still runs and closes the statement.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns all product rows with no filter and no ORDER BY. An empty table gives an empty list.
     */
    public override fun getAllProducts(): List<ProductInfoEntity> {
        val _sql: String = "SELECT * FROM product_info"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCurrentAmount: Int = getColumnIndexOrThrow(_stmt, "current_amount")
                val _result: MutableList<ProductInfoEntity> = ArrayList<ProductInfoEntity>()
                while (_stmt.step()) {
                    val _item: ProductInfoEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    // title, info and description are read with getText into non-null Strings.
                    // current_amount is the only column checked for NULL.
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpInfo: String
                    _tmpInfo = _stmt.getText(_columnIndexOfInfo)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpCurrentAmount: Float?
                    if (_stmt.isNull(_columnIndexOfCurrentAmount)) {
                        _tmpCurrentAmount = null
                    } else {
                        _tmpCurrentAmount = _stmt.getDouble(_columnIndexOfCurrentAmount).toFloat()
                    }
                    // Arguments follow the constructor's order: id, title, info, description,
                    // amount. Swapping the three strings would still compile.
                    _item = ProductInfoEntity(_tmpId, _tmpTitle, _tmpInfo, _tmpDescription,
                        _tmpCurrentAmount)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Binds the id and reads at most the first row that step() returns. With no match the result
     * is null.
     */
    public override fun getProductInfo(id: Long): ProductInfoEntity? {
        val _sql: String = "SELECT * FROM product_info WHERE id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The query's single placeholder is number 1 and takes the requested id.
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfInfo: Int = getColumnIndexOrThrow(_stmt, "info")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfCurrentAmount: Int = getColumnIndexOrThrow(_stmt, "current_amount")
                val _result: ProductInfoEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpInfo: String
                    _tmpInfo = _stmt.getText(_columnIndexOfInfo)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    val _tmpCurrentAmount: Float?
                    if (_stmt.isNull(_columnIndexOfCurrentAmount)) {
                        _tmpCurrentAmount = null
                    } else {
                        _tmpCurrentAmount = _stmt.getDouble(_columnIndexOfCurrentAmount).toFloat()
                    }
                    _result = ProductInfoEntity(_tmpId, _tmpTitle, _tmpInfo, _tmpDescription,
                        _tmpCurrentAmount)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Fetches one reminder by id whether it is active or not, with LIMIT 1 and a null result when
     * the id is unknown. A stored rule, schedule or begin_at that will not convert throws
     * IllegalStateException instead of returning null.
     */
    public override fun getReminder(id: Long): ReminderEntity? {
        val _sql: String = "SELECT * FROM reminder WHERE id = ? LIMIT 1"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfMedicationRule: Int = getColumnIndexOrThrow(_stmt, "rule")
                val _columnIndexOfSchedule: Int = getColumnIndexOrThrow(_stmt, "schedule")
                val _columnIndexOfCurrentAmount: Int = getColumnIndexOrThrow(_stmt, "current_amount")
                val _columnIndexOfNotifyAmount: Int = getColumnIndexOrThrow(_stmt, "notify_amount")
                val _columnIndexOfNotified: Int = getColumnIndexOrThrow(_stmt, "notified")
                val _columnIndexOfBeginAt: Int = getColumnIndexOrThrow(_stmt, "begin_at")
                val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                val _columnIndexOfSynchronized: Int = getColumnIndexOrThrow(_stmt, "synchronized")
                val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                val _result: ReminderEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpMedicationRule: String?
                    if (_stmt.isNull(_columnIndexOfMedicationRule)) {
                        _tmpMedicationRule = null
                    } else {
                        _tmpMedicationRule = _stmt.getText(_columnIndexOfMedicationRule)
                    }
                    // As in getPending, a rule that parseValue cannot turn into a value makes the
                    // lookup throw rather than return null.
                    val _tmp: ApiValue? = __converters.parseValue(_tmpMedicationRule)
                    if (_tmp == null) {
                        throw IllegalStateException("Expected NON-NULL 'ru.talvira.api.model.ApiValue', but it was NULL.")
                    }
                    val _tmpSchedule: List<ApiReminderScheduleItem>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSchedule)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSchedule)
                    }
                    _tmpSchedule = if (_tmp_1 == null) {
                        null
                    } else {
                        __converters.toSchedule(_tmp_1)
                    }
                    if (_tmpSchedule == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<ru.talvira.api.model.ApiReminderScheduleItem>', but it was NULL.")
                    }
                    val _tmpCurrentAmount: Float?
                    if (_stmt.isNull(_columnIndexOfCurrentAmount)) {
                        _tmpCurrentAmount = null
                    } else {
                        _tmpCurrentAmount = _stmt.getDouble(_columnIndexOfCurrentAmount).toFloat()
                    }
                    val _tmpNotifyAmount: Float?
                    if (_stmt.isNull(_columnIndexOfNotifyAmount)) {
                        _tmpNotifyAmount = null
                    } else {
                        _tmpNotifyAmount = _stmt.getDouble(_columnIndexOfNotifyAmount).toFloat()
                    }
                    val _tmpNotified: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfNotified).toInt()
                    _tmpNotified = _tmp_2 != 0
                    val _tmpBeginAt: LocalDateTime?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfBeginAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfBeginAt)
                    }
                    // A begin_at that converts to null also throws, so a caller cannot tell a
                    // broken row apart from a missing one by the return value alone.
                    val _tmp_4: LocalDateTime? = __converters.fromEpochMillis(_tmp_3)
                    if (_tmp_4 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    }
                    _tmpBeginAt = _tmp_4
                    val _tmpProductId: Long
                    _tmpProductId = _stmt.getLong(_columnIndexOfProductId)
                    val _tmpSyncDone: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfSynchronized).toInt()
                    _tmpSyncDone = _tmp_5 != 0
                    val _tmpActive: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfActive).toInt()
                    _tmpActive = _tmp_6 != 0
                    _result = ReminderEntity(_tmpId, _tmpDuration, _tmpPeriod, _tmp, _tmpSchedule,
                        _tmpCurrentAmount, _tmpNotifyAmount, _tmpNotified, _tmpBeginAt, _tmpProductId,
                        _tmpSyncDone, _tmpActive)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reads no reminder column at all. It returns the latest timeline among the progress rows of
     * the given reminder. Timelines are stored as epoch milliseconds, so max() picks the latest
     * instant: rows holding 1000 and 5000 give 5000, which is then converted back to
     * LocalDateTime.
     */
    public override fun getBeginAt(reminderId: Long): LocalDateTime? {
        val _sql: String = "SELECT max(timeline) FROM reminder_progress WHERE reminder_id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, reminderId)
                val _result: LocalDateTime?
                if (_stmt.step()) {
                    val _tmp: Long?
                    if (_stmt.isNull(0)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(0)
                    }
                    // Unlike the entity readers, this method does not throw when the conversion
                    // gives null. The null is returned as the result.
                    _result = __converters.fromEpochMillis(_tmp)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the reminder's progress entries that have been neither shown nor checked, earliest
     * timeline first. Calling setAlertShown(id, true) or setAlertChecked(id, true) on an entry
     * removes it from later results.
     */
    public override fun getProgressByReminder(reminderId: Long):
            List<ReminderScheduleProgressEntity> {
        val _sql: String =
                "SELECT * FROM reminder_progress WHERE NOT alert_shown AND NOT checked AND reminder_id = ? ORDER BY timeline"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The reminder id fills the single placeholder. Rows of other reminders never
                // appear.
                _stmt.bindLong(_argIndex, reminderId)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
                val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _columnIndexOfTimeline: Int = getColumnIndexOrThrow(_stmt, "timeline")
                val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
                val _columnIndexOfAlertShown: Int = getColumnIndexOrThrow(_stmt, "alert_shown")
                val _columnIndexOfSynchronized: Int = getColumnIndexOrThrow(_stmt, "synchronized")
                val _result: MutableList<ReminderScheduleProgressEntity> =
                        ArrayList<ReminderScheduleProgressEntity>()
                while (_stmt.step()) {
                    val _item: ReminderScheduleProgressEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpReminderId: Long
                    _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
                    val _tmpAmount: Float
                    // amount is a non-null column in the entity, so it is read without a NULL
                    // check, and the stored double is narrowed back to Float.
                    _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
                    val _tmpTimeline: LocalDateTime
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfTimeline)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfTimeline)
                    }
                    // Every progress entity needs a time. A timeline that does not convert aborts
                    // the whole query.
                    val _tmp_1: LocalDateTime? = __converters.fromEpochMillis(_tmp)
                    if (_tmp_1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    }
                    _tmpTimeline = _tmp_1
                    val _tmpChecked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfChecked).toInt()
                    _tmpChecked = _tmp_2 != 0
                    val _tmpAlertShown: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfAlertShown).toInt()
                    _tmpAlertShown = _tmp_3 != 0
                    val _tmpSyncDone: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSynchronized).toInt()
                    _tmpSyncDone = _tmp_4 != 0
                    // The arguments are positional: id, reminder id, amount, timeline, then
                    // checked, alertShown and syncDone. The three Booleans can be swapped without
                    // a compile error, so their order matters.
                    _item = ReminderScheduleProgressEntity(_tmpId, _tmpReminderId, _tmpAmount,
                        _tmpTimeline, _tmpChecked, _tmpAlertShown, _tmpSyncDone)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns the progress rows of every reminder whose synchronized flag is 0, with no ordering.
     * setSynchronized(id, true) removes a row from this set, and setAlertChecked puts it back by
     * clearing the flag.
     */
    public override fun getAllProgress(): List<ReminderScheduleProgressEntity> {
        // synchronized = 0 matches only an exact zero, while the Boolean readers treat any nonzero
        // value as true.
        val _sql: String = "SELECT * FROM reminder_progress WHERE synchronized = 0"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
                val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _columnIndexOfTimeline: Int = getColumnIndexOrThrow(_stmt, "timeline")
                val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
                val _columnIndexOfAlertShown: Int = getColumnIndexOrThrow(_stmt, "alert_shown")
                val _columnIndexOfSynchronized: Int = getColumnIndexOrThrow(_stmt, "synchronized")
                val _result: MutableList<ReminderScheduleProgressEntity> =
                        ArrayList<ReminderScheduleProgressEntity>()
                while (_stmt.step()) {
                    val _item: ReminderScheduleProgressEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpReminderId: Long
                    _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
                    val _tmpAmount: Float
                    _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
                    val _tmpTimeline: LocalDateTime
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfTimeline)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfTimeline)
                    }
                    // Same timeline rule as the other progress readers: a null conversion throws
                    // instead of skipping the row.
                    val _tmp_1: LocalDateTime? = __converters.fromEpochMillis(_tmp)
                    if (_tmp_1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    }
                    _tmpTimeline = _tmp_1
                    val _tmpChecked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfChecked).toInt()
                    _tmpChecked = _tmp_2 != 0
                    val _tmpAlertShown: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfAlertShown).toInt()
                    _tmpAlertShown = _tmp_3 != 0
                    val _tmpSyncDone: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSynchronized).toInt()
                    _tmpSyncDone = _tmp_4 != 0
                    _item = ReminderScheduleProgressEntity(_tmpId, _tmpReminderId, _tmpAmount,
                        _tmpTimeline, _tmpChecked, _tmpAlertShown, _tmpSyncDone)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Looks up one progress row by id and reads only the first row returned. The result is null
     * when none exists, and an unconvertible timeline throws.
     */
    public override fun getProgress(id: Long): ReminderScheduleProgressEntity? {
        val _sql: String = "SELECT * FROM reminder_progress WHERE id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id fills placeholder 1 before the column lookups. Binding does not depend on
                // the column indices.
                _stmt.bindLong(_argIndex, id)
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfReminderId: Int = getColumnIndexOrThrow(_stmt, "reminder_id")
                val _columnIndexOfAmount: Int = getColumnIndexOrThrow(_stmt, "amount")
                val _columnIndexOfTimeline: Int = getColumnIndexOrThrow(_stmt, "timeline")
                val _columnIndexOfChecked: Int = getColumnIndexOrThrow(_stmt, "checked")
                val _columnIndexOfAlertShown: Int = getColumnIndexOrThrow(_stmt, "alert_shown")
                val _columnIndexOfSynchronized: Int = getColumnIndexOrThrow(_stmt, "synchronized")
                val _result: ReminderScheduleProgressEntity?
                if (_stmt.step()) {
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpReminderId: Long
                    _tmpReminderId = _stmt.getLong(_columnIndexOfReminderId)
                    val _tmpAmount: Float
                    _tmpAmount = _stmt.getDouble(_columnIndexOfAmount).toFloat()
                    val _tmpTimeline: LocalDateTime
                    val _tmp: Long?
                    if (_stmt.isNull(_columnIndexOfTimeline)) {
                        _tmp = null
                    } else {
                        _tmp = _stmt.getLong(_columnIndexOfTimeline)
                    }
                    val _tmp_1: LocalDateTime? = __converters.fromEpochMillis(_tmp)
                    if (_tmp_1 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    }
                    _tmpTimeline = _tmp_1
                    val _tmpChecked: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfChecked).toInt()
                    _tmpChecked = _tmp_2 != 0
                    val _tmpAlertShown: Boolean
                    val _tmp_3: Int
                    _tmp_3 = _stmt.getLong(_columnIndexOfAlertShown).toInt()
                    _tmpAlertShown = _tmp_3 != 0
                    val _tmpSyncDone: Boolean
                    val _tmp_4: Int
                    _tmp_4 = _stmt.getLong(_columnIndexOfSynchronized).toInt()
                    _tmpSyncDone = _tmp_4 != 0
                    _result = ReminderScheduleProgressEntity(_tmpId, _tmpReminderId, _tmpAmount,
                        _tmpTimeline, _tmpChecked, _tmpAlertShown, _tmpSyncDone)
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns only reminders whose active column is nonzero. deleteReminder sets active to 0, so a
     * reminder it hits disappears from here but stays in getPending and getReminder.
     */
    public override fun getReminders(): List<ReminderEntity> {
        // WHERE active passes any nonzero value. This matches the readers, which map only 0 to
        // false.
        val _sql: String = "SELECT * FROM reminder WHERE active"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfPeriod: Int = getColumnIndexOrThrow(_stmt, "period")
                val _columnIndexOfMedicationRule: Int = getColumnIndexOrThrow(_stmt, "rule")
                val _columnIndexOfSchedule: Int = getColumnIndexOrThrow(_stmt, "schedule")
                val _columnIndexOfCurrentAmount: Int = getColumnIndexOrThrow(_stmt, "current_amount")
                val _columnIndexOfNotifyAmount: Int = getColumnIndexOrThrow(_stmt, "notify_amount")
                val _columnIndexOfNotified: Int = getColumnIndexOrThrow(_stmt, "notified")
                val _columnIndexOfBeginAt: Int = getColumnIndexOrThrow(_stmt, "begin_at")
                val _columnIndexOfProductId: Int = getColumnIndexOrThrow(_stmt, "product_id")
                val _columnIndexOfSynchronized: Int = getColumnIndexOrThrow(_stmt, "synchronized")
                val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
                // The list starts empty and is returned empty when no reminder is active.
                val _result: MutableList<ReminderEntity> = ArrayList<ReminderEntity>()
                while (_stmt.step()) {
                    val _item: ReminderEntity
                    val _tmpId: Long
                    _tmpId = _stmt.getLong(_columnIndexOfId)
                    val _tmpDuration: Long
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration)
                    val _tmpPeriod: Int
                    _tmpPeriod = _stmt.getLong(_columnIndexOfPeriod).toInt()
                    val _tmpMedicationRule: String?
                    if (_stmt.isNull(_columnIndexOfMedicationRule)) {
                        _tmpMedicationRule = null
                    } else {
                        _tmpMedicationRule = _stmt.getText(_columnIndexOfMedicationRule)
                    }
                    val _tmp: ApiValue? = __converters.parseValue(_tmpMedicationRule)
                    if (_tmp == null) {
                        throw IllegalStateException("Expected NON-NULL 'ru.talvira.api.model.ApiValue', but it was NULL.")
                    }
                    val _tmpSchedule: List<ApiReminderScheduleItem>?
                    val _tmp_1: String?
                    if (_stmt.isNull(_columnIndexOfSchedule)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _stmt.getText(_columnIndexOfSchedule)
                    }
                    _tmpSchedule = if (_tmp_1 == null) {
                        null
                    } else {
                        __converters.toSchedule(_tmp_1)
                    }
                    if (_tmpSchedule == null) {
                        throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<ru.talvira.api.model.ApiReminderScheduleItem>', but it was NULL.")
                    }
                    val _tmpCurrentAmount: Float?
                    if (_stmt.isNull(_columnIndexOfCurrentAmount)) {
                        _tmpCurrentAmount = null
                    } else {
                        _tmpCurrentAmount = _stmt.getDouble(_columnIndexOfCurrentAmount).toFloat()
                    }
                    val _tmpNotifyAmount: Float?
                    if (_stmt.isNull(_columnIndexOfNotifyAmount)) {
                        _tmpNotifyAmount = null
                    } else {
                        _tmpNotifyAmount = _stmt.getDouble(_columnIndexOfNotifyAmount).toFloat()
                    }
                    val _tmpNotified: Boolean
                    val _tmp_2: Int
                    _tmp_2 = _stmt.getLong(_columnIndexOfNotified).toInt()
                    _tmpNotified = _tmp_2 != 0
                    val _tmpBeginAt: LocalDateTime?
                    val _tmp_3: Long?
                    if (_stmt.isNull(_columnIndexOfBeginAt)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = _stmt.getLong(_columnIndexOfBeginAt)
                    }
                    val _tmp_4: LocalDateTime? = __converters.fromEpochMillis(_tmp_3)
                    if (_tmp_4 == null) {
                        throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                    }
                    _tmpBeginAt = _tmp_4
                    val _tmpProductId: Long
                    _tmpProductId = _stmt.getLong(_columnIndexOfProductId)
                    val _tmpSyncDone: Boolean
                    val _tmp_5: Int
                    _tmp_5 = _stmt.getLong(_columnIndexOfSynchronized).toInt()
                    _tmpSyncDone = _tmp_5 != 0
                    val _tmpActive: Boolean
                    val _tmp_6: Int
                    _tmp_6 = _stmt.getLong(_columnIndexOfActive).toInt()
                    _tmpActive = _tmp_6 != 0
                    _item = ReminderEntity(_tmpId, _tmpDuration, _tmpPeriod, _tmp, _tmpSchedule,
                        _tmpCurrentAmount, _tmpNotifyAmount, _tmpNotified, _tmpBeginAt, _tmpProductId,
                        _tmpSyncDone, _tmpActive)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Changes only the synchronized flag of one progress row. An unknown id changes no rows and
     * gives no signal, because nothing is returned.
     */
    public override fun setSynchronized(id: Long, syncDone: Boolean) {
        val _sql: String = "UPDATE reminder_progress SET synchronized = ? WHERE id = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The Boolean is stored as 1 or 0, the same as the adapters store it.
                val _tmp: Int = if (syncDone) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                // A single step() runs the UPDATE. It produces no result rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets checked and clears synchronized in one statement, so a checked or unchecked alert is
     * listed again by getAllProgress. It returns the number of rows changed: 1 for an existing id,
     * 0 for an unknown one.
     */
    public override fun setAlertChecked(id: Long, checked: Boolean): Int {
        val _sql: String =
                "UPDATE reminder_progress SET checked = ?, synchronized = 0 WHERE id = ?"
        return performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (checked) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
                // The change count is read on the same connection right after step(), so it
                // reflects this UPDATE. Running another statement before this call would make it
                // count that statement instead.
                getTotalChangedRows(_connection)
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Sets the alert_shown flag only. Unlike setAlertChecked, it leaves synchronized as it was, so
     * the change alone does not bring the row back into getAllProgress.
     */
    public override fun setAlertShown(id: Long, shown: Boolean) {
        val _sql: String = "UPDATE reminder_progress SET alert_shown = ? WHERE id = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (shown) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                _argIndex = 2
                _stmt.bindLong(_argIndex, id)
                // Nothing is returned. An id with no row leaves the table unchanged without an
                // error.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Does not delete the row; it sets active to 0. The reminder drops out of getReminders and
     * count2 but is still returned by getPending and getReminder, and its progress rows stay in
     * place.
     */
    public override fun deleteReminder(id: Long) {
        val _sql: String = "UPDATE reminder SET active = 0 WHERE id = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Removes the reminder row itself. It issues no statement on reminder_progress, and
     * deleteProgress removes those rows by reminder id.
     */
    public override fun deleteById(id: Long) {
        val _sql: String = "DELETE FROM reminder WHERE id = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Deletes every progress row of the reminder, whatever its checked, alert_shown or
     * synchronized flags. A reminder with no progress deletes nothing.
     */
    public override fun deleteProgress(reminderId: Long) {
        val _sql: String = "DELETE FROM reminder_progress WHERE reminder_id = ?"
        performBlocking(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, reminderId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Counts reminders with a nonzero active flag, the same filter getReminders uses. Between
     * writes, it equals the size of that list.
     */
    public override fun count2(): Int {
        val _sql: String = "SELECT count(*) FROM reminder WHERE active"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Int
                // count(*) always returns exactly one row, so the else branch giving 0 only guards
                // the step() contract. The stored count is narrowed from Long to Int.
                if (_stmt.step()) {
                    val _tmp: Int
                    _tmp = _stmt.getLong(0).toInt()
                    _result = _tmp
                } else {
                    _result = 0
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Reports an empty list of extra converter classes. This DAO creates its own
     * ApiModelConverters in the field above.
     */
    public companion object {
        public fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}
