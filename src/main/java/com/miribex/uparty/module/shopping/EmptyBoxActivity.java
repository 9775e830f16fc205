/*
 * Shows an empty-box screen. Its title names the current room when the room cache says the user is
 * in one; otherwise it is the plain supermarket title. Its one action sends the user to the main
 * screen's shopping tab and closes this screen.
 */
package com.miribex.uparty.module.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.KtvRoomCache;
import com.miribex.uparty.module.MainActivity;

/**
 * 空箱表示的activity
 */
public class EmptyBoxActivity extends BaseMvpActivity<BaseView, ShoppingPresenter<BaseView>> {

    @Bind(R.id.titleView)
    TextView titleView;

    @NonNull
    @Override
    public ShoppingPresenter<BaseView> newPresenter() {
        return new ShoppingPresenter<>();
    }

    public static void start(Context context){
        context.startActivity(new Intent(context, EmptyBoxActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_box);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        // The room name is formatted into the title string only in the in-room branch.
        if (KtvRoomCache.getInstance().getUserInRoom()){
            titleView.setText(getString(R.string.supper_market_with_room,KtvRoomCache.getInstance().getRoomName()));
        }else {
            titleView.setText(getString(R.string.supper_market));
        }
    }

    @OnClick(R.id.operateButton)
    public void onOperateClick(){
        MainActivity.startAtShoppingTab(this);
        // Finishing after MainActivity starts removes this screen, so pressing back does not
        // return to it.
        finish();
    }
}
