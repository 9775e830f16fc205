/*
 * An ActiveAndroid Model with a language type name and image, plus a generator that builds a list
 * of sample entries.
 */
package com.miribex.model.entity;

import com.activeandroid.Model;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 歌曲语言
 */
public class SongLanguage extends Model {

    @SerializedName("typeName")
    public String typeName;

    @SerializedName("typeImage")
    public String typeImage;

    /**
     * Because each pass draws a fresh bound in [0, 20), the list ends at the first index that is
     * not below its draw, so the size can be 0 and is usually small. For example, draws of 5, 3
     * and 1 stop after two items.
     */
    public static List<SongLanguage> randomLanguages() {
        List<SongLanguage> languages = new ArrayList<>();
        // the bound is drawn again on every iteration
        for (int i = 0; i < new Random().nextInt(20); i++) {
            languages.add(createLanguage(i));
        }
        return languages;
    }

    /**
     * Each entry gets the same image URL and a name made of the language label plus its index; no
     * save() is called here.
     */
    private static SongLanguage createLanguage(int i) {
        SongLanguage language = new SongLanguage();
        language.typeImage = "http://img1.imgtn.bdimg.com/it/u=1340337284,403944731&fm=21&gp=0.jpg";
        language.typeName = "语言" + i;
        return language;
    }
}
