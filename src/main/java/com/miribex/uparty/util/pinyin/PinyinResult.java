/*
 * Converts a string into Gson-serialisable romanisation fields using PinyinHelper's tokens. Each
 * token contributes its text to pinyin and that text's first character to allFirstLetter.
 */
package com.miribex.uparty.util.pinyin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PinyinResult {
    @Expose
    @SerializedName(value = "pinyin")
    public String pinyin;

    @Expose
    @SerializedName(value = "firstLetter")
    public String firstLetter;

    @Expose
    @SerializedName(value = "allFirstLetter")
    public String allFirstLetter;

    public static PinyinResult convert(String value) {
        ArrayList<PinyinHelper.Token> tokenList = PinyinHelper.getInstance().toTokens(value);
        PinyinResult pinyinResult = new PinyinResult();

        StringBuilder pinyin = new StringBuilder();
        StringBuilder allFirstLetter = new StringBuilder();
        if (tokenList != null && tokenList.size() > 0) {
            for (PinyinHelper.Token token : tokenList) {
                // PINYIN-typed tokens use their alternate text, and all other tokens use their
                // pinyin text. An empty token text makes charAt(0) throw.
                if (PinyinHelper.PINYIN == token.type) {
                    pinyin.append(token.alternate);
                    allFirstLetter.append(token.alternate.charAt(0));
                } else {
                    pinyin.append(token.pinyin);
                    allFirstLetter.append(token.pinyin.charAt(0));
                }
            }
        }

        pinyinResult.pinyin = pinyin.toString().toLowerCase();
        // For input that yields no tokens, pinyin is empty and firstLetter is an empty
        // string.
        pinyinResult.firstLetter = pinyin.length() > 0 ? pinyin.substring(0, 1).toUpperCase() : "";
        pinyinResult.allFirstLetter = allFirstLetter.toString().toUpperCase();

        return pinyinResult;
    }
}
