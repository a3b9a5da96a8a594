package ui.callbacks;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Consumer;

public final class ActivityConfigConsumer implements Consumer {

    public final int mode;

    public final AppCompatActivity activity;

    public ActivityConfigConsumer(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void accept(Object value) {
        // Mode 0 expects a Configuration and any other mode an Intent, or the cast throws
        // ClassCastException. Both paths ignore the value and make the same call: the activity's
        // public onStateNotSaved, which notes on its fragments that state is not saved.
        switch (this.mode){
            case 0:
                Configuration configuration = (Configuration) value;
                activity.onStateNotSaved();
                break;
            default:
                Intent intent = (Intent) value;
                activity.onStateNotSaved();
                break;
        }
    }
}
