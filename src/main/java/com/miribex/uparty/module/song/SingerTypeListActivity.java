/*
 * Lists singer types and opens the singers of a type when one is tapped. onCreate sets up a
 * single-page list with pull-to-refresh and load-more turned off. onPostCreate asks the presenter
 * for the types. The results come back through showSingerTypes or showEmpty, which fill the
 * adapter and attach it to the list. A row tap reaches onSingerTypeClick, which passes the type's
 * name on to SearchSingerListActivity.
 */
package com.miribex.uparty.module.song;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miribex.model.table.SingerType;
import com.miribex.uparty.R;
import com.miribex.uparty.module.song.action.SongSearchPresenter;
import com.miribex.uparty.module.song.adapter.SingerTypeListAdapter;
import com.miribex.uparty.module.song.view.SingerTypeView;
import com.miribex.uparty.util.StringUtils;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

/**
 * 歌手分类列表，点击分类进入该分类的歌手列表。
 */
public class SingerTypeListActivity extends BaseSongAboutListActivity
        implements SingerTypeView, SingerTypeListAdapter.SingerTypeClickListener {
    /**
     * Not given an adapter until the first result or empty notice arrives.
     */
    private VerticalRecyclerView searchList;
    private SingerTypeListAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SingerTypeListActivity.class));
    }

    /**
     * The presenter is typed for SingerTypeView, and this activity casts it back to
     * SongSearchPresenter to call its loading methods.
     */
    @NonNull @Override public SongSearchPresenter<SingerTypeView> newPresenter() {
        return new SongSearchPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_about_list);
        ((TextView) findViewById(R.id.titleView)).setText("歌手分类");
        searchList = (VerticalRecyclerView) findViewById(R.id.searchList);
        searchList.setLayoutManager(new LinearLayoutManager(this));
        // Refreshing and paging are both off, since the types come from one load.
        searchList.setPullRefreshEnabled(false);
        searchList.setLoadingMoreEnabled(false);
        // The click listener is set here, before the adapter is attached, so rows are clickable
        // from their first display.
        adapter = new SingerTypeListAdapter(Glide.with(this));
        adapter.setSingerTypeClickListener(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Loading is requested only after onCreate has built the list and adapter that the results
        // are written into.
        super.onPostCreate(savedInstanceState);
        ((SongSearchPresenter) getPresenter()).loadSingerTypes();
    }

    @Override
    public void showSingerTypes(List<SingerType> types) {
        // Attached on the first result, as the adapter has no row type for "nothing yet". No
        // types shows the adapter's empty row.
        if (StringUtils.isEmpty(types)) {
            adapter.setSingers(null);
        } else {
            adapter.setSingerTypes(types);
        }
        searchList.setAdapter(adapter);
    }

    @Override
    public void showEmpty() {
        // Routes the no-data case through the same path as a null list.
        showSingerTypes(null);
    }

    @Override
    public void onSingerTypeClick(SingerType singerType) {
        // Only the type's name is passed on; the rest of the SingerType stays here.
        SearchSingerListActivity.startWithTypeName(this, singerType.typeName);
    }
}
