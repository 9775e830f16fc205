/*
 * Shows one store's name, address, phone numbers and banner slides, and lets the user open its
 * location or dial one of its numbers. The store arrives as JSON in the "extra_ktv_store" extra or
 * in saved state and is parsed once in onCreate, before the views are filled; with no store the
 * views stay as the layout has them. Banner cycling is stopped in onStop and started again in
 * onStart only when there are several banners. A phone list dialog is made on the first call
 * press, reused afterwards and dismissed on dialing or destroy.
 */
package com.miribex.uparty.module.ktv;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.miribex.model.JsonUtils;
import com.miribex.model.entity.Store;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.util.BannerUtils;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.dialog.PhoneCallListDialog;

public class KtvStoreDetailActivity extends BaseMvpActivity implements PhoneCallListDialog.OnPhoneSelectedListener {
    @Bind(R.id.nameView)
    TextView nameView;
    @Bind(R.id.addressView)
    TextView addressView;
    @Bind(R.id.phonesView)
    TextView phonesView;
    @Bind(R.id.bannerLayout)
    SliderLayout bannerLayout;

    /**
     * Null when no store JSON was found; showStore then fills nothing.
     */
    private Store store;
    /**
     * Created on the first call press with the numbers known at that time, then reused.
     */
    private PhoneCallListDialog phoneDialog;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public StorePresenter<BaseView> newPresenter() {
        return new StorePresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ktv_store_detail);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, since showStore writes into the bound views.
        initStore(savedInstanceState);
        showStore();
    }

    private void initStore(Bundle savedInstanceState) {
        String json = getIntent().getStringExtra("extra_ktv_store");
        // Saved state replaces the intent value only when it holds the key.
        if (savedInstanceState != null && savedInstanceState.containsKey("extra_ktv_store")) {
            json = savedInstanceState.getString("extra_ktv_store");
        }
        if (StringUtils.isNotEmpty(json)) {
            this.store = JsonUtils.fromJson(json, Store.class);
        }
    }

    private void showStore() {
        if (store != null) {
            setupBanner();
            bindStoreInfo();
        }
    }

    private void bindStoreInfo() {
        nameView.setText(store.storeName);
        addressView.setText(store.address);
        String phones = store.phoneNumber;
        // With no phone number the phone line is hidden rather than left blank.
        if (StringUtils.isEmpty((CharSequence) phones)) {
            phonesView.setVisibility(View.GONE);
        } else {
            phonesView.setVisibility(View.VISIBLE);
            phonesView.setText(phones);
        }
    }

    // A single banner or none does not auto-cycle.
    private void setupBanner() {
        if (StringUtils.isEmpty(store.bannerList) || store.bannerList.size() == 1) {
            bannerLayout.stopAutoCycle();
        }
        // The slides are shown whether or not cycling was stopped above.
        BannerUtils.showSlides(this, bannerLayout, store.bannerList, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts cycling only when the store has more than one banner.
        if (bannerLayout != null && store != null && !StringUtils.isEmpty(store.bannerList)
                && store.bannerList.size() > 1) {
            bannerLayout.startAutoCycle();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping here keeps the slides still while the screen is not visible; onStart starts
        // them again when there is more than one banner.
        if (bannerLayout != null) {
            bannerLayout.stopAutoCycle();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity is torn down, so it is not left showing on a
        // destroyed activity.
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
        super.onDestroy();
    }

    @OnClick(R.id.addressLayout)
    public void onLocationClick() {
        // Passes the whole store to the location screen.
        LocationActivity.start(this, store);
    }

    @OnClick(R.id.operateButton)
    public void onPhoneCall() {
        // An empty number list shows a prompt instead of the dialog.
        if (StringUtils.isEmpty(store.getPhoneNumberList())) {
            showErrorRes(R.string.prompt_store_has_not_phone);
        } else {
            // Built only once, so later presses show the same dialog with the numbers from the
            // first press.
            if (phoneDialog == null) {
                phoneDialog = PhoneCallListDialog.create(this, store.getPhoneNumberList());
                phoneDialog.setListener(this);
            }
            phoneDialog.show();
        }
    }

    @Override
    public void onPhoneSelected(String number) {
        // ACTION_DIAL opens the dialer with the number filled in through a tel: URI; the user
        // still places the call, and no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        startActivity(intent);
        if (phoneDialog != null) {
            phoneDialog.dismiss();
        }
    }

    /**
     * The store travels as JSON under "extra_ktv_store", which initStore reads back.
     */
    public static void start(Context context, Store store) {
        Intent intent = new Intent(context, KtvStoreDetailActivity.class);
        intent.putExtra("extra_ktv_store", JsonUtils.toJson(store));
        context.startActivity(intent);
    }
}
