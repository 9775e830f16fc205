/*
 * Checks that JsonUtils maps the renamed WxPayParams fields to and from their JSON names prePayId
 * and payPackage.
 */
package com.miribex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.miribex.model.entity.WxPayParams;

import org.junit.Test;

public class JsonUtilsTest {

    /** Renamed fields travel under their JSON names both ways. */
    @Test
    public void payParamsKeepTheirJsonNames() {
        WxPayParams params = JsonUtils.fromJson("{\"prePayId\":\"wx1\",\"payPackage\":\"Sign=WXPay\"}", WxPayParams.class);

        assertEquals("wx1", params.prepayId);
        assertEquals("Sign=WXPay", params.packageValue);
        // The serialized form must use the JSON key prePayId, not the field name prepayId.
        assertTrue(JsonUtils.toJson(params).contains("\"prePayId\":\"wx1\""));
    }
}
