/*
 * Orders SingerType rows by the pinyin of their typeName, using PinyinResult.convert;
 * SingerTypesBuildFunc uses it for sorting.
 */
package com.miribex.uparty.module.song.action;

import com.miribex.model.table.SingerType;
import com.miribex.uparty.util.pinyin.PinyinResult;

import java.util.Comparator;

class SingerTypeComparator implements Comparator<SingerType> {
    /**
     * Holds the SingerTypesBuildFunc that created it. compare does not read it.
     */
    final SingerTypesBuildFunc presenter;
    SingerTypeComparator(SingerTypesBuildFunc presenter) {
        this.presenter = presenter;
    }

    @Override
    public int compare(SingerType lhs, SingerType rhs) {
        return compareSingerTypes(lhs, rhs);
    }

    //按拼音排序比较
    public int compareSingerTypes(SingerType lhs, SingerType rhs) {
        PinyinResult left = PinyinResult.convert(lhs.typeName);
        PinyinResult right = PinyinResult.convert(rhs.typeName);
        // String.compareTo compares UTF-16 code units one by one, so "b" sorts before "c" and
        // uppercase letters before lowercase.
        return left.pinyin.compareTo(right.pinyin);
    }
}
