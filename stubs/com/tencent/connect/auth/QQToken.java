// Stand-in for the Tencent QQ SDK's QQToken (com.tencent.connect.auth): the signed-in QQ identity.
package com.tencent.connect.auth;

public class QQToken {
    private String openId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
