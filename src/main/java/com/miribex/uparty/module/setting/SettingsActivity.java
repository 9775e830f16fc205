/*
 * Settings screen on the MVP base. onCreate inflates activity_settings, binds views through the
 * generated binder, then measures the cache on an IO thread and shows the size on the main thread
 * through action objects that hold this activity. Cache cleaning follows the same IO-to-main path
 * with CleanCacheEmitter. Feedback is checked in a dialog before OpinionPresenter submits it, and
 * the presenter calls onSubmitSuccess to close that dialog. feedbackDialog is the state shared
 * between the click handler and that callback.
 */
package com.miribex.uparty.module.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.auth.LoginActivity;
import com.miribex.uparty.util.AppUtils;
import com.miribex.uparty.widgets.FunctionItemView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置: clean the image cache, send an opinion, rate the app, about, and change account.
 */
public class SettingsActivity extends BaseMvpActivity<FeedbackView, OpinionPresenter<FeedbackView>>
        implements FeedbackView {

    /**
     * These fields are not private because the binder in the same package assigns them directly.
     * They stay null until ButterKnife.bind runs.
     */
    @Bind(R.id.titleView) TextView titleView;
    @Bind(R.id.cleanCacheView) FunctionItemView cleanCacheView;

    /**
     * Holds the most recently shown feedback dialog. Each click on the feedback item replaces it,
     * so onSubmitSuccess closes only the latest one.
     */
    private AlertDialog feedbackDialog;

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

    /**
     * The presenter is typed to FeedbackView, which this activity implements, so the activity can
     * act as its view.
     */
    @NonNull @Override public OpinionPresenter<FeedbackView> createPresenter() {
        return new OpinionPresenter<>();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before bind, because the binder looks up the ids in the
        // inflated layout.
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        titleView.setText(R.string.settings);

        // The cache is measured off the main thread; the size shows in the clean-cache item.
        Observable.create(new CacheSizeEmitter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanCacheDescAction(this), new CleanCacheErrorAction(this));
    }

    @OnClick(R.id.cleanCacheView) public void onCleanCacheItemClick() {
        // The loader is shown on the main thread before work starts. The clean step runs on IO,
        // and its result or error comes back on the main thread. Errors go to the same error
        // action that the first size measurement uses.
        showLoading();
        Observable.create(new CleanCacheEmitter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanCacheResultAction(this), new CleanCacheErrorAction(this));
    }

    /**
     * Asks for the opinion and a contact in one dialog; the opinion must not be empty.
     */
    @OnClick(R.id.feedbackItem) public void onFeedbackItemClick() {
        // The form is built in code: a vertical layout with the opinion field, at least three
        // lines tall, above the contact field.
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText contentView = new EditText(this);
        contentView.setHint(R.string.hint_feedback_content);
        contentView.setMinLines(3);
        final EditText contactView = new EditText(this);
        contactView.setHint(R.string.hint_feedback_contact);
        form.addView(contentView);
        form.addView(contactView);
        // show() returns the dialog, which is kept so that it can be closed later. The cancel
        // button has a null listener, so it only closes the dialog.
        feedbackDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.feedback)
                .setView(form)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.submit, null)
                .show();
        // Set after show, so an empty opinion keeps the dialog open.
        feedbackDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        // Trimming makes an opinion of spaces count as empty; for example, "   "
                        // trims to length 0 and shows the error. The contact may be left empty.
                        if (contentView.getText().toString().trim().length() == 0) {
                            showErrorRes(R.string.prompt_feedback_content_empty);
                        } else {
                            // The untrimmed texts are sent, and the dialog stays open until the
                            // presenter calls onSubmitSuccess.
                            getPresenter().submitOpinion(contentView.getText(), contactView.getText());
                        }
                    }
                });
    }

    @Override public void onSubmitSuccess() {
        // The null check covers a call that arrives before any feedback dialog has been created.
        if (feedbackDialog != null) {
            feedbackDialog.dismiss();
        }
    }

    /**
     * Opens the app's page in an installed market.
     */
    @OnClick(R.id.gradeAppItem) public void onGradeAppItemClick() {
        // The market URI is built from this app's package name.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
        // resolveActivity returns null when no installed app handles the URI. Calling
        // startActivity with such an intent would throw ActivityNotFoundException.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            showErrorRes(R.string.prompt_no_app_market);
        }
    }

    @OnClick(R.id.aboutItem) public void onAboutItemClick() {
        // The version name fills the about_version format string.
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_version, AppUtils.getVersionName()))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Signs in as another user; a successful sign-in returns to the main screen.
     */
    @OnClick(R.id.changeAccountButton) public void onChangeAccountButtonClick() {
        LoginActivity.startFinishingToMain(this);
        // finish removes settings, so it is not left in the back stack behind the login screen.
        finish();
    }
}
