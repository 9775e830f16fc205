// Stand-in for the logging library that the code imports as debug.log, diagnostics.debug, log.debug,
// logging.debug, util.debug, util.log and the obfuscated d.a.b_2; it prints through Android's Log.
package debug.log;

import android.util.Log;

/** Messages are dropped until a printer is set. */
public class Logger {
    private static InternalPrinter printer;

    public static void setPrinter(InternalPrinter printer) {
        Logger.printer = printer;
    }

    public static void debug(String message) {
        print(Log.DEBUG, message);
    }

    public static void d(String message) {
        print(Log.DEBUG, message);
    }

    public static void log(String message) {
        print(Log.DEBUG, message);
    }

    public static void info(String message) {
        print(Log.INFO, message);
    }

    public static void warn(String message) {
        print(Log.WARN, message);
    }

    public static void w(String message) {
        print(Log.WARN, message);
    }

    public static void error(Throwable throwable, String message) {
        print(Log.ERROR, message + '\n' + Log.getStackTraceString(throwable));
    }

    private static void print(int priority, String message) {
        if (printer != null) {
            printer.print(priority, message);
        }
    }

    /** Writes each message to Android's Log under the tag "Logger". */
    public static class InternalPrinter {
        public void print(int priority, String message) {
            Log.println(priority, "Logger", message);
        }
    }
}
