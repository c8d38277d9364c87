package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.InputStream;
import java.util.concurrent.Callable;

import kotlin.io.ByteStreamsKt;

import ru.bradetro.sdk.entity.FileUploadedResponse;
import ru.talvira.app.screens.chat.ChatScreen;

/**
 * The chat's file upload (MediaPickerCallback kind 0, run on the background scheduler): reads the picked
 * file and its name and sends it to the chat service, whose answer says where the file now lives.
 */
public final class UpdateCallbackTask implements Callable<FileUploadedResponse> {
    public final ChatScreen screen;
    public final Uri uri;
    public final Context context;
    public final int kind;

    public UpdateCallbackTask(ChatScreen screen, Uri uri, Context context, int kind) {
        this.screen = screen;
        this.uri = uri;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public FileUploadedResponse call() throws Exception {
        ContentResolver resolver = context.getContentResolver();
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        }
        if (name == null) {
            name = String.valueOf(uri.getLastPathSegment());
        }
        byte[] bytes;
        try (InputStream input = resolver.openInputStream(uri)) {
            bytes = ByteStreamsKt.readBytes(input);
        }
        return ChatService.INSTANCE.upload(name, bytes);
    }
}
