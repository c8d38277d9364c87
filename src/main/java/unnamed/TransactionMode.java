package unnamed;

/**
 * The mode used when starting a database transaction.
 */
public enum TransactionMode
{
    /**
     * Names match SQLite's BEGIN DEFERRED, IMMEDIATE and EXCLUSIVE forms.
     */
    DEFERRED,

    IMMEDIATE,

    EXCLUSIVE,
}
