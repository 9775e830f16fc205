/*
 * Keeps four first-run flags as booleans in the private "UpartyKeeper" preferences file: the
 * general guide plus the song, shopping and lottery guides. One eagerly created singleton reaches
 * them. Each getter reports true until its matching setter has stored false, so every guide shows
 * again on a fresh install or after app data is cleared.
 */
package com.miribex.uparty.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.miribex.uparty.UPartyApplication;

public class GuideSettings {
    private final SharedPreferences preferences;
    public static final String needGuideKey = "need_guide";
    public static final String needSongUserGuideKey = "need_song_user_guide";
    public static final String needShoppingUserGuideKey = "need_shopping_user_guide";
    public static final String needLotteryUserGuideKey = "need_lottery_user_guide";

    /**
     * Created while the class initializes, so the application context must already be set up
     * before this class is first touched.
     */
    private static final GuideSettings instance = new GuideSettings();

    public static GuideSettings getInstance() {
        return instance;
    }

    private GuideSettings() {
        this.preferences = UPartyApplication.getAppContext().getSharedPreferences("UpartyKeeper", Context.MODE_PRIVATE);
    }

    //是否是第一次进入应用
    public boolean getNeedGuide() {
        // A missing key yields true, so the guide counts as needed until setNeedGuide(false) has
        // been committed.
        return this.preferences.getBoolean(needGuideKey, true);
    }

    /**
     * The setters are synchronized and use commit, which writes synchronously before returning.
     * The getters are not synchronized and only read the stored value.
     */
    public synchronized void setNeedGuide(boolean needGuide) {
        this.preferences.edit().putBoolean(needGuideKey, needGuide).commit();
    }

    public boolean getNeedSongUserGuide() {
        return this.preferences.getBoolean(needSongUserGuideKey, true);
    }

    public synchronized void setNeedSongUserGuide(boolean needUserGuide) {
        this.preferences.edit().putBoolean(needSongUserGuideKey, needUserGuide).commit();
    }

    public boolean getNeedShoppingUserGuide() {
        return this.preferences.getBoolean(needShoppingUserGuideKey, true);
    }

    public synchronized void setNeedShoppingUserGuide(boolean needUserGuide) {
        this.preferences.edit().putBoolean(needShoppingUserGuideKey, needUserGuide).commit();
    }


    public boolean getNeedLotteryUserGuide() {
        return this.preferences.getBoolean(needLotteryUserGuideKey, true);
    }

    public synchronized void setNeedLotteryUserGuide(boolean needUserGuide) {
        this.preferences.edit().putBoolean(needLotteryUserGuideKey, needUserGuide).commit();
    }


}
