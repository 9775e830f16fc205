/*
 * Presenter for user-profile screens that sends profile changes, avatar uploads and song feedback
 * to the backend services. Requests run on the io scheduler, and results reach the subscriber
 * classes in this package on the main thread. Each public method first calls checkNetworkAndNotify
 * and does nothing when it returns true. Each request uses the user id from UserSession, and its
 * Subscription goes into the inherited subscriptions collection. Field edits wrap the value in a
 * ProfileUpdate and share one submit path.
 */
package com.miribex.uparty.module.user;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import com.miribex.model.entity.ProfileUpdate;
import com.miribex.model.entity.SongEntry;
import com.miribex.uparty.R;
import com.miribex.uparty.api.ServiceFactory;
import com.miribex.uparty.base.BaseView;
import com.miribex.uparty.cache.UserSession;
import com.miribex.uparty.module.auth.AuthPresenter;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 用户基础Presenter
 */
public class UserProfilePresenter<V extends BaseView> extends AuthPresenter<V> {

    /**
     * The four field setters differ only in which ProfileUpdate factory builds the change.
     */
    public void updateNickname(String nickname) {
        if (!this.checkNetworkAndNotify()) {
            this.submitUserField(ProfileUpdate.ofNickname(nickname));
        }
    }

    public void completeNickname(String nickname) {
        if (!this.checkNetworkAndNotify()) {
            this.submitUserField(ProfileUpdate.ofCompletedNickname(nickname));
        }
    }

    public void updateGender(boolean gender) {
        if (!this.checkNetworkAndNotify()) {
            this.submitUserField(ProfileUpdate.ofGender(gender));
        }
    }

    public void updateBirthday(String birthday) {
        if (!this.checkNetworkAndNotify()) {
            this.submitUserField(ProfileUpdate.ofBirthday(birthday));
        }
    }

    // Modifies the field, then reloads the user profile before notifying the view
    private void submitUserField(ProfileUpdate modifyEntity) {
        // The id is read once and used for both the change and the reload in flatMap.
        int userId = UserSession.getInstance().getUserId();
        Subscription subscription = ServiceFactory.getUserService().modifyUserField(userId, modifyEntity)
                .flatMap(new UserProfileFetchFunc(this, userId))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ModifyUserFieldSubscriber(this, this, modifyEntity));
        subscriptions.add(subscription);
    }

    public void uploadAvatar(String imagePath) {
        if (!this.checkNetworkAndNotify()) {
            // Shown here and hidden by AvatarUploadSubscriber once the reply arrives.
            this.getView().showLoadingRes(R.string.uploading);
            File file = new File(imagePath);
            int userId = UserSession.getInstance().getUserId();
            // The file at imagePath is sent as a multipart part named avatarFile, carrying its own
            // file name.
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("avatarFile", file.getName(), requestFile);
            Subscription subscription = ServiceFactory.getUploadService().updateAvatar(userId, body)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AvatarUploadSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }

    public void submitFeedback(String songName, String singer) {
        if (!this.checkNetworkAndNotify()) {
            int userId = UserSession.getInstance().getUserId();
            // NeedMoreSongFeedbackSubscriber hides this loading prompt when the stream completes.
            this.getView().showLoading();
            // The song name and singer are sent together as one SongEntry.
            Subscription subscription = ServiceFactory.getKtvService().needMoreSongFeedback(userId, new SongEntry(songName, singer))
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new NeedMoreSongFeedbackSubscriber(this, this));
            subscriptions.add(subscription);
        }
    }
}
