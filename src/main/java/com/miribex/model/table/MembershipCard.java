/*
 * Stores a user's membership cards locally in an ActiveAndroid table, one row per card id, with a
 * JSON mapping for each field. replaceForUser swaps a user's whole card set in one transaction by
 * deleting that user's rows before it saves the new list, and findByUserId reads them back ordered
 * by update time. The card level is a long compared against three fixed codes kept in
 * CARD_LEVEL_VALUES. createSampleList builds unsaved random cards for use without server data.
 */
package com.miribex.model.table;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Table(name = "MembershipCard")
public class MembershipCard extends Model {

    private static final String MC_CREATED_TIME = "mc_created_time";
    private static final String MC_MEMBER_RIGHT = "mc_member_right";
    private static final String MC_UPDATED_TIME = "mc_updated_time";
    private static final String MC_ID = "mc_id";
    private static final String MC_STATUS = "mc_status";
    private static final String MC_USER_ID = "mc_user_id";
    private static final String MC_JOIN_DATE = "mc_join_date";
    private static final String MC_STORE_ID = "mc_store_id";
    private static final String MC_STORE_NAME = "mc_store_name";
    private static final String MC_VIP_NO = "mc_vip_no";
    private static final String MC_BIND_MOBILE = "mc_bind_mobile";
    private static final String MC_CARD_IMAGE = "mc_card_image";
    private static final String MC_BIND_USER_NAME = "mc_bind_user_name";
    private static final String MC_CARD_LEVEL = "mc_card_level";
    private static final String MC_CARD_LEVEL_NAME = "mc_card_level_name";

    /**
     * Unique with REPLACE on conflict on the card id alone, so saving a card replaces any stored
     * row with the same id, whichever user that row belongs to.
     */
    @SerializedName(value = "id")
    @Expose
    @Column(name = MC_ID, index = true, unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    public int cardId;

    @SerializedName(value = "uid")
    @Expose
    @Column(name = MC_USER_ID)
    public int userId;

    @SerializedName(value = "storeId")
    @Expose
    @Column(name = MC_STORE_ID)
    public long storeId;

    @SerializedName(value = "storeName")
    @Expose
    @Column(name = MC_STORE_NAME)
    public String storeName;

    @SerializedName(value = "vipId")
    @Expose
    @Column(name = MC_VIP_NO)
    public String vipNo;

    @SerializedName(value = "mobile")
    @Expose
    @Column(name = MC_BIND_MOBILE)
    public String mobile;

    @SerializedName(value = "realName")
    @Expose
    @Column(name = MC_BIND_USER_NAME)
    public String realName;

    @SerializedName(value = "cardImage")
    @Expose
    @Column(name = MC_CARD_IMAGE)
    public String cardImage;

    /**
     * Holds the same three level codes that isBasicLevel, isSilverLevel and isGoldLevel compare
     * against, in that order; createSampleCard picks one of them at random.
     */
    public static long[] CARD_LEVEL_VALUES = {440001335100001L, 440001335100002L, 440001335100003L};

    @SerializedName(value = "level")
    @Expose
    @Column(name = MC_CARD_LEVEL)
    public long cardLevel;

    @SerializedName(value = "levelName")
    @Expose
    @Column(name = MC_CARD_LEVEL_NAME)
    public String levelName;

    @SerializedName(value = "status")
    @Expose
    @Column(name = MC_STATUS)
    public int status;

    @SerializedName(value = "memberRight")
    @Expose
    @Column(name = MC_MEMBER_RIGHT)
    public String memberRight;

    @SerializedName(value = "joinDate")
    @Expose
    @Column(name = MC_JOIN_DATE)
    public long joinDate;

    @SerializedName(value = "createdTime")
    @Expose
    @Column(name = MC_CREATED_TIME)
    public long createdTime;

    @SerializedName(value = "updatedTime")
    @Expose
    @Column(name = MC_UPDATED_TIME)
    public long updatedTime;

    /**
     * Each level check compares cardLevel with one fixed code, so a level outside
     * CARD_LEVEL_VALUES makes all three checks false.
     */
    public boolean isBasicLevel() {
        return this.cardLevel == 440001335100001L;
    }

    public boolean isSilverLevel() {
        return this.cardLevel == 440001335100002L;
    }

    public boolean isGoldLevel() {
        return this.cardLevel == 440001335100003L;
    }

    /**
     * Binds the user id as a parameter and sorts by updated time ascending, since no direction is
     * given.
     */
    public static List<MembershipCard> findByUserId(int userId) {
        return new Select().from(MembershipCard.class).where(MC_USER_ID + "=?", userId).orderBy(MC_UPDATED_TIME).execute();
    }

    /**
     * The delete and every save share one transaction, so if anything throws before
     * setTransactionSuccessful the user's old cards stay as they were. A null list only clears the
     * user's cards. userId is not set on the cards here, so each card must already carry it for
     * findByUserId to find it again.
     */
    public static void replaceForUser(int userId, List<MembershipCard> cards) {
        try {
            ActiveAndroid.beginTransaction();
            new Delete().from(MembershipCard.class).where(MC_USER_ID + "=?", userId).execute();
            if (cards != null) {
                for (MembershipCard card : cards) {
                    card.save();
                }
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    /**
     * The loop bound draws a new random number on every check, so the list holds between zero and
     * nine cards; none of them is saved.
     */
    public static List<MembershipCard> createSampleList() {
        List<MembershipCard> cards = new ArrayList<MembershipCard>();
        for (int i = 0; i < new Random().nextInt(10); i++) {
            cards.add(createSampleCard(i));
        }
        return cards;
    }

    /**
     * Fills only the id, store name, level and level name. The level is one of the three codes,
     * and each name is a fixed prefix followed by the index.
     */
    private static MembershipCard createSampleCard(int index) {
        MembershipCard card = new MembershipCard();
        card.cardId = index;
        card.storeName = "门店" + index;
        card.cardLevel = CARD_LEVEL_VALUES[new Random().nextInt(3)];
        card.levelName = "卡名" + index;
        return card;
    }

}
