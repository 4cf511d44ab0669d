/*
 * Confirm dialog whose title and button labels are string resource ids, with each button
 * forwarding to the listener.
 */
package com.example.fanyu.view;

import android.app.AlertDialog;
import android.content.Context;

import lombok.Setter;

public class FollowDialog extends AlertDialog {
    @Setter
    private ClickListenerInterface clickListener;

    public interface ClickListenerInterface {
        void doConfirm();

        void doCancel();
    }

    public FollowDialog(Context context, int title, String message, int sure, int cancel) {
        super(context);
        setTitle(title);
        setMessage(message);
        // The listener is read at click time, so it must be set before either button is pressed.
        setButton(BUTTON_POSITIVE, context.getString(sure), (dialog, which) -> clickListener.doConfirm());
        setButton(BUTTON_NEGATIVE, context.getString(cancel), (dialog, which) -> clickListener.doCancel());
    }
}
