/*
 * Builds throwaway post records with random ratings and comments for display before real data
 * exists. createRandomList calls createSample once per loop pass, giving sequential ids starting
 * at 0.
 */
package com.miribex.model.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MockPost {
    public String title;
    public String imageUrl;
    public String shopName;
    public long timestamp;
    public double rating;
    public int sequenceNo;
    public int postId;
    public String comment;
    public String author;

    public String getSummary() {
        return "";
    }

    public static List<MockPost> createRandomList() {
        // Because the loop compares i against a new random value below 10 each time, the list can
        // end up empty and is usually short.
        List<MockPost> items = new ArrayList<>();
        // The bound is drawn again on every pass
        for (int i = 0; i < new Random().nextInt(10); i++) {
            items.add(createSample(i));
        }
        return items;
    }

    private static MockPost createSample(int seq) {
        MockPost item = new MockPost();
        item.postId = seq;
        item.sequenceNo = seq;
        item.imageUrl = "http://b.hiphotos.baidu.com/image/h%3D300/sign=10db705c848ba61ec0eece2f713697cc/0e2442a7d933c89570adeeedd71373f083020050.jpg";
        item.title = "小骨头 " + seq + "号";
        item.author = "小木剑 " + seq;
        // An integer from 0 to 199 plus a fraction in [0, 1), so ratings fall anywhere in [0,
        // 200).
        item.rating = new Random().nextInt(200) + new Random().nextDouble();
        item.shopName = "洪荒分店";
        String[] msgs = new String[]{
                "说点什么好呢?",
                "看我洪荒之力~"};
        // Picks one of the two messages with equal chance on each call.
        item.comment = msgs[new Random().nextBoolean() ? 0 : 1];
        return item;
    }
}
