package rx.internal.util;

/**
 * Test host: RxJava runs as on a plain JVM. Its own check loads android-all's Build through the
 * system class loader, outside Robolectric's sandbox, where Build's native calls fail.
 */
public final class PlatformDependent {

    public static final int ANDROID_API_VERSION_IS_NOT_ANDROID = 0;

    public static boolean isAndroid() {
        return false;
    }

    public static int getAndroidApiVersion() {
        return ANDROID_API_VERSION_IS_NOT_ANDROID;
    }
}
