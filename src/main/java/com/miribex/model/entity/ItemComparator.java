package com.miribex.model.entity;

import java.util.Comparator;

/**
 * Sort for orders
 */
class ItemComparator implements Comparator {
    final StoreOrder sorter;

    ItemComparator(StoreOrder sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareOrders((OrderDetail) lhs, (OrderDetail) rhs);
    }

    /**
     * Rich orders sort first. Within the same flag, the later paidTime comes first, and equal
     * times return 0.
     */
    public int compareOrders(OrderDetail o1, OrderDetail o2) {
        int ret = -1;
        if (o1.isRichOrder == o2.isRichOrder) {
            ret = o1.paidTime > o2.paidTime ? -1 : (o1.paidTime < o2.paidTime ? 1 : 0);
        } else if (!o1.isRichOrder) {
            ret = o2.isRichOrder ? 1 : 0;
        }
        return ret;
    }
}
