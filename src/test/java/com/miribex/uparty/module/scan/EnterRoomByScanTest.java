package com.miribex.uparty.module.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.SurfaceView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.MainActivity;
import com.miribex.uparty.module.song.KtvComboListActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The room scanner decodes the camera's picture, enters the room on the server and caches it. */
@RunWith(RobolectricTestRunner.class)
public class EnterRoomByScanTest {

    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    @BeforeClass
    public static void startServer() throws IOException {
        TestHost.startServer();
    }

    /** Starts the room scan from the song tab, with the camera looking at a QR code of the given text. */
    private CaptureActivity scan(String text) throws Exception {
        TestHost.cameraSees(text);

        UserSession.getInstance().setUserId(1);
        KtvRoomCache.getInstance().setRoomAndStore(null, null);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = TestHost.openMain();
        main.findViewById(R.id.scanQRCodeView).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        SurfaceView preview = activity.findViewById(R.id.preview_view);
        activity.surfaceCreated(preview.getHolder());
        return activity;
    }

    @Test
    public void scannedRoomCodeEntersTheRoom() throws Exception {
        String code = "http://uparty.test/room?room_id=101&room_code=1234";
        CaptureActivity activity = scan(code);

        TestHost.await(activity::isFinishing);
        // A caller that started the scan for a result gets the scanned text.
        assertEquals(code, Shadows.shadowOf(activity).getResultIntent().getStringExtra("result"));
        assertTrue(KtvRoomCache.getInstance().getUserInRoom());
        assertEquals("A01", KtvRoomCache.getInstance().getRoomName());
        assertEquals(1, KtvRoomCache.getInstance().getStoreInfo().storeId);
    }

    /** A room with no time left is entered without a session: the scanner goes on to its combos. */
    @Test
    public void roomWithoutTimeLeadsToItsCombos() throws Exception {
        CaptureActivity activity = scan("http://uparty.test/room?room_id=201&room_code=2468");

        TestHost.await(activity::isFinishing);
        assertFalse(KtvRoomCache.getInstance().getUserInRoom());
        assertEquals(KtvComboListActivity.class.getName(),
                Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ServiceFactory.getKtvService().enterRoom("101", "1234", 1).toBlocking().single(); // back where other tests find user 1
    }

    /** On a fresh install the scan asks for the camera; allowing it opens the room scanner alone. */
    @Test
    public void allowingTheCameraOpensTheScannerAlone() {
        MainActivity main = TestHost.openMain();
        TestHost.tap(main.findViewById(R.id.scanQRCodeView));
        ShadowActivity.PermissionsRequest request = Shadows.shadowOf(main).getLastRequestedPermission();
        Shadows.shadowOf(main).getNextStartedActivity(); // Android's permission prompt
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();

        assertEquals(CaptureActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    /** Text that is no link is refused with the scan failure, and the scanner looks again. */
    @Test
    public void textThatIsNoLinkIsRefusedAndScanningGoesOn() throws Exception {
        CaptureActivity activity = scan("1234");

        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.scan_failure), TestHost.lastPrompt());
        TestHost.cameraSees("http://uparty.test/room?room_id=101&room_code=1234");
        TestHost.await(activity::isFinishing);
    }

    /** A room code without room id or code is refused with its prompt, and the scanner stays. */
    @Test
    public void codeWithoutRoomIsRefused() throws Exception {
        CaptureActivity activity = scan("http://uparty.test/room?x=1");

        TestHost.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.prompt_scan_ktv_room_code_failure), TestHost.lastPrompt());
        assertFalse(activity.isFinishing());
    }
}
