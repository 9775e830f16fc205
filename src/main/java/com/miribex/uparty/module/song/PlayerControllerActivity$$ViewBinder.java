/*
 * Connects PlayerControllerActivity's nineteen view fields to views found in the given source, and
 * attaches click listeners to nine control views. Each lookup goes through ButterKnife's Finder:
 * findRequiredView locates the view by id and castView converts it to the field's type. The quoted
 * text names the field, and for clickable views the handler method, in the error raised when a
 * view is missing or of another type. bind must run after the layout is inflated, and unbind
 * clears every field.
 */
package com.miribex.uparty.module.song;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.CircleImageView;

public class PlayerControllerActivity$$ViewBinder<T extends PlayerControllerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each clickable view, so one lookup serves both the field assignment and the
        // listener.
        View view;
        // The outer cast fixes castView's generic result to the declared field type.
        target.songNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.songNameView, "field 'songNameView'"), R.id.songNameView, "field 'songNameView'");
        target.avatarView = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.avatarView, "field 'avatarView'"), R.id.avatarView, "field 'avatarView'");
        target.singerView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.singerView, "field 'singerView'"), R.id.singerView, "field 'singerView'");
        target.nextSongNameView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.nextSongNameView, "field 'nextSongNameView'"), R.id.nextSongNameView, "field 'nextSongNameView'");
        // A clickable view is looked up once, cast into its field, then given a listener built
        // from this binder and the target activity.
        view = (View) finder.findRequiredView(source, R.id.singAgainView, "field 'singAgainView' and method 'onSingAgainClick'");
        target.singAgainView = (TextView) finder.castView(view, R.id.singAgainView, "field 'singAgainView'");
        view.setOnClickListener(new PlayerSingAgainClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.playStopView, "field 'playStopView' and method 'onPlayStopClick'");
        target.playStopView = (TextView) finder.castView(view, R.id.playStopView, "field 'playStopView'");
        view.setOnClickListener(new PlayerPlayStopClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.singModeView, "field 'singModeView' and method 'onSingModeClick'");
        target.singModeView = (TextView) finder.castView(view, R.id.singModeView, "field 'singModeView'");
        view.setOnClickListener(new PlayerSingModeClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.skipSongView, "field 'skipSongView' and method 'onSkipSongClick'");
        target.skipSongView = (TextView) finder.castView(view, R.id.skipSongView, "field 'skipSongView'");
        view.setOnClickListener(new PlayerSkipSongClickListener(this, target));
        // Microphone and song volume each have a down and an up control wired to separate listener
        // classes; the level image between them is bound without one.
        view = (View) finder.findRequiredView(source, R.id.reduceMicrophoneVolumeView, "field 'reduceMicrophoneVolumeView' and method 'onReduceMicrophoneVolumeClick'");
        target.reduceMicrophoneVolumeView = (ImageView) finder.castView(view, R.id.reduceMicrophoneVolumeView, "field 'reduceMicrophoneVolumeView'");
        view.setOnClickListener(new PlayerMicVolumeDownClickListener(this, target));
        // A display-only level image, bound as a plain field.
        target.microphoneVolume = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.microphoneVolume, "field 'microphoneVolume'"), R.id.microphoneVolume, "field 'microphoneVolume'");
        view = (View) finder.findRequiredView(source, R.id.addMicrophoneVolumeView, "field 'addMicrophoneVolumeView' and method 'onAddMicrophoneVolumeClick'");
        target.addMicrophoneVolumeView = (ImageView) finder.castView(view, R.id.addMicrophoneVolumeView, "field 'addMicrophoneVolumeView'");
        view.setOnClickListener(new PlayerMicVolumeUpClickListener(this, target));
        view = (View) finder.findRequiredView(source, R.id.addSongVolumeView, "field 'addSongVolumeView' and method 'onAddSongVolumeClick'");
        target.addSongVolumeView = (ImageView) finder.castView(view, R.id.addSongVolumeView, "field 'addSongVolumeView'");
        view.setOnClickListener(new PlayerSongVolumeUpClickListener(this, target));
        target.songVolume = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.songVolume, "field 'songVolume'"), R.id.songVolume, "field 'songVolume'");
        view = (View) finder.findRequiredView(source, R.id.reduceSongVolumeView, "field 'reduceSongVolumeView' and method 'onReduceSongVolumeClick'");
        target.reduceSongVolumeView = (ImageView) finder.castView(view, R.id.reduceSongVolumeView, "field 'reduceSongVolumeView'");
        view.setOnClickListener(new PlayerSongVolumeDownClickListener(this, target));
        // callWaiterView is the last clickable view; the four bindings after it are plain fields
        // with no listener.
        view = (View) finder.findRequiredView(source, R.id.callWaiterView, "field 'callWaiterView' and method 'onCallWaiterClick'");
        target.callWaiterView = (TextView) finder.castView(view, R.id.callWaiterView, "field 'callWaiterView'");
        view.setOnClickListener(new PlayerCallWaiterClickListener(this, target));
        target.closeButton = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.closeButton, "field 'closeButton'"), R.id.closeButton, "field 'closeButton'");
        target.songNameLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.songNameLayout, "field 'songNameLayout'"), R.id.songNameLayout, "field 'songNameLayout'");
        target.singerLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.singerLayout, "field 'singerLayout'"), R.id.singerLayout, "field 'singerLayout'");
        target.imageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imageView, "field 'imageView'"), R.id.imageView, "field 'imageView'");
    }

    @Override
    public void unbind(T target) {
        // Clears each of the nineteen fields bound above. The listeners set in bind stay on the
        // views; only the activity's references are dropped.
        target.songNameView = null;
        target.avatarView = null;
        target.singerView = null;
        target.nextSongNameView = null;
        target.singAgainView = null;
        target.playStopView = null;
        target.singModeView = null;
        target.skipSongView = null;
        target.reduceMicrophoneVolumeView = null;
        target.microphoneVolume = null;
        target.addMicrophoneVolumeView = null;
        target.addSongVolumeView = null;
        target.songVolume = null;
        target.reduceSongVolumeView = null;
        target.callWaiterView = null;
        target.closeButton = null;
        target.songNameLayout = null;
        target.singerLayout = null;
        target.imageView = null;
    }
}
