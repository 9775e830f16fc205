package com.miribex.uparty.module.shopping.cart;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.miribex.model.table.PayGoods;
import com.miribex.uparty.util.StringUtils;

import java.util.List;

/**
 * Holds the current user's pay goods list, filled asynchronously by load(); isAtCartLimit reads
 * whichever list was last assigned.
 */
public class PayGoodsLoader {
    List<PayGoods> goodsList;

    public void load() {
         // PayGoodsAssigner, the last step, writes the loaded list back into goodsList.
         Observable.create(new PayGoodsOnSubscribe(this))
                .flatMap(new PayGoodsCountMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayGoodsAssigner(this));
    }

    public void clear() {
        if (goodsList != null) {
            goodsList.clear();
        }
    }

    // true when the goods is in the list with a quantity of at least 50
    public boolean isAtCartLimit(long goodsId) {
        if (!StringUtils.isEmpty(goodsList)) {
            for (PayGoods goods : goodsList) {
                if (goods.goodsId == goodsId && goods.quantity >= 50) {
                    return true;
                }
            }
        }
        return false;
    }

}
