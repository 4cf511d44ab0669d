/*
 * Base for the app's screens, giving subclasses one-call helpers for a message dialog, a short
 * toast and posting events to the default EventBus.
 */
package com.example.fanyu.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends Activity {
    public void showVipDialog(String msg) {
        new AlertDialog.Builder(this).setMessage(msg).show();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void postEvent(BaseEvent event) {
        EventBus.getDefault().post(event);
    }
}
