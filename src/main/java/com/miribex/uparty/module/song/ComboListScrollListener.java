/*
 * Scroll listener for the combo list that keeps a running vertical offset on the activity and
 * switches the title bar between a titled, drawn style and a transparent, untitled one.
 */
package com.miribex.uparty.module.song;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.miribex.uparty.R;
import com.miribex.uparty.util.DeviceInfo;

class ComboListScrollListener extends RecyclerView.OnScrollListener{
final KtvComboListActivity activity;
ComboListScrollListener(KtvComboListActivity activity) {
this.activity = activity;
}

@Override
public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // The offset is a plain sum of dy, so it stays correct only if it starts at zero and every
    // scroll event reaches here.
    activity.selectedPosition += dy;
    // Show the title once the 200dp header has scrolled under the title bar
    if (activity.selectedPosition > DeviceInfo.dpToPx(200.0F) - activity.titleBar.getHeight()) {
        // Example: a 400px header and a 96px bar make the cut-off 304; at exactly 304 the else
        // branch still hides the title.
        activity.titleView.setVisibility(View.VISIBLE);
        activity.titleBar.setBackgroundResource(R.drawable.bg_title_bar);
    } else {
        activity.titleView.setVisibility(View.GONE);
        activity.titleBar.setBackgroundResource(android.R.color.transparent);
    }
}
}
