/*
 * Tests scanning box codes from the shopping tab. scan feeds the camera a text, grants the camera
 * permission so no prompt appears, taps the scan button and reports the preview surface as
 * created. What the decoded text holds then decides the next screen, or a failure prompt.
 */
package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.SurfaceView;

import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.module.scan.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ScanGoodsTest {

    @After
    public void closeApp() {
        TestHost.closeMain();
    }

    /** The scanning camera sees a QR code with this text. */
    private static CaptureActivity scan(View shoppingTab, String text) throws Exception {
        TestHost.cameraSees(text);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Shop.click(shoppingTab.findViewById(R.id.scanShoppingButton));
        CaptureActivity scan = Shop.next((Activity) shoppingTab.getContext());
        // The preview surface is reported created by hand, so that the capture screen goes on to
        // decode.
        scan.surfaceCreated(((SurfaceView) scan.findViewById(R.id.preview_view)).getHolder());
        return scan;
    }

    /** A box's code opens its goods; an empty box opens the empty-box screen; an unreadable code prompts. */
    @Test
    public void scanBoxCodes() throws Exception {
        Shop.user("shop-scan", true);
        View tab = Shop.shoppingTab();
        // A well-formed code of a box with goods finishes the scanner and opens the goods detail.
        CaptureActivity goods = scan(tab, "http://uparty.local/box?7_A3_C3_1");
        TestHost.await(goods::isFinishing);
        assertTrue(Shop.next(goods) instanceof GoodsDetailActivity);

        // A code of the same form for a box without goods opens EmptyBoxActivity.
        CaptureActivity empty = scan(tab, "http://uparty.local/box?7_Z9_C9_1");
        TestHost.await(empty::isFinishing);
        assertTrue(Shop.next(empty) instanceof EmptyBoxActivity);

        CaptureActivity unreadable = scan(tab, "http://uparty.local/box?nothing");
        // The scanner does not finish on an unreadable code, so only the failure prompt is
        // awaited.
        TestHost.await(() -> Shop.toast().contains(unreadable.getString(R.string.prompt_scan_goods_failure)));
    }
}
