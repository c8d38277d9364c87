/*
 * Task backed by an Android Intent that reports the native executor type. Its store is a
 * DelegatingTaskStore built around this task and a title provider made from the given title.
 */
package unnamed;

import android.content.Intent;

public final class NativeIntentTask extends DeviceCompat {

    public final Intent intent;

    public final DelegatingTaskStore store;

    public NativeIntentTask(Intent intent, String title) {

        this.intent = intent;
        TitleProvider provider = new TitleProvider(title, 1);
        store = new DelegatingTaskStore(this, provider, 1);
    }

    @Override
    public final TaskStore getStore() {

        return store;
    }

    @Override
    public final ExecutorType getExecutor() {

        return ExecutorType.NATIVE;
    }
}
