/*
 * Pairs an Intent with a File for the default EventBus. Both start null; setData fills them and
 * returns this, so new FileIntentEvent().setData(intent, file).post() chains.
 */
package app.event.selection;

import android.content.Intent;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class FileIntentEvent {
    private Intent intent;

    private File file;

    public Intent getIntent() {
        return intent;
    }

    public File getFile() {
        return file;
    }

    public void post() {
        EventBus.getDefault().post(this);
    }

    public FileIntentEvent setData(Intent intent, File file) {
        this.intent = intent;
        this.file = file;
        return this;
    }
}
