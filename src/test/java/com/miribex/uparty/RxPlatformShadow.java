package com.miribex.uparty;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 asks the system class loader for android.os.Build$VERSION, which holds the plain
 * android-all classes whose natives are missing outside the sandbox: Rx's schedulers then fail to
 * start. Under test Rx runs as on a plain JVM.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class RxPlatformShadow {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
