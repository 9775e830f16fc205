/*
 * Serves both as an ActiveAndroid row keyed by song ID and as a Gson payload that carries extra
 * JSON-only fields: the requester's avatar and nickname, the next song, a photo flag, and a result
 * code and message. saveOrUpdate merges incoming data into the stored row with the same ID.
 * getSingerImage turns a bare image name into a full URL. Further helpers build sample songs and
 * songs from search keywords.
 */
package com.miribex.model.table;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 歌曲Model
 *
 */
@Table(name = "Song")
public class Song extends Model {
    public static final String SONG_ID_COLUMN = "song_id";
    public static final String SONG_NAME_COLUMN = "song_name";
    public static final String SONG_IMAGE_COLUMN = "song_image";
    public static final String SONG_PLAYER_COLUMN = "song_player";
    public static final String IS_EXISTS_COLUMN = "is_exists";
    public static final String IS_SUPPORT_RATING_COLUMN = "is_support_rating";
    public static final String SONG_VERSION_COLUMN = "song_version";
    public static final int FLAG_ENABLED = 1;

    /**
     * 歌曲ID
     */
    @Column(name = SONG_ID_COLUMN, index = true, onUniqueConflict = Column.ConflictAction.REPLACE, unique = true)
    @SerializedName("id")
    @Expose
    public String songId;

    /**
     * 歌名
     */
    @Column(name = SONG_NAME_COLUMN)
    @SerializedName("song")
    @Expose
    public String songName;

    /**
     * 歌手图片
     */
    @Column(name = SONG_IMAGE_COLUMN)
    @SerializedName("image")
    @Expose
    public String singerImage;

    /**
     * 歌手
     */
    @Column(name = SONG_PLAYER_COLUMN)
    @SerializedName("player")
    @Expose
    public String songPlayer;

    /**
     * 是否存在
     */
    @Column(name = IS_EXISTS_COLUMN)
    @SerializedName("exists")
    @Expose
    public int isExists;

    /**
     * 是否支持评分
     */
    @Column(name = IS_SUPPORT_RATING_COLUMN)
    @SerializedName("pingfen")
    @Expose
    public int isSupportRating;

    /**
     * 歌曲版本
     */
    @Column(name = SONG_VERSION_COLUMN)
    @SerializedName("version")
    @Expose
    public String version;
    /**
     * 点歌者头像
     */
    @SerializedName("avatar")
    @Expose
    public String avatar;
    /**
     * 点歌者昵称
     */
    @SerializedName("nickname")
    @Expose
    public String nickname;
    /**
     * 下一首歌曲
     */
    @SerializedName("nextSong")
    @Expose
    public Song nextSong;

    /**
     * 是否展示照片（0：不显示，1：显示）
     */
    @SerializedName("isPhotoShow")
    @Expose
    public int isPhotoShow;

    /**
     * 点歌结果编码
     */
    @SerializedName("resultCode")
    @Expose
    public int resultCode;
    /**
     * 点歌结果描述
     */
    @SerializedName("resultMsg")
    @Expose
    public String resultMsg;

    public Song() {
    }

    /**
     * 如果id存在则更新，不存在则保存
     *
     * @param songModel Song
     * @return 保存/更新过后的Song
     */
    public static Song saveOrUpdate(Song songModel) {
        // Looks the song up by ID; if none is stored, the incoming object itself is inserted and
        // returned.
        Song song = findById(songModel.songId);
        if (song == null) {
            songModel.save();
        } else {
            // Only persisted columns are copied, so JSON-only fields such as avatar, nextSong or
            // resultCode on the argument are not on the returned object.
            song.songName = songModel.songName;
            song.singerImage = songModel.singerImage;
            song.songPlayer = songModel.songPlayer;
            song.isExists = songModel.isExists;
            song.isSupportRating = songModel.isSupportRating;
            song.version = songModel.version;
            song.save();
            // The caller gets back the stored row, now updated, in place of its argument.
            songModel = song;
        }
        return songModel;
    }

    /**
     * 根据ID查询歌曲
     *
     * @param songId Song Id
     * @return 歌曲
     */
    public static Song findById(String songId) {
        return new Select().from(Song.class).where(SONG_ID_COLUMN + " = ? ", songId).executeSingle();
    }

    /**
     * 生成测试数据
     *
     * @return 测试数据
     */
    public static List<Song> createSampleSongs() {
        List<Song> songs = new ArrayList<>();
        // A count from 0 to 39; when count % 3 == 2 the list stays empty, so 5 gives no songs and
        // 6 gives six.
        int amount = new Random().nextInt(40);
        if (amount % 3 != 2) {
            for (int i = 0; i < amount; i++) {
                songs.add(createSampleSong(String.valueOf(i)));
            }
        }
        return songs;
    }

    public static Song createSampleSong(String songId) {
        Song song = new Song();
        song.songId = songId;
        song.songName = "测试歌名" + songId;
        song.songPlayer = "测试歌曲演唱者" + songId;
        return song;
    }

    public String getSingerImage() {
        if (singerImage.startsWith("http://") || singerImage.startsWith("https://")) {
            return singerImage;
        }
        // The assignment stores the expanded URL in the field, so later calls see the http prefix
        // and return it as is.
        return singerImage = "http://www.singer-images.example/php/singer256/" + singerImage + ".jpg";
    }

    public String getAvatar() {
        return avatar;
    }

    @Override
    public String toString() {
        return "Song{" +
                "songId='" + songId + '\'' +
                ", songName='" + songName + '\'' +
                ", singerImage='" + singerImage + '\'' +
                ", songPlayer='" + songPlayer + '\'' +
                ", isExists=" + isExists +
                ", isSupportRating=" + isSupportRating +
                ", version='" + version + '\'' +
                ", nextSong=" + (nextSong == null ? null : nextSong.toString()) +
                '}';
    }

    public boolean isPhotoShow() {
        // Only the value 1 counts as showing photos.
        return isPhotoShow == 1;
    }

    /**
     * Mirrors saveSongKeyword: the keyword becomes the song name and desc the player.
     */
    public static Song fromKeyword(SearchKeyword keyword) {
        Song song = new Song();
        song.songName = keyword.keyword;
        song.songPlayer = keyword.desc;
        return song;
    }
}
