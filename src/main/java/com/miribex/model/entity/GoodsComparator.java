/*
 * Orders GoodsItem values so offline-shipped items come after every other item, as used by
 * GoodsItem.sortItems. Two items on the same side compare as 0, and because Collections.sort is
 * stable they keep their input order.
 */
package com.miribex.model.entity;

import java.util.Comparator;

/**
 * Sort {@link GoodsItem}s, offline-shipped ones last.
 */
final class GoodsComparator implements Comparator {
    @Override
    public int compare(Object lhsObj, Object rhsObj) {
        // Casts both arguments, so any element that is not a GoodsItem throws ClassCastException.
        return compareGoods((GoodsItem) lhsObj, (GoodsItem) rhsObj);
    }

    public int compareGoods(GoodsItem lhs, GoodsItem rhs) {
        int ret = 0;
        if (lhs.isOfflineShipment() && rhs.isOfflineShipment()) {
            ret = 0;
        } else if (lhs.isOfflineShipment()) {
            ret = 1;
        } else if (rhs.isOfflineShipment()) {
            ret = -1;
        }
        return ret;
    }
}
