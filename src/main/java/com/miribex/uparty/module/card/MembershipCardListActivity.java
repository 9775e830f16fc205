/*
 * Shows the bound cards in a vertical list and sends the bind button to the store list. onCreate
 * sets up the views, onPostCreate asks the presenter to load, and the presenter's subscriber
 * answers through showMembershipCards. Because start uses CLEAR_TOP with SINGLE_TOP, a returning
 * user usually reaches onNewIntent instead of onCreate, so the load is repeated there.
 */
package com.miribex.uparty.module.card;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.miribex.model.table.MembershipCard;
import com.miribex.uparty.R;
import com.miribex.uparty.base.BaseMvpActivity;
import com.miribex.uparty.module.card.membership.MembershipCardPresenter;
import com.miribex.uparty.module.card.view.MembershipCardListView;
import com.miribex.uparty.widgets.pulltorefresh.VerticalRecyclerView;

import java.util.List;

/**
 * Lists the membership cards the user has bound. Binding another starts from the store list.
 */
public class MembershipCardListActivity
        extends BaseMvpActivity<MembershipCardListView, MembershipCardPresenter<MembershipCardListView>>
        implements MembershipCardListView, View.OnClickListener
{
    private VerticalRecyclerView listView;

    /**
     * An instance already in the task is brought back, closing the bind screens above it, and
     * reloads there.
     */
    public static void start(Context context)
    {
        context.startActivity(new Intent(context, MembershipCardListActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    @NonNull
    @Override
    public MembershipCardPresenter<MembershipCardListView> createPresenter()
    {
        return new MembershipCardPresenter<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_card_list);
        ((TextView) findViewById(R.id.titleView)).setText(R.string.my_membership_cards);
        findViewById(R.id.operateButton).setOnClickListener(this);
        listView = (VerticalRecyclerView) findViewById(R.id.listView);
        listView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh and load-more are both off, since the cards come back in one request
        // with no paging, and reloads come only from onPostCreate and onNewIntent.
        listView.setPullRefreshEnabled(false);
        listView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        // The load starts here, after onCreate has created listView, so showMembershipCards always
        // has a list to fill.
        getPresenter().loadMembershipCards();
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // With SINGLE_TOP the existing instance receives the intent here and is not recreated, so
        // this is the reload path when coming back from the bind screens.
        getPresenter().loadMembershipCards();
    }

    @Override
    public void showMembershipCards(List<MembershipCard> cards)
    {
        // A fresh adapter on every reply makes the list show exactly the latest cards; an empty
        // list is left to the adapter's empty holder.
        listView.setAdapter(new MembershipCardListAdapter(cards));
    }

    /**
     * The bind button: choose the store whose card to bind.
     */
    @Override
    public void onClick(View v)
    {
        MembershipCardKtvListActivity.start(this);
    }
}
