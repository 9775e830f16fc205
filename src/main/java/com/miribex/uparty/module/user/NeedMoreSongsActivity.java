/*
 * A form that sends a song request, made of a song name and a singer, through a
 * UserProfilePresenter and closes when the presenter reports it submitted. `setupViews` makes both
 * inputs plain text and attaches a text watcher to each. `onSubmitClick` fills in a default singer
 * before calling the presenter.
 */
package com.miribex.uparty.module.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.LabelInputEdit;

public class NeedMoreSongsActivity extends BaseMvpActivity<OnFeedbackSubmittedListener, UserProfilePresenter<OnFeedbackSubmittedListener>> implements OnFeedbackSubmittedListener {
    public static final int SONG_REQUEST_LIMIT = 60;

    @NonNull
    @Override
    public UserProfilePresenter<OnFeedbackSubmittedListener> createPresenter() {
        return new UserProfilePresenter<>();
    }

    @Bind(R.id.titleView)
    TextView titleView;
    @Bind(R.id.songNameView)
    LabelInputEdit songNameView;
    @Bind(R.id.singerView)
    LabelInputEdit singerView;
    @Bind(R.id.submitButton)
    Button submitButton;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NeedMoreSongsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_need_more_songs);
        ButterKnife.bind(this);
        setupViews();
    }

    private void setupViews() {
        titleView.setText(R.string.need_more_songs);
        // Forces plain text input on both fields.
        songNameView.getInputText().setInputType(InputType.TYPE_CLASS_TEXT);
        singerView.getInputText().setInputType(InputType.TYPE_CLASS_TEXT);
        singerView.getInputText().addTextChangedListener(new SingerTextWatcher(this));
        songNameView.getInputText().addTextChangedListener(new SongNameTextWatcher(this));
    }

    @OnClick(R.id.submitButton)
    public void onSubmitClick() {
        String songName = songNameView.getText().toString();
        String singer = singerView.getText().toString();
        // Only the singer gets a fixed default name when empty; the song name is sent as entered,
        // including empty.
        if (StringUtils.isEmpty((CharSequence) singer)) {
            singer = "佚名";
        }
        getPresenter().submitFeedback(songName, singer);
    }

    @Override
    public void onFeedbackSubmitted() {
        finish();
    }
}
