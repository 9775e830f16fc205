/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, and bindings
 * for mobile, WeChat, QQ and Weibo. Each row is filled from the UserSession singleton by a refresh
 * method, run for every row at creation and again per changed key through the preference listener
 * or on a ThirdpartyBindEvent. Avatar changes go album or camera, then crop, then upload through
 * the presenter, with results routed in onActivityResult. Rebinding an already bound account asks
 * for confirmation first and keeps the chosen kind in pendingBindType until the dialog's right
 * button acts on it.
 */
package com.miribex.uparty.module.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.miribex.model.entity.PageState;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.event.ThirdpartyBindEvent;
import com.miribex.uparty.oauth.QqLogin;
import com.miribex.uparty.photopicker.ImageCropRequest;
import com.miribex.uparty.photopicker.PhotoPickerActivity;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.util.CameraChecker;
import com.miribex.uparty.util.CameraIntentHelper;
import com.miribex.uparty.util.DateUtils;
import com.miribex.uparty.util.DeviceInfo;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.PhotoCaptureHelper;
import com.miribex.uparty.weibo.WeiboHelper;
import com.miribex.uparty.wechat.WechatHelper;
import com.miribex.uparty.widgets.CircleImageView;
import com.miribex.uparty.widgets.FunctionItemView;
import com.miribex.uparty.widgets.dialog.CommonAlertDialog;
import com.miribex.uparty.widgets.dialog.ImageChooseDialog;

import debug.log.Logger;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人信息
 */
public class ProfileActivity extends BaseMvpActivity //
    implements SharedPreferences.OnSharedPreferenceChangeListener, //
    OnAvatarUploadedListener, //
    CommonAlertDialog.ButtonListener, //
    ImageChooseDialog.OnImageSourceListener {

  /**
   * ButterKnife.bind in onCreate fills these and unbind nulls them; they cannot be private because
   * the binder assigns them directly from its own class.
   */
  @Bind(R.id.titleView) TextView titleView;
  @Bind(R.id.arrowView) ImageView arrowView;
  @Bind(R.id.avatarView) CircleImageView avatarView;
  @Bind(R.id.avatarItem) RelativeLayout avatarItem;
  @Bind(R.id.arrowView1) ImageView arrowView1;
  @Bind(R.id.nicknameView) TextView nicknameView;
  @Bind(R.id.nicknameItem) RelativeLayout nicknameItem;
  @Bind(R.id.genderView) SwitchButton genderView;
  @Bind(R.id.arrowView2) ImageView arrowView2;
  @Bind(R.id.birthdayView) TextView birthdayView;
  @Bind(R.id.birthdayItem) RelativeLayout birthdayItem;
  @Bind(R.id.bindMobileItem) FunctionItemView bindMobileItem;
  @Bind(R.id.bindWechatItem) FunctionItemView bindWechatItem;
  @Bind(R.id.bindQQItem) FunctionItemView bindQQItem;
  @Bind(R.id.bindWeiboItem) FunctionItemView bindWeiboItem;
  /***
   * 第三方登录
   */
  private IUiListener qqAuthListener;//qq授权回调监听
  /**
   * Both are built in initThirdpartySdks during onCreate; the handler must exist before bindWeibo
   * runs and is also handed every activity result.
   */
  private AuthInfo weiboAuthInfo;
  private SsoHandler weiboSsoHandler;

  private com.bigkoo.pickerview.d_2 pickerView;
  private DatePicker datePicker;
  private DatePickerDialog birthdayPicker;
  private ImageChooseDialog imageChooseDialog;
  /**
   * Receives every launched intent through the startActivityForResult override and is saved and
   * restored with the instance state; onActivityResult passes it to getCapturedPhotoUri for camera
   * results.
   */
  private final PhotoCaptureHelper photoHelper = new PhotoCaptureHelper();
  private CommonAlertDialog commonAlertDialog;
  // 裁剪后待上传的头像路径
  private String avatarPath;
  //用户确认后要绑定的账户类型
  private int pendingBindType;
  /**
   * These four are not request codes: they only tag pendingBindType so onRightButtonClicked knows
   * which binding the user confirmed.
   */
  private static final int BIND_MOBILE_REQUEST = 10;
  private static final int BIND_WECHAT_REQUEST = 11;
  private static final int BIND_QQ_REQUEST = 12;
  private static final int BIND_WEIBO_REQUEST = 13;
  /**
   * PICK and TAKE are the codes dispatched in onActivityResult; crop results arrive under
   * ImageCropRequest.REQUEST_CROP instead.
   */
  private static final int PICK_PHOTO_REQUEST = 1001;
  private static final int TAKE_PHOTO_REQUEST = 1002;
  private static final int CROP_PHOTO_REQUEST = 1003;

  @NonNull @Override public UserProfilePresenter<OnAvatarUploadedListener> createPresenter() {
    return new UserProfilePresenter<>();
  }

  /**
   * Shortcut method for launching ProfileActivity.
   */
  public static void start(Context context) {
    Intent intent = new Intent(context, ProfileActivity.class);
    context.startActivity(intent);
  }

  /**
   * ButterKnife.bind must run before initViews, because refreshAll writes into the bound fields.
   * photoHelper state is restored only when the activity is being recreated.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_profile);
    ButterKnife.bind(this);

    initViews();

    if (savedInstanceState != null) {
      photoHelper.restoreState(savedInstanceState);
    }

    this.initThirdpartySdks();
    EventBus.getDefault().register(this);
  }

  private void initThirdpartySdks() {

    //初始化微博SDK配置
    weiboAuthInfo = WeiboHelper.createAuthInfo(this.getBaseContext());
    weiboSsoHandler = new SsoHandler(this, weiboAuthInfo);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);

    photoHelper.saveState(outState);
  }

  /**
   * Every launch made through this method, not just the camera one, is recorded in photoHelper
   * together with its request code.
   */
  @Override public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);

    // 记录启动的intent
    photoHelper.recordCaptureIntent(intent, null, requestCode);
  }

  private void initViews() {
    // setup title bar
    titleView.setText(R.string.user_profile);

    refreshAll();
  }

  /**
   * The session listener is registered after onCreate has filled every row, so later session
   * changes refresh single rows through onSharedPreferenceChanged; loadUserProfile then asks the
   * presenter for fresh data.
   */
  @Override protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);

    // register preferences change listeners
    UserSession.getInstance().registerListener(this);

    // request an update of the user profile
    ((UserProfilePresenter) getPresenter()).loadUserProfile(true, true);
  }

  /**
   * Uploads whatever avatarPath is still set on resume. The crop branch clears the path after its
   * own upload so it is not sent twice, and onAvatarItemClick clears it before a new pick.
   */
  @Override protected void onResume() {
    super.onResume();

    // upload the pending avatar
    if (avatarPath != null) ((UserProfilePresenter) getPresenter()).uploadAvatar(avatarPath);
  }

  /**
   * Removes the session and EventBus listeners registered in onPostCreate and onCreate, and drops
   * the QQ callback so later results are not routed to it.
   */
  @Override protected void onDestroy() {
    super.onDestroy();

    // unregister preferences change listeners
    UserSession.getInstance().unregisterListener(this);
    EventBus.getDefault().unregister(this);
    if (qqAuthListener != null){
      qqAuthListener = null;
    }
  }

  private void refreshAll() {
    UserSession session = UserSession.getInstance();
    refreshAvatar(session);
    refreshNickname(session);
    refreshGender(session);
    refreshBirthday(session);
    refreshMobile(session);
    refreshWechat(session);
    refreshQq(session);
    refreshWeibo(session);
  }

  private void refreshBirthday(UserSession session) {
    String birthday = session.getUserBirthday();

    if (TextUtils.isEmpty(birthday)) {
      birthday = getString(R.string.unset);
    }

    birthdayView.setText(birthday);
  }

  /**
   * setChecked runs before the listener is attached, so showing the stored gender on the first
   * call does not fire the change listener. refreshGender is reached only from refreshAll.
   */
  private void refreshGender(UserSession session) {
    boolean isMale = session.isNotFemale();

    genderView.setChecked(isMale);
    genderView.setOnCheckedChangeListener(new ProfileCheckedChangeListener(this));
  }

  private void refreshNickname(UserSession session) {
    String nickname = session.getUserNickname();

    if (TextUtils.isEmpty(nickname)) {
      nickname = getString(R.string.unset);
    }

    nicknameView.setText(nickname);
  }

  private void refreshAvatar(UserSession session) {
    String avatar = session.getUserAvatar();

    ImageHelper.loadAvatarImage(this, avatarView, avatar);
  }

  /**
   * The bound flag picks between the masked number and the unbound text; selected mirrors the same
   * flag so the item can style itself.
   */
  private void refreshMobile(UserSession session) {
    final String userMobile = session.getBindMobile();
    Logger.d("userMobile=" + userMobile);

    if (UserSession.getInstance().isBindMobile()) {
      bindMobileItem.setFunctionDesc(AppUtils.maskPhoneNumber(userMobile));
      bindMobileItem.setSelected(true);
    } else {
      bindMobileItem.setFunctionDesc(getString(R.string.unbind));
      bindMobileItem.setSelected(false);
    }
  }

  private void refreshWechat(UserSession session) {
    boolean isWeChatBound = session.isBindWechat();
    bindWechatItem.setFunctionDesc(
        isWeChatBound ? getString(R.string.had_bound) : getString(R.string.unbind));
    bindWechatItem.setSelected(isWeChatBound);
  }

  private void refreshQq(UserSession session) {
    boolean isBind = session.isBindQq();
    bindQQItem.setFunctionDesc(
         isBind ? getString(R.string.had_bound) : getString(R.string.unbind));
    bindQQItem.setSelected(isBind);
  }

  /**
   * 刷新微博绑定状态
   */
  private void refreshWeibo(UserSession session) {
    boolean isBind = session.isBindWeibo();
    bindWeiboItem.setFunctionDesc(
        isBind ? getString(R.string.had_bound) : getString(R.string.unbind));
    bindWeiboItem.setSelected(isBind);
  }

  /**
   * Clears any pending path first so an abandoned earlier crop is not uploaded by onResume.
   */
  @OnClick(R.id.avatarItem) public void onAvatarItemClick() {
    avatarPath = null;

    showAvatarChooser();
  }

  private void showAvatarChooser() {
    if (imageChooseDialog == null) {
      imageChooseDialog = ImageChooseDialog.create(this).setListener(this);
    }
    imageChooseDialog.show();
  }

  @Override public void onChooseFromAlbum() {
    imageChooseDialog.dismiss();

    PhotoPickerActivity.startSinglePick(this, PICK_PHOTO_REQUEST);
  }

  /**
   * Checks for a camera before building the intent. A failure to build or launch it shows one
   * error, a missing camera shows another, and in both cases no request is started.
   */
  @Override public void onChooseFromCamera() {
    imageChooseDialog.dismiss();
    boolean canGotoCamera = CameraChecker.isCameraAvailable(this.getBaseContext());
    if (canGotoCamera) {
      try {
        Intent intent = CameraIntentHelper.buildTakePhotoIntent(this);

        startActivityForResult(intent, TAKE_PHOTO_REQUEST);
      } catch (Exception e) {
        e.printStackTrace();
        showErrorRes(R.string.prompt_invoke_camera_failure);
      }
    } else {
      showErrorRes(R.string.prompt_open_camera_failure);
    }
  }

  /**
   * Crops to a square whose side is the smaller of DeviceInfo's screen width and long side: 1080
   * and 1920 give 1080, so setSize receives 1080 by 1080. The output is a new .jpg file from
   * CameraIntentHelper; if it cannot be created, the crop is never started.
   */
  private void cropAvatar(Uri sourceUri) {
    int maxWidth = Math.min(DeviceInfo.getScreenWidth(), DeviceInfo.getScreenLongSide());

    File output;
    try {
      output = CameraIntentHelper.createImageFile(getApplicationContext(), ".jpg");
    } catch (IOException e) {
      // No file for the cropped avatar, so there is nothing to upload.
      showErrorRes(R.string.prompt_submit_failure);
      return;
    }
    ImageCropRequest
        .create(sourceUri, Uri.fromFile(output))
        .setSize(maxWidth, maxWidth)
        .build()
        .start(this);
  }

  /**
   * Every result goes to the QQ and Weibo SDKs first, whatever the request code, so their auth
   * callbacks can fire. Code 10100 is treated as the QQ result and returns before the photo
   * branches; all other codes are acted on only with RESULT_OK. Album and camera results feed
   * cropAvatar, and the crop result sets avatarPath and uploads it at once when it names an
   * existing file.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Tencent.onActivityResultData(requestCode, resultCode, data, qqAuthListener);
    if (weiboSsoHandler != null){
      weiboSsoHandler.authorizeCallBack(requestCode,resultCode,data);
    }

    // QQ授权结果
    if (requestCode == 10100){
      //授权通过，设置账号信息
      if (resultCode == RESULT_OK){
        // Handed to Tencent with the same listener stored by bindQq; other result codes for this
        // request simply end here.
        Tencent.handleResultData(data,qqAuthListener);
      }
      return;
    }
    if (RESULT_OK == resultCode) {
      switch (requestCode) {
        case PICK_PHOTO_REQUEST:
          if (data != null && data.getData() != null) {
            Logger.d("data=" + data.getData());
            cropAvatar(data.getData());
          }
          break;
        case TAKE_PHOTO_REQUEST:
          // photoHelper supplies the intent recorded when the camera was launched.
          Uri uri = CameraIntentHelper.getCapturedPhotoUri(this, photoHelper, resultCode, data);

          if (uri != null) {
            cropAvatar(uri);
          }
          break;
        // 裁剪结果
        case ImageCropRequest.REQUEST_CROP:
          // The cropped file's uri is read from the extra named "output"; a null uri leaves
          // avatarPath unchanged.
          Uri croppedFile = data.getParcelableExtra("output");
          if (croppedFile != null) {
            avatarPath = croppedFile.getPath();
            // A path that fails the check stays in avatarPath, where onResume picks it up.
            if (isAvatarValid()) {
              // Cleared once sent, so onResume does not send it again.
              ((UserProfilePresenter) getPresenter()).uploadAvatar(avatarPath);
              avatarPath = null;
            }
          }
          break;
      }
    } else {
      Logger.w("resultCode=" + resultCode);
    }
  }

  /**
   * True only for a non-empty path naming an existing regular file; missing files and directories
   * fail.
   */
  private boolean isAvatarValid() {
    return !TextUtils.isEmpty(avatarPath) && new File(avatarPath).isFile();
  }

  @Override public void onAvatarUploaded() {
    Logger.d("onUserAvatarUpdateSuccess....");

    // The no-argument Handler posts to the calling thread's looper, so the avatar-success runnable
    // runs half a second later on that thread.
    new Handler().postDelayed(new AvatarUpdateSuccessRunnable(this), 500);
  }

  @OnClick(R.id.nicknameItem) public void onNicknameItemClick() {
    ModifyNicknameActivity.start(this);
  }

  /**
   * 修改生日
   */
  @OnClick(R.id.birthdayItem) public void onBirthdayItemClick() {
    // Starts from today and moves to the stored birthday when there is one. Calendar.MONTH is
    // zero-based, matching what DatePickerDialog expects, and setMaxDate keeps future dates
    // unselectable.
    final Calendar calendar = Calendar.getInstance();
    String birthday = UserSession.getInstance().getUserBirthday();
    if (!TextUtils.isEmpty(birthday)) {
      calendar.setTimeInMillis(DateUtils.parseDate(birthday));
    }
    birthdayPicker = new DatePickerDialog(this, new BirthdaySetListener(this),
        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    birthdayPicker.getDatePicker().setMaxDate(System.currentTimeMillis());
    birthdayPicker.show();
  }

  /**
   * 绑定手机号
   */
  @OnClick(R.id.bindMobileItem) public void onBindMobileItemClick() {
    // An already bound mobile needs confirmation first, with pendingBindType recording what the
    // confirm button must run; an unbound one goes straight to validation.
    if (UserSession.getInstance().isBindMobile()) {
      pendingBindType = BIND_MOBILE_REQUEST;
      showBindConfirm(getString(R.string.alert_bind_mobile),getString(R.string.continue_bind));
    }else {
      MobileValidateActivity.start(this);
    }
  }

  /**
   * Created once and reused; the title and right-button text are reset on every show because all
   * four bindings share this dialog.
   */
  private void showBindConfirm(String title,String buttonRightText) {
    if (commonAlertDialog == null) {
      commonAlertDialog = CommonAlertDialog.create(this).setListener(this);
    }
    commonAlertDialog.setRightButtonText(buttonRightText);
    commonAlertDialog.setTitle(title);
    commonAlertDialog.show();
  }

  @Override public void onLeftButtonClicked(CommonAlertDialog dialog) {
    dialog.dismiss();
  }

  /**
   * Dispatches on the pendingBindType set before the dialog was shown; a value matching none of
   * the four only closes the dialog. pendingBindType is not reset, so it holds until the next
   * bound-item click.
   */
  @Override public void onRightButtonClicked(CommonAlertDialog dialog, Object tag) {
    dialog.dismiss();
    if (pendingBindType == BIND_WECHAT_REQUEST) {
      WechatHelper.sendAuthRequest();
    }else if (pendingBindType == BIND_QQ_REQUEST){
      bindQq();
    }else if (pendingBindType == BIND_WEIBO_REQUEST){
      bindWeibo();
    }else if (pendingBindType == BIND_MOBILE_REQUEST){
      MobileValidateActivity.start(this);
    }
  }

  /**
   * 绑定微信
   */
  @OnClick(R.id.bindWechatItem) public void onBindWechatItemClick() {
    if (UserSession.getInstance().isBindWechat()){
      //显示提示对话框
      pendingBindType = BIND_WECHAT_REQUEST;
      showBindConfirm(getString(R.string.alert_bind_thirdpart_acounnt,getString(R.string.wechat)),
          getString(R.string.bind));
    }else {
      WechatHelper.sendAuthRequest();
    }
  }

  /**
   * EventBus delivers this on the main thread. Only a text state is used, and its message goes to
   * bindWechat; the loading view shown here is hidden by onThirdpartyAccountBindEvent.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onWechatAuthResultReceived(PageState pageState) {
    if (pageState.isText()) {
      showLoading();
      ((UserProfilePresenter) getPresenter()).bindWechat(pageState.message);
    }
  }

  /**
   * 绑定qq
   */
  @OnClick(R.id.bindQQItem) public void onBindQQItemClick() {
    if (UserSession.getInstance().isBindQq()){
      //显示提示对话框
      pendingBindType = BIND_QQ_REQUEST;
      showBindConfirm(getString(R.string.alert_bind_thirdpart_acounnt,getString(R.string.QQ)),
          getString(R.string.bind));
    }else {
      bindQq();
    }
  }

  private void bindQq(){
    showLoading();
    // The listener is stored in qqAuthListener during the login call so onActivityResult can hand
    // the QQ result to the same instance.
    QqLogin.login(this,qqAuthListener = new QqLoginListener(this));

  }

  /**
   * Package-private, so other classes in this package can call it; the listener it builds keeps
   * openId for the binding.
   */
  void loadQqUserInfo(String openId){
    QqLogin.fetchUserInfo(this,new QqBindListener(this,openId));

  }

  /**
   * 绑定微博
   */
  @OnClick(R.id.bindWeiboItem) public void onBindWeiboItemClick() {
    if (UserSession.getInstance().isBindWeibo()){
      //显示提示对话框
      pendingBindType = BIND_WEIBO_REQUEST;
      showBindConfirm(getString(R.string.alert_bind_thirdpart_acounnt,getString(R.string.weibo)),
          getString(R.string.bind));
    }else {
      bindWeibo();
    }
  }

  private void bindWeibo(){
     showLoading();
    // Needs the weiboSsoHandler built in onCreate; the SDK result comes back through
    // authorizeCallBack in onActivityResult.
    weiboSsoHandler.authorize(new WeiboBindListener(this));
  }

  /**
   * Maps each session key to the single row it affects. Both mobile keys refresh the mobile row,
   * and keys not listed here change nothing.
   */
  @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    UserSession session = UserSession.getInstance();

    if (TextUtils.equals(key, "user_avatar")) {
      refreshAvatar(session);
    } else if (TextUtils.equals(key, "user_nickname")) {
      refreshNickname(session);
    } else if (TextUtils.equals(key, "user_birthday")) {
      refreshBirthday(session);
    } else if (TextUtils.equals(key, "bind_mobile")
        || TextUtils.equals(key, "is_bind_mobile")) {
      refreshMobile(session);
    } else if (TextUtils.equals(key, "is_bind_qq")) {
      refreshQq(session);
    } else if (TextUtils.equals(key, "is_bind_wechat")) {
      refreshWechat(session);
    }else if (TextUtils.equals(key, "is_bind_weibo")) {
      refreshWeibo(session);
    }
  }

  /**
   * Ends the loading state started by a binding attempt and redraws the three third-party rows
   * from the session the event carries, not from UserSession.getInstance().
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onThirdpartyAccountBindEvent(ThirdpartyBindEvent event){
    hideLoading();
    // 刷新第三方账号绑定状态
    this.refreshWechat(event.getSession());
    this.refreshQq(event.getSession());
    this.refreshWeibo(event.getSession());
  }
}
