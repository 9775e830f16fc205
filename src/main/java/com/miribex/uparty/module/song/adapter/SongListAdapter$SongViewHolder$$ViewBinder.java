/*
 * Binds every view of a song row into SongViewHolder and attaches debounced clicks for four action
 * buttons: sing, stick, photo show and enshrine. Each lookup uses findRequiredView, so the song
 * layout must contain all thirteen ids, or binding fails with a description naming the field or
 * method. Fields typed as Button, TextView or LinearLayout go through castView; plain View fields
 * are assigned directly. unbind nulls the thirteen fields but leaves the listeners attached to the
 * views.
 */
package com.miribex.uparty.module.song.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miribex.uparty.R;

public class SongListAdapter$SongViewHolder$$ViewBinder<T extends SongListAdapter.SongViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each setOnClickListener call applies to the
        // view found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.dividerTop, "field 'dividerTop'");
        target.dividerTop = view;
        view = finder.findRequiredView(source, R.id.songNameView, "field 'songNameView'");
        target.songNameView = finder.castView(view, R.id.songNameView, "field 'songNameView'");
        view = finder.findRequiredView(source, R.id.singerView, "field 'singerView'");
        target.singerView = finder.castView(view, R.id.singerView, "field 'singerView'");
        // singButton is kept as a plain View. Its click goes to onSingClick, which chooses between
        // add and cancel based on songNameLayout's selected state.
        view = finder.findRequiredView(source, R.id.singButton, "field 'singButton' and method 'onSingClick'");
        target.singButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSingClick();
            }
        });
        view = finder.findRequiredView(source, R.id.singButtonText, "field 'singButtonText'");
        target.singButtonText = finder.castView(view, R.id.singButtonText, "field 'singButtonText'");
        // stickButton must really be a Button; otherwise castView reports the wrong type using the
        // field description.
        view = finder.findRequiredView(source, R.id.stickButton, "field 'stickButton' and method 'onStickClick'");
        target.stickButton = finder.castView(view, R.id.stickButton, "field 'stickButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onStickClick();
            }
        });
        view = finder.findRequiredView(source, R.id.imageFlag, "field 'imageFlag'");
        target.imageFlag = view;
        view = finder.findRequiredView(source, R.id.photoShowButton, "field 'photoShowButton' and method 'onPhotoShowClick'");
        target.photoShowButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPhotoShowClick();
            }
        });
        // enshrineButton is cast to Button to match the holder field, whose text bindSong switches
        // between enshrine and cancel.
        view = finder.findRequiredView(source, R.id.enshrineButton, "field 'enshrineButton' and method 'onEnshrineClick'");
        target.enshrineButton = finder.castView(view, R.id.enshrineButton, "field 'enshrineButton'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEnshrineClick();
            }
        });
        view = finder.findRequiredView(source, R.id.operateLayout, "field 'operateLayout'");
        target.operateLayout = finder.castView(view, R.id.operateLayout, "field 'operateLayout'");
        view = finder.findRequiredView(source, R.id.dividerBottom, "field 'dividerBottom'");
        target.dividerBottom = view;
        view = finder.findRequiredView(source, R.id.songNameLayout, "field 'songNameLayout'");
        target.songNameLayout = view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = view;
    }

    /**
     * Only the field references are cleared; the four click listeners remain on their views and
     * still hold target.
     */
    @Override
    public void unbind(T target) {
        target.dividerTop = null;
        target.songNameView = null;
        target.singerView = null;
        target.singButton = null;
        target.singButtonText = null;
        target.stickButton = null;
        target.imageFlag = null;
        target.photoShowButton = null;
        target.enshrineButton = null;
        target.operateLayout = null;
        target.dividerBottom = null;
        target.songNameLayout = null;
        target.divider = null;
    }
}
