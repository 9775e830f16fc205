/*
 * Runs a camera barcode scan and routes a decoded URL by the scan type given in the launch intent:
 * room codes go to the presenter's room lookup and goods codes to its goods lookup, and the lookup
 * callbacks open the matching screen and finish. onResume builds a fresh CameraManager and either
 * opens the camera at once or waits for surfaceCreated; initCamera then creates the
 * CaptureActivityHandler. Failures show a prompt and schedule RestartPreviewRunnable, which
 * resumes decoding after three seconds if the handler still exists. onPause tears down the handler
 * and the camera, so each resume starts from scratch.
 */
package com.miribex.uparty.module.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.android.AmbientLightManager;
import com.google.zxing.client.android.BeepManager;
import com.google.zxing.client.android.CaptureActivityHandler;
import com.google.zxing.client.android.InactivityTimer;
import com.google.zxing.client.android.ViewfinderView;
import com.google.zxing.client.android.camera.CameraManager;
import com.miribex.model.entity.GoodsScanInfo;
import com.miribex.model.table.Goods;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.scan.presenter.CaptureScanPresenter;
import com.miribex.uparty.module.scan.view.ScanView;
import com.miribex.uparty.module.shopping.EmptyBoxActivity;
import com.miribex.uparty.module.shopping.GoodsComboDetailActivity;
import com.miribex.uparty.module.shopping.GoodsDetailActivity;
import com.miribex.uparty.module.song.KtvComboListActivity;
import com.miribex.uparty.module.song.view.InputRoomCodeActivity;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.StringUtils;

import debug.log.Logger;

import java.io.IOException;
import java.util.Collection;

/**
 * 主要作用 识别二维码
 * 扫描类型: 1000 默认, 1001 房间, 1002 商品
 */
public class CaptureActivity extends BaseMvpActivity implements SurfaceHolder.Callback, ScanView{


    private static final String TAG = CaptureActivity.class.getSimpleName();

    /**
     * Serves as both the intent extra and the saved-state key for the scan type, so onPostCreate
     * can restore what onSaveInstanceState wrote.
     */
    private static final String EXTRA_SCAN_TYPE = "extra_scan_type";

    private static final int SCAN_TYPE_DEFAULT = 1000;
    private static final int SCAN_TYPE_ROOM = 1001;
    private static final int SCAN_TYPE_GOODS = 1002;



    /**
     * Null until initCamera sets it. It is cleared at each preview start and in onPause, so every
     * use checks for null first.
     */
    CaptureActivityHandler captureHandler;
    //自定义的扫描window
    @Bind(R.id.viewfinderView) ViewfinderView viewfinderView;

    //输入房间码按钮
    @Bind(R.id.inputRoomCodeButton) FrameLayout inputRoomCodeButton;

    //标题
    @Bind(R.id.titleView) TextView titleView;

    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether startCameraPreview
     * opens the camera itself or waits for the surface callback, and whether onPause must remove
     * that callback.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null at each preview start and passed as they are to the
     * CaptureActivityHandler built in initCamera.
     */
    private Collection<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;

    private Result lastResult;
    private SurfaceView surfaceView;
    private AmbientLightManager ambientLightManager;

    /**
     * Read from the launch intent in onCreate and overwritten from saved state in onPostCreate;
     * only the room and goods values route a scanned URL anywhere.
     */
    private int scanType;

    public static void startRoomScan(Context context){
        final Intent scanIntent = new Intent(context, CaptureActivity.class);
        scanIntent.putExtra(EXTRA_SCAN_TYPE, SCAN_TYPE_ROOM);

        context.startActivity(scanIntent);

    }

    /**
     * Started through the fragment, so the result set in handleDecode goes to that fragment's
     * onActivityResult with the given request code.
     */
    public static void startRoomScanForResult(Context context, Fragment fragment, int requestCode){
        final Intent scanIntent = new Intent(context, CaptureActivity.class);
        scanIntent.putExtra(EXTRA_SCAN_TYPE, SCAN_TYPE_ROOM);

        fragment.startActivityForResult(scanIntent, requestCode);
    }

    public static void startGoodsScan(Context context){
        final Intent scanIntent = new Intent(context, CaptureActivity.class);
        scanIntent.putExtra(EXTRA_SCAN_TYPE, SCAN_TYPE_GOODS);

        context.startActivity(scanIntent);
    }
    /**
     * 相机管理类
     */
    CameraManager cameraManager;


    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    /**
     * May return null before initCamera runs or after onPause, because captureHandler is cleared
     * at those points.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);

        ButterKnife.bind(this);
        hasSurface = false;
        // The timer, beep and light managers are built once here, then started and stopped on each
        // resume and pause.
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ambientLightManager = new AmbientLightManager(this);

        initTitle();
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        Intent intent = getIntent();
        // An intent without the extra gets the default type, which handleDecode treats as a
        // failure for every URL.
        scanType = intent.getIntExtra(EXTRA_SCAN_TYPE, SCAN_TYPE_DEFAULT);

        viewfinderView.setHasTip(true);

        if (isRoomScan()){
        }


    }

    private boolean isRoomScan(){
        return SCAN_TYPE_ROOM == scanType;
    }

    private boolean isGoodsScan(){
        return SCAN_TYPE_GOODS == scanType;
    }

    private void initTitle(){

        titleView.setText(R.string.scan);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(EXTRA_SCAN_TYPE, scanType);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate, so a restored scan type replaces the one read from the intent.
        if (savedInstanceState != null) {
            scanType = savedInstanceState.getInt(EXTRA_SCAN_TYPE);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Any exception that escapes the preview start shows the camera prompt and closes the
        // activity. Failures caught inside initCamera instead leave the activity open.
        try {
            startCameraPreview();
        } catch (Exception e) { //无法连接到相机服务
            showErrorRes(R.string.prompt_open_camera_failure);
            finish();
        }
    }

    private void startCameraPreview(){

        // A new CameraManager is made on each resume, since onPause closes the driver of the
        // previous one.
        cameraManager = new CameraManager(getApplication());

        viewfinderView.setCameraManager(cameraManager);

        // Cleared so that initCamera creates a new handler for the new CameraManager.
        captureHandler = null;
        lastResult = null;

        beepManager.updatePrefs();

        ambientLightManager.start(cameraManager);

        inactivityTimer.onResume();

        decodeFormats = null;
        characterSet = null;

        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // The activity was paused but not stopped, so the surface still exists. Therefore
            // surfaceCreated() won't be called, so init the camera here.
            initCamera(surfaceHolder, surfaceView);
        } else {
            // Install the callback and wait for surfaceCreated() to init the camera.
            surfaceHolder.addCallback(this);
        }

        // Queued on the viewfinder rather than run now, so the offset runs after this call
        // returns, by which time cameraManager is set.
        viewfinderView.post(new ButtonOffsetRunnable(this));

    }

    /**
     * Returns the camera's framing rect, or a default one when the camera has none yet.
     *
     * @return The rectangle of the scanning area.
     */
    final Rect getFramingRect() {

        // Dereferences cameraManager, so callers must already hold one. When the camera has no
        // framing rect yet, the device's centered square is returned instead.
        return cameraManager.getFramingRect() != null ?
                cameraManager.getFramingRect() : DeviceInfo.getCenterSquareRect();
    }

    @Override
    @NonNull
    public CaptureScanPresenter createPresenter() {
        return new CaptureScanPresenter();
    }

    @Override
    protected void onPause() {
        // The handler is stopped before the camera driver closes, and it is nulled so that restart
        // tasks posted earlier find nothing to restart.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        ambientLightManager.stop();
        beepManager.close();

        if(cameraManager!=null){
            cameraManager.closeDriver();
        }
        // The callback was only added when no surface existed, so it is removed only in that case.
        if (!hasSurface) {
            surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The timer is shut down only here; onPause only pauses it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    private void initCamera(SurfaceHolder surfaceHolder,SurfaceView surfaceView) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        // Guards against a second open when both startCameraPreview and surfaceCreated reach this
        // point; the call then returns without creating a handler.
        if (cameraManager.isOpen()) {
            Log.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder, surfaceView);
            // Created only when absent, and startCameraPreview clears it, so each resume gets one
            // handler bound to the current cameraManager.
            if (captureHandler == null) {
                captureHandler = new CaptureActivityHandler(this, decodeFormats, null, characterSet, cameraManager);
            }
        } catch (IOException ioe) {
            // An IOException is logged and shows a prompt, as other runtime failures do. In both
            // cases the activity stays open.
            Log.w(TAG, ioe);
            showErrorRes(R.string.prompt_open_camera_failure);
        } catch (RuntimeException e) {

            Log.w(TAG, "Unexpected error initializing camera", e);
            showErrorRes(R.string.prompt_open_camera_failure);
        }
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    /**
     * A barcode has been decoded; a live scan result is handled according to the scan type.
     *
     * @param rawResult The contents of the barcode.
     */
    public void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor ) {
        Log.d("dev","rawResult="+rawResult);
        inactivityTimer.onActivity();
        lastResult = rawResult;

        // A null barcode bitmap means the result did not come from the live camera, and the result
        // is rejected.
        boolean fromLiveScan = barcode != null;
        Logger.info("============================================> rawResult= " + rawResult);
        if (fromLiveScan) {
            String resultText = rawResult.getText();
            beepManager.playBeepSoundAndVibrate();
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("result", resultText);
            intent.putExtras(bundle);
            // The result intent carries the raw text under "result" and is set before routing,
            // even when the text is later rejected.
            setResult(RESULT_OK, intent);
            Logger.info("============================================> scan result= " + resultText );
            // Only URL text is routed, and only by room or goods type. Anything else shows the
            // failure message and restarts the preview after a delay.
            if (StringUtils.isUrl(resultText)){
                final Uri uri = Uri.parse(resultText);
                Logger.debug("uri=" + uri.toString());

                if (isRoomScan())
                    handleRoomScan(uri);
                else if (isGoodsScan())
                    handleGoodsScan(uri);
                else {
                    showErrorRes(R.string.scan_failure);
                    restartPreviewAfterDelay();
                }

            } else {
                showErrorRes(R.string.scan_failure);
                restartPreviewAfterDelay();
            }

        } else {
            showErrorRes(R.string.scan_failure);
            restartPreviewAfterDelay();
        }
    }

    /**
     *
     * 等待扫描
     */
    private void restartPreviewAfterDelay(){
        if (captureHandler != null) {
            // Skipped when no handler exists. The runnable checks the handler again after 3000 ms,
            // because onPause may clear it in between.
            new Handler().postDelayed(new RestartPreviewRunnable(this), 3000);
        }
    }

    @Override
    public void onRequestFailed(long orderId) {
        super.onRequestFailed(orderId);

        // A failed presenter request also resumes scanning after the delay.
        restartPreviewAfterDelay();
    }

    private void handleGoodsScan(Uri uri){
        Logger.info("扫描商品二维码处理...........");
        //解析码
        GoodsScanInfo scanInfo = GoodsScanInfo.parse(uri);

        // A null parse and an empty parse both count as a failed goods code.
        if(scanInfo == null || scanInfo.isEmpty()){
            showErrorRes(R.string.prompt_scan_goods_failure);
            restartPreviewAfterDelay();
        }else{
            Logger.info("scanInfo=" + scanInfo.toString());
            Logger.info("读取商品信息............");
            ((CaptureScanPresenter) getPresenter()).lookupGoods(scanInfo);
        }
    }

    private void handleRoomScan(Uri uri){
        Logger.info("扫描房间二维码..............");
        String roomId = uri.getQueryParameter("room_id");
        String roomCode =uri.getQueryParameter("room_code");

        // Fails only when both parameters are empty, so either one is enough for the lookup. For
        // example, a URL with only room_code goes ahead with roomId null, since getQueryParameter
        // returns null for a missing key.
        if(StringUtils.isEmpty((CharSequence) roomId) && StringUtils.isEmpty((CharSequence) roomCode)){
            showErrorRes(R.string.prompt_scan_ktv_room_code_failure);
            restartPreviewAfterDelay();
        }else {
            Logger.debug("roomId = " + roomId);
            Logger.debug("roomCode = " + roomCode);

            ((CaptureScanPresenter) getPresenter()).lookupRoom(roomId, roomCode, true);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // Only the first creation opens the camera; the flag stays set until surfaceDestroyed.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder, surfaceView);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    /**
     * 输入房间码
     */
    @OnClick(R.id.inputRoomCodeButton)
    public void onInputRoomCodeClick() {
        // Manual entry replaces the scanner, which finishes so that Back does not return to it.
        InputRoomCodeActivity.start(this);
        finish();
    }

    @Override
    public void close() {

        // Opens the combo list only for a user who is not already in a room; the scanner finishes
        // in both cases.
        if (!KtvRoomCache.getInstance().getUserInRoom()){
            KtvComboListActivity.start(this);
        }

        finish();
    }


    @Override
    public void onGoodsFound(Goods goods) {

        // A goods id of 0 opens the empty-box screen, a combo opens its combo detail, and anything
        // else opens the normal detail; the scanner then finishes.
        if (goods.goodsId == 0)
            EmptyBoxActivity.start(this);
        else if (goods.isCombo())
            GoodsComboDetailActivity.startWithGoods(this, goods);
        else
            GoodsDetailActivity.start(this, goods);

        finish();
    }

    @Override
    public void onGoodsLookupFailed() {
        // Both lookup failures resume scanning after the delay instead of closing the activity.
        restartPreviewAfterDelay();
    }

    @Override
    public void onRoomLookupFailed() {
        restartPreviewAfterDelay();
    }

}
