/*
 * Screen where a user types a room code to join a room, or switches to QR scanning instead.
 * onCreate inflates the layout and binds the views before showTitle touches titleView. The typed
 * code is saved in onSaveInstanceState and written back in onPostCreate, so it survives
 * recreation. The bind button passes the code to a SongPresenter, and close, from
 * InputRoomCodeView, finishes the screen.
 */
package com.miribex.uparty.module.song.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.scan.CaptureActivity;
import com.miribex.uparty.module.song.action.SongPresenter;

public class InputRoomCodeActivity extends BaseMvpActivity
        implements InputRoomCodeView {
    private static final String EXTRA_ROOM_CODE = "extra_room_code";
    @Bind(R.id.titleView) TextView titleView;
    @Bind(R.id.roomCodeView) EditText roomCodeView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InputRoomCodeActivity.class));
    }

    /**
     * The presenter is typed for InputRoomCodeView; onBindButtonClick casts getPresenter back to
     * SongPresenter to reach enterRoom.
     */
    @NonNull
    @Override
    public SongPresenter<InputRoomCodeView> createPresenter() {
        return new SongPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_room_code);
        // Must follow setContentView so the ids resolve; until this runs, titleView and
        // roomCodeView are null.
        ButterKnife.bind(this);
        showTitle();
    }

    private void showTitle() {
        titleView.setText(R.string.input_room_code);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the raw text, possibly empty, under EXTRA_ROOM_CODE.
        outState.putString(EXTRA_ROOM_CODE, roomCodeView.getText().toString());
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Runs after onCreate has bound roomCodeView; a missing key gives an empty field.
            roomCodeView.setText(savedInstanceState.getString(EXTRA_ROOM_CODE, ""));
        }
    }

    @OnClick(R.id.scanQRCodeButton)
    public void onScanQRcodeClick() {
        CaptureActivity.startRoomScan(this);
        // Finishing means the scan screen takes this screen's place rather than returning to it.
        finish();
    }

    @OnClick(R.id.bindButton)
    public void onBindButtonClick() {
        // The text goes to the presenter exactly as typed, with no trimming or check for an empty
        // value.
        final String room = roomCodeView.getText().toString();
        // Typed, the code comes without a room id.
        ((SongPresenter) getPresenter()).enterRoom("", room);
    }

    @Override public void close() {
        finish();
    }
}
