package com.miribex.uparty.module.shopping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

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

    /** The delivery info of a new order of these goods (id, quantity, ...), paid as the request asks. */
    private static GoodsDeliveryInfoActivity delivery(PaymentRequest order, int... goods) {
        for (int i = 0; i < goods.length; i += 2) {
            order.addItem(goods[i], goods[i + 1]);
        }
        long orderId = ServiceFactory.getGoodsService().generatePrepayOrder(order).toBlocking().first().orderId;
        return Robolectric.buildActivity(GoodsDeliveryInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsDeliveryInfoActivity.class).putExtra("extra_order_id", orderId)).setup().get();
    }

    /** A paid order shows its box goods with the box number, then its waiter goods (2 of them: one row); its bill shows in the user's records. */
    @Test
    public void deliveryInfoThenConsumeRecords() throws Exception {
        int uid = Shop.user("shop-delivery", true);
        GoodsDeliveryInfoActivity delivery = delivery(PaymentRequest.balanceRequest(uid), 4, 1, 3, 2);
        long orderId = delivery.getIntent().getLongExtra("extra_order_id", 0);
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

    /** The reopen button on the delivery info of a new order of one box goods (爆米花, box A3). */
    private static Button reopenButton(PaymentRequest order) throws InterruptedException {
        GoodsDeliveryInfoActivity delivery = delivery(order, 4, 1);
        TestHost.await(() -> delivery.findViewById(R.id.operateButton) != null);
        return delivery.findViewById(R.id.operateButton);
    }

    /** Paid, the order's box opened: its reopen button has the server open it again. */
    @Test
    public void reopenTheBox() throws Exception {
        Button reopen = reopenButton(PaymentRequest.balanceRequest(Shop.user("shop-reopen", true)));
        assertEquals(reopen.getContext().getString(R.string.reopen_container), reopen.getText().toString());
        TestHost.tap(reopen);
        TestHost.await(() -> reopen.getContext().getString(R.string.prompt_reopen_box_success).equals(TestHost.lastPrompt()));
    }

    /** Unpaid (WeChat has not paid), the box has not opened: the button says so and is off. */
    @Test
    public void anUnopenedBoxCannotBeReopened() throws Exception {
        Button reopen = reopenButton(PaymentRequest.wechatRequest(Shop.user("shop-box-shut", true)));
        assertEquals(reopen.getContext().getString(R.string.open_container_failure), reopen.getText().toString());
        assertFalse(reopen.isEnabled());
    }

    /** A user with no orders sees the empty tip. */
    @Test
    public void noRecordsShowTheEmptyTip() throws Exception {
        Shop.user("shop-no-records", true);
        ConsumeRecordsActivity records = Robolectric.buildActivity(ConsumeRecordsActivity.class).setup().get();
        TestHost.await(() -> Shop.text(records.findViewById(R.id.viewPager)).contains(records.getString(R.string.tip_empty_consume_records)));
    }
}
