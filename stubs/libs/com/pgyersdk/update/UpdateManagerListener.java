// Stand-in for the Pgyer SDK (not served): startDownloadTask hands the download link on to the system (ACTION_VIEW).
package com.pgyersdk.update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public abstract class UpdateManagerListener {
    public static void startDownloadTask(Activity activity, String downloadURL) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadURL)));
    }
}
