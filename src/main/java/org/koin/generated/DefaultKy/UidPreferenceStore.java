/*
 * Keeps one user id string under the key sid_log_uid in shared preferences opened during
 * construction. The constructor first tries to build an encrypted store and keeps either its
 * result or the caught failure, readable via initResultOf. It then opens the preferences named
 * a_store through PrefsOpener, passing a failure callback, and finally sets up a lazy read-write
 * lock. saveUid and clear write under the write lock and loadUid reads under the read lock, each
 * logging under the MAU_STORAGE tag.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import unnamed.DeferredValue;
import unnamed.EncryptedStore;
import kotlin.Result.Failure;
import unnamed.LazyFactory2;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public final class UidPreferenceStore implements StorageAccessor, StorageCleaner {
    public final Context context;
    public final Object encryptedInitResult;
    public final SharedPreferences prefs;
    public final DeferredValue readWriteLock;

    public static final Object initResultOf(UidPreferenceStore store) {
        return store.encryptedInitResult;
    }

    @Override
    public final SharedPreferences openPreferences(Context context, String prefName, int mode, Function0 onPrimaryFailure) {
        // Delegates to PrefsOpener, passing this store together with the arguments and the
        // callback used when the first attempt fails.
        return PrefsOpener.openSharedPreferencesAttempt(this, context, prefName, mode, onPrimaryFailure);
    }

    public static final Context contextOf(UidPreferenceStore store) {
        return store.context;
    }

    public final void clear() {
        LocalDebug.log("MAU_STORAGE", "cleared", false, 12);
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.readWriteLock.getValue();
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        int readHoldCount = 0;
        // A thread holding read locks cannot take the write lock of a ReentrantReadWriteLock, so
        // its read holds are counted and released first. If it already holds the write lock, the
        // count is 0. Example: a thread with 2 read holds and no write hold releases both, writes,
        // then takes both back.
        int count = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < count; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            SharedPreferences sharedPreferences = this.prefs;
            // A null prefs makes clear a no-op apart from the log line.
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    SharedPreferences.Editor remove = editor.remove("sid_log_uid");
                    if (remove != null) {
                        // apply updates the in-memory preferences at once and writes to disk
                        // asynchronously, so no success result is returned.
                        remove.apply();
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
        } finally {
            // Read holds are restored while the write lock is still held, which
            // ReentrantReadWriteLock permits as downgrading. The caller's read holds are therefore
            // intact on return, even if the edit throws.
            while (readHoldCount < count) {
                readLock.lock();
                readHoldCount++;
            }
            writeLock.unlock();
        }
    }

    public UidPreferenceStore(Context context) {
        context.getClass();
        this.context = context;
        Object initResult;
        try {
            ResultCompanion companion = ResultValue.Companion;
            EncryptedStore encryptedStore = new EncryptedStore(context);
            // configure is called before build. A throw from either call, or from the constructor,
            // is kept as a failure value instead of stopping construction.
            encryptedStore.configure();
            initResult = encryptedStore.build();
        } catch (Throwable e) {
            ResultCompanion companion = ResultValue.Companion;
            initResult = new Failure(e);
        }
        this.encryptedInitResult = initResult;
        // Opened only after the init result is stored. PrefsOpener and the callback both receive
        // this partly built instance, whose readWriteLock is not yet assigned.
        this.prefs = PrefsOpener.openStore(this, this.context, "a_store", new StoreFailureCallback(this));
        // Each method fetches the lock through getValue instead of holding a lock object directly.
        this.readWriteLock = LazyFactory2.createSynchronizedLazy(ReadWriteLockFactory.readWriteLock);
    }

    public final void saveUid(String uid) {
        uid.getClass();
        // The full uid value is included in the log message.
        String message = "saved - ".concat(uid);
        LocalDebug.log("MAU_STORAGE", message, false, 12);
        ReentrantReadWriteLock reentrantReadWriteLock = (ReentrantReadWriteLock) this.readWriteLock.getValue();
        ReentrantReadWriteLock.ReadLock readLock = reentrantReadWriteLock.readLock();
        int readHoldCount = 0;
        int count = reentrantReadWriteLock.getWriteHoldCount() == 0 ? reentrantReadWriteLock.getReadHoldCount() : 0;
        for (int i = 0; i < count; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = reentrantReadWriteLock.writeLock();
        writeLock.lock();
        try {
            SharedPreferences sharedPreferences = this.prefs;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editor = sharedPreferences.edit();
                if (editor != null) {
                    // Overwrites any uid saved earlier under the same key.
                    SharedPreferences.Editor putString = editor.putString("sid_log_uid", uid);
                    if (putString != null) {
                        putString.apply();
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
        } finally {
            while (readHoldCount < count) {
                readLock.lock();
                readHoldCount++;
            }
            writeLock.unlock();
        }
    }

    public final String loadUid() {
        // Loading takes only the read lock, so several loads may run at once while writers wait.
        ReentrantReadWriteLock.ReadLock readLock = ((ReentrantReadWriteLock) this.readWriteLock.getValue()).readLock();
        readLock.lock();
        String string;
        try {
            SharedPreferences sharedPreferences = this.prefs;
            string = null;
            if (sharedPreferences != null) {
                // Returns null when prefs is null, when no uid has been saved, or after clear.
                string = sharedPreferences.getString("sid_log_uid", null);
            }
        } finally {
            readLock.unlock();
        }
        // Logged after the lock is released; a missing value is logged as "loaded - null".
        LocalDebug.log("MAU_STORAGE", "loaded - " + string, false, 12);
        return string;
    }
}
