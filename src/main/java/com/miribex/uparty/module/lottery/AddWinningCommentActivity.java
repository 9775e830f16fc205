/*
 * Screen for writing a comment on a lottery win. The record arrives as JSON in the launch intent
 * or is restored from saved state after recreation, and its goods name and image are shown.
 * Submitting passes the record id and the typed text to LotteryPresenter. The screen closes when
 * the presenter reports completion through onRefreshComplete.
 */
package com.miribex.uparty.module.lottery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.model.JsonUtils;
import com.miribex.model.entity.WinRecord;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.util.ImageHelper;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.LabelInputEdit;
import com.miribex.uparty.widgets.RoundedImageView;

public class AddWinningCommentActivity extends BaseMvpActivity<LotteryRefreshable, LotteryPresenter<LotteryRefreshable>> implements LotteryRefreshable {
  /**
   * These keys name both the intent extras and the saved-state entries, so one name serves either
   * source.
   */
  private static final String EXTRA_LOTTERY_WINNING = "extra_lottery_winning";
  private static final String EXTRA_GOODS_IMAGE = "extra_goods_image";
  private static final String EXTRA_COMMENT = "extra_comment";

  private WinRecord winning;
  private String goodsImage;
  @Bind(R.id.imageView)
  RoundedImageView imageView;
  @Bind(R.id.nameView)
  TextView nameView;
  @Bind(R.id.commentView)
  LabelInputEdit commentView;
  @Bind(R.id.textCountView)
  TextView textCountView;
  @Bind(R.id.operateButton)
  Button operateButton;

  /**
   * The record travels as JSON, its goods image as its own extra.
   */
  public static void launch(Context context, WinRecord winning) {
    context.startActivity(new Intent(context, AddWinningCommentActivity.class)
      .putExtra(EXTRA_LOTTERY_WINNING, JsonUtils.toJson(winning))
      .putExtra(EXTRA_GOODS_IMAGE, winning.goodsImage));
  }

  @NonNull
  @Override
  public LotteryPresenter<LotteryRefreshable> createPresenter() {
    return new LotteryPresenter<>();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_winning_comment);
    // Views must be bound here, after the layout is set and before initCommentInput, which reads
    // commentView.
    ButterKnife.bind(this);

    initCommentInput();
  }

  private void initCommentInput() {
    commentView.getInputText()
      .addTextChangedListener(new CommentTextWatcher(this));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The record is saved only once it has been parsed; the goods image and the typed comment are
    // saved unconditionally.
    if (winning != null) {
      outState.putString(EXTRA_LOTTERY_WINNING, JsonUtils.toJson(winning));
    }
    outState.putString(EXTRA_GOODS_IMAGE, goodsImage);
    outState.putString(EXTRA_COMMENT, commentView.getText()
      .toString());

  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    String winningJson = getIntent().getStringExtra(EXTRA_LOTTERY_WINNING);
    goodsImage = getIntent().getStringExtra(EXTRA_GOODS_IMAGE);
    // Saved state takes precedence over the intent, and the comment is restored after onCreate has
    // attached the text watcher, so the watcher sees the restored text.
    if (savedInstanceState != null) {
      // If the bundle has no record entry, winningJson becomes null and no record is parsed.
      winningJson = savedInstanceState.getString(EXTRA_LOTTERY_WINNING);
      goodsImage = savedInstanceState.getString(EXTRA_GOODS_IMAGE);
      commentView.setText(savedInstanceState.getString(EXTRA_COMMENT));
    }

    if (StringUtils.isNotEmpty(winningJson)) {
      winning = JsonUtils.fromJson(winningJson, WinRecord.class);
    }
    showWinningInfo();
  }

  private void showWinningInfo() {
    if (winning != null) {
      nameView.setText(winning.goodsName);
      // The image comes from the goodsImage field, which is filled from its own extra rather than
      // from the parsed record.
      ImageHelper.loadGoodsImage((Context) this, (ImageView) imageView, goodsImage);
    }
  }

  @OnClick(R.id.operateButton)
  public void onSubmitCommentClick() {
    String comment = commentView.getText()
      .toString();
    getPresenter().submitWinningComment(winning.recordId, comment);
  }

  @Override
  public void onRefreshComplete() {
    finish();
  }
}
