/*
 * Saves a config model as one JSON string under the key "sid_config" in the "config_store" shared
 * preferences, and reads it back for a given language. Saving turns the model plus stand into an
 * entity and tries the Kotlin serializer first, then Gson, then an empty string; the result is
 * written under the write lock. Loading reads the string under the read lock and decodes it in the
 * same Kotlin-then-Gson order. It then maps the entity to a localized model. A blank or
 * undecodable stored string makes loading return null rather than throw.
 */
package org.koin.generated.DefaultKy;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import sid.sdk.global.models.StandName;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import unnamed.ResultValue;
import unnamed.SerializerContext;
import unnamed.SerializerWrapper;

public final class ConfigStorage implements PreferencesOpener, ConfigStore {
    public final Context context;
    /**
     * Opened once in the constructor; both saveConfig and loadConfig check it for null before
     * writing or reading.
     */
    public final SharedPreferences preferences;
    /**
     * One lock per instance: saveConfig writes under its write lock and loadConfig reads under its
     * read lock.
     */
    public final ReentrantReadWriteLock lock;

    public static final Context access$getContext$p(ConfigStorage configStorage) {
        return configStorage.context;
    }

    public ConfigStorage(Context context) {
        this.context = context;
        // The preferences are opened before the lock field is assigned, so nothing reached during
        // opening can use the lock yet.
        this.preferences = PrefsOpener.openSharedPreferences(this, context, "config_store", new PrefsProvider(this));
        this.lock = new ReentrantReadWriteLock();
    }

    @Override
    public final SharedPreferences openPrefsAttempt(Context context, String name, int i, Function0 function0) {
        // Passes this instance along with the context, name, int and function unchanged to the
        // shared opener.
        return PrefsOpener.openSharedPreferencesAttempt(this, context, name, i, function0);
    }

    /**
     * Always writes a value: the encoded entity, or an empty string if both serializers fail.
     * loadConfig treats that blank value as no config.
     */
    public final void saveConfig(ConfigModel config, StandName stand) {
        ConfigEntity entity = ELKConfigKt.toEntity(config, stand);
        Object encoded;
        // Any throwable from encoding is captured as a Failure instead of propagating, so the Gson
        // attempt can still run.
        try {
            SerializerContext configuration = JsonSettings.INSTANCE.getJsonConfigInstance();
            encoded = configuration.encodeToString(ConfigEntity.Companion.serializer(), entity);
        } catch (Throwable th) {
            encoded = new Failure(th);
        }
        boolean failed = encoded instanceof Failure;
        String str = (String) (failed ? null : encoded);
        // Logs the entity and cause under the PARSER tag but carries on to the Gson attempt below.
        if (failed || str == null) {
            Throwable error = ResultValue.exceptionOrNull(encoded);
            CommonUtils.logThrowable(new StringBuilder("Kotlin serializer couldn't serialize ").append(ConfigEntity.class)
                    .append(" - ").append(entity).append(" \nCause: "), error, "PARSER", false, 12);
        }
        // Gson runs only when the Kotlin serializer produced no string.
        if (str == null) {
            Object gsonEncoded;
            try {
                gsonEncoded = JsonSettings.INSTANCE.getGsonInstance().toJson(entity);
            } catch (Throwable th2) {
                gsonEncoded = new Failure(th2);
            }
            boolean gsonFailed = gsonEncoded instanceof Failure;
            str = (String) (!gsonFailed ? gsonEncoded : null);
            if (gsonFailed || str == null) {
                Throwable error = ResultValue.exceptionOrNull(gsonEncoded);
                CommonUtils.logThrowable(new StringBuilder("Gson couldn't serialize ").append(ConfigEntity.class)
                        .append(" - ").append(entity).append(" \nCause: "), error, "PARSER", false, 12);
            }
            // The empty fallback is still written, which replaces any earlier stored config.
            if (str == null) {
                str = "";
            }
        }
        ReentrantReadWriteLock lock = this.lock;
        ReentrantReadWriteLock.ReadLock readLock = lock.readLock();
        // Release the read holds of this thread before taking the write lock, restore them afterwards.
        int readHoldCount;
        // When this thread already holds the write lock, taking it again is reentrant, so its read
        // holds are left as they are.
        if (lock.getWriteHoldCount() == 0) {
            readHoldCount = lock.getReadHoldCount();
        } else {
            readHoldCount = 0;
        }
        // This release is needed because ReentrantReadWriteLock cannot upgrade a read hold, so a
        // thread holding read locks would block forever on the write lock. For example, with two
        // read holds, both are released, the write lock is taken, and both are reacquired before
        // the write unlock.
        for (int i = 0; i < readHoldCount; i++) {
            readLock.unlock();
        }
        ReentrantReadWriteLock.WriteLock writeLock = lock.writeLock();
        writeLock.lock();
        try {
            SharedPreferences sharedPreferences = this.preferences;
            if (sharedPreferences != null) {
                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                if (editorEdit != null) {
                    SharedPreferences.Editor editorPutString = editorEdit.putString("sid_config", str);
                    if (editorPutString != null) {
                        // apply updates the in-memory preferences at once and queues the disk
                        // write in the background.
                        editorPutString.apply();
                    }
                }
            }
        } finally {
            // Read holds are restored while the write lock is still held, which is a permitted
            // downgrade, so the thread never drops both at once.
            for (int i = 0; i < readHoldCount; i++) {
                readLock.lock();
            }
            writeLock.unlock();
        }
        SdkLogger.log("CONFIG_STORAGE", "Сохранен - " + entity, false, 12);
    }

    /**
     * Returns null when there are no preferences, no stored string, or both decoders fail; the
     * language only affects the final entity-to-model mapping.
     */
    public final LocalizedConfig loadConfig(String language) {
        ReentrantReadWriteLock.ReadLock readLock = this.lock.readLock();
        readLock.lock();
        LocalizedConfig model;
        String string;
        try {
            SharedPreferences sharedPreferences = this.preferences;
            model = null;
            if (sharedPreferences != null) {
                // A missing key reads as the empty default, which is blank, so both decode stages
                // are skipped without logging.
                string = sharedPreferences.getString("sid_config", "");
            } else {
                string = null;
            }
        } finally {
            // Only the read is locked; decoding works on the local copy after unlocking.
            readLock.unlock();
        }
        ConfigEntity entity;
        if (string != null) {
            Object decoded;
            if (StringsKt.isBlank(string)) {
                decoded = null;
            } else {
                Object attempt;
                try {
                    SerializerContext configuration = JsonSettings.INSTANCE.getJsonConfigInstance();
                    attempt = configuration.decodeFromString(SerializerWrapper.wrap(ConfigEntity.Companion.serializer()), string);
                } catch (Throwable th) {
                    // Decoding errors are caught, logged below and never thrown to the caller.
                    attempt = new Failure(th);
                }
                boolean failed = attempt instanceof Failure;
                if (failed) {
                    decoded = null;
                } else {
                    decoded = attempt;
                }
                if (failed || decoded == null) {
                    Throwable error = ResultValue.exceptionOrNull(attempt);
                    CommonUtils.logThrowable(CommonUtils.buildMessage("Kotlin serializer couldn't deserialize ", ConfigEntity.class, " - ", string,
                            " \nCause: "), error, "PARSER", false, 12);
                }
            }
            // Gson is tried only when the Kotlin decoder gave nothing.
            if (decoded == null) {
                if (StringsKt.isBlank(string)) {
                    decoded = null;
                } else {
                    Object attempt;
                    try {
                        attempt = JsonSettings.INSTANCE.getGsonInstance().fromJson(ConfigEntity.class, string);
                    } catch (Throwable th) {
                        attempt = new Failure(th);
                    }
                    boolean failed = attempt instanceof Failure;
                    if (failed) {
                        decoded = null;
                    } else {
                        decoded = attempt;
                    }
                    if (failed || decoded == null) {
                        Throwable error = ResultValue.exceptionOrNull(attempt);
                        CommonUtils.logThrowable(CommonUtils.buildMessage("Gson couldn't deserialize ", ConfigEntity.class, " - ", string, " \nCause: "),
                                error, "PARSER", false, 12);
                    }
                }
            }
            entity = (ConfigEntity) decoded;
        } else {
            entity = null;
        }
        if (entity != null) {
            model = ELKConfigKt.toModel(entity, language);
        }
        // Both the decoded entity and the mapped model are logged, and either may be null.
        SdkLogger.log("CONFIG_STORAGE", "Запрошен - " + entity, false, 12);
        SdkLogger.log("CONFIG_STORAGE", "Преобразован - " + model, false, 12);
        return model;
    }
}
