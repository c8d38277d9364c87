/*
 * Builds a SerializedDialogFragment whose arguments hold an ElkRootData as a JSON string. It tries
 * the Kotlin serializer from JsonSettings first, and logs and falls back to Gson when that throws
 * or yields null. If Gson fails as well it uses an empty string, so serialization errors are
 * logged rather than thrown and the fragment always gets an argument bundle.
 */
package org.koin.generated.DefaultKy;

import android.os.Bundle;

import unnamed.CommonUtils;
import kotlin.Result.Failure;
import unnamed.ResultCompanion;
import unnamed.ResultValue;

public abstract class SerializedDialogFactory {
    public static SerializedDialogFragment serializeToFragment(ElkRootData elkRootData) {
        elkRootData.getClass();
        Object result;
        try {
            ResultCompanion resultCompanion = ResultValue.Companion;
            result = JsonSettings.INSTANCE.getJsonConfigInstance().encodeToString(ElkRootData.Companion.serializer(), elkRootData);
        } catch (Throwable error) {
            ResultCompanion resultCompanion = ResultValue.Companion;
            result = new Failure(error);
        }
        boolean failed = result instanceof Failure;
        // A Failure is mapped to null here so that one null check covers both a thrown error and a
        // null result. In the null-result case the logged cause is null.
        String data = (String) (failed ? null : result);
        if (failed || data == null) {
            CommonUtils.logThrowable(new StringBuilder("Kotlin serializer couldn't serialize ").append(ElkRootData.class)
                    .append(" - ").append(elkRootData).append(" \nCause: "), ResultValue.exceptionOrNull(result), "PARSER", false, 12);
        }
        // Fall back to Gson when the Kotlin serializer produced nothing
        if (data == null) {
            Object gsonResult;
            try {
                gsonResult = JsonSettings.INSTANCE.getGsonInstance().toJson(elkRootData);
            } catch (Throwable error2) {
                ResultCompanion resultCompanion2 = ResultValue.Companion;
                gsonResult = new Failure(error2);
            }
            boolean gsonFailed = gsonResult instanceof Failure;
            data = (String) (!gsonFailed ? gsonResult : null);
            if (gsonFailed || data == null) {
                CommonUtils.logThrowable(new StringBuilder("Gson couldn't serialize ").append(ElkRootData.class).append(" - ")
                        .append(elkRootData).append(" \nCause: "), ResultValue.exceptionOrNull(gsonResult), "PARSER", false, 12);
            }
            if (data == null) {
                data = "";
            }
        }
        SerializedDialogFragment serializedDialogFragment = new SerializedDialogFragment(0);
        Bundle bundle = new Bundle(1);
        // The JSON text is stored under the NativeDialogFragmentTag key, and an empty string here
        // means both serializers failed.
        bundle.putString("NativeDialogFragmentTag", data);
        serializedDialogFragment.setArguments(bundle);
        return serializedDialogFragment;
    }
}
