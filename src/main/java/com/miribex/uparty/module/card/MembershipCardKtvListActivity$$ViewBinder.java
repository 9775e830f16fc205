/*
 * Binds the four views of the KTV list screen to the target activity and gives locationView a
 * click listener built from this binder and the target. unbind nulls all four fields but leaves
 * the listener on locationView.
 */
package com.miribex.uparty.module.card;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.miribex.uparty.R;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

public class MembershipCardKtvListActivity$$ViewBinder<T extends MembershipCardKtvListActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.titleView, "field 'titleView'");
        // locationView is both stored and given a listener, so its description names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.locationView, "field 'locationView' and method 'onLocationViewClick'");
        target.locationView = finder.castView(view, R.id.locationView, "field 'locationView'");
        view.setOnClickListener(new KtvLocationClickListener(this, target));
        // The ktvCountView id fills the field named ktvAmountView; the id and field names differ,
        // and both must stay matched with the layout and the activity.
        view = finder.findRequiredView(source, R.id.ktvCountView, "field 'ktvAmountView'");
        target.ktvAmountView = finder.castView(view, R.id.ktvCountView, "field 'ktvAmountView'");
        view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
        target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    }

    @Override
    public void unbind(T target)
    {
        target.titleView = null;
        target.locationView = null;
        target.ktvAmountView = null;
        target.listView = null;
    }

}
