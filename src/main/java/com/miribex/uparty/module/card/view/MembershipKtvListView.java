package com.miribex.uparty.module.card.view;

import com.miribex.model.entity.Store;
import com.miribex.uparty.base.BaseView;

import java.util.List;

/**
 * Shows a page of the stores whose membership card can be bound.
 */
public interface MembershipKtvListView extends BaseView
{
    /**
     * @param cnt   the page number of this page
     * @param total the number of stores on all pages
     */
    void showKtvList(List<Store> stores, int cnt, int total);
}
