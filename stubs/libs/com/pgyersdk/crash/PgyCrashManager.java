// Stand-in for the Pgyer SDK (not served; its crash-report service is not reachable here): registering reports nothing anywhere.
package com.pgyersdk.crash;

import android.content.Context;

public class PgyCrashManager {
    public static void register(Context context) {
    }

    public static void unregister() {
    }
}
