// Stand-in for the crash reporting service's CrashReporter (com.crash.reporter): the service is not
// rebuilt, so no report is sent.
package com.crash.reporter;

import android.app.Application;

public class CrashReporter {
    public static void init(Application application) {
    }
}
