package com.miribex.uparty.module.scan.view;

import com.miribex.model.table.Goods;
import com.miribex.uparty.base.BaseView;

/**
 * The scanner: told where a scanned room or goods code leads.
 */
public interface ScanView extends BaseView {

    /**
     * The scanned room has been entered.
     */
    void close();

    void onGoodsFound(Goods goods);

    void onGoodsLookupFailed();

    void onRoomLookupFailed();
}
