/*
 * A DialogFragment holding a NotificationManager and a Notification field, with a show overload
 * that takes a Context and performs no action.
 */
package com.caldara.sytania.my.setting;

import android.app.DialogFragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public class NotificationUpdata extends DialogFragment {

    NotificationManager nm;

    Notification notification;

    public void show(Context context){
    }
}
