package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.miribex.model.entity.PaymentRequest;
import com.miribex.uparty.R;
import com.miribex.uparty.TestHost;
import com.miribex.uparty.api.ServiceFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class DeliveryAndRecordsTest {

    /** A paid order shows its box goods with the box number, then its waiter goods (2 of them: one row); its bill shows in the user's records. */
    @Test
    public void deliveryInfoThenConsumeRecords() throws Exception {
        int uid = Shop.user("j12-delivery", true);
        PaymentRequest paid = PaymentRequest.balanceRequest(uid);
        paid.addItem(4, 1);
        paid.addItem(3, 2);
        long orderId = ServiceFactory.getGoodsService().generatePrepayOrder(paid).toBlocking().first().orderId;
        GoodsDeliveryInfoActivity delivery = Robolectric.buildActivity(GoodsDeliveryInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDeliveryInfoActivity.class).putExtra("extra_order_id", orderId)).setup().get();
        View list = delivery.findViewById(R.id.listView);
        TestHost.await(() -> Shop.text(list).contains("爆米花") && Shop.text(list).contains("果盘"));
        assertTrue(Shop.text(list).contains("A3"));
        String rows = Shop.text(list);
        int boxTag = rows.lastIndexOf(delivery.getString(R.string.tag_box_delivery));
        int waiterTag = rows.lastIndexOf(delivery.getString(R.string.tag_offline_delivery));
        assertTrue(rows, boxTag < rows.indexOf("爆米花") && rows.indexOf("爆米花") < waiterTag && waiterTag < rows.lastIndexOf("果盘"));
        assertTrue(Shop.text(list).contains(String.valueOf(orderId)));

        Shop.click(delivery.findViewById(R.id.consumeRecordButton));
        ConsumeRecordsActivity records = Shop.next(delivery);
        TestHost.await(() -> Shop.text(records.findViewById(R.id.viewPager)).contains("A03"));
    }

    /** A user with no orders sees the empty tip. */
    @Test
    public void noRecordsShowTheEmptyTip() throws Exception {
        Shop.user("j12-no-records", true);
        ConsumeRecordsActivity records = Robolectric.buildActivity(ConsumeRecordsActivity.class).setup().get();
        TestHost.await(() -> Shop.text(records.findViewById(R.id.viewPager)).contains(records.getString(R.string.tip_empty_consume_records)));
    }
}
