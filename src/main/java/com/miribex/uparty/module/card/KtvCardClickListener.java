package com.miribex.uparty.module.card;

import android.view.View;

import com.miribex.model.entity.Store;

/**
 * Passes a tap on one store row to the adapter's listener, which is read at click time.
 */
class KtvCardClickListener implements View.OnClickListener
{
    final MembershipCardKtvListAdapter adapter;
    final Store store;

    KtvCardClickListener(MembershipCardKtvListAdapter adapter, Store store)
    {
        this.adapter = adapter;
        this.store = store;
    }

    @Override
    public void onClick(View v)
    {
        if (adapter.listener != null)
            adapter.listener.onKtvSelected(store);
    }
}
