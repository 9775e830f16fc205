/*
 * Builds commands for a song player. Each command holds a control value and, for song-list
 * actions, a song id, both written under their JSON keys by Gson. The sing-again, sing-mode, skip,
 * play-stop and volume factories use fixed long code strings and no song id. The order, stick and
 * cancel factories pair a short type code with a song. The is… checks compare controlValue only
 * against those type codes, so a player command never matches them.
 */
package com.miribex.model.serializer;

import com.google.gson.annotations.SerializedName;

public class SongControl {

	private static final String CODE_SING_AGAIN = "4211391744";
	private static final String CODE_SING_MODE = "4261526784";
	private static final String CODE_SKIP_SONG = "4111121664";
	private static final String CODE_PLAY_STOP = "2506800384";

	private static final String CODE_SONG_VOLUME_UP = "2824322304";
	private static final String CODE_SONG_VOLUME_DOWN = "2807610624";
	private static final String CODE_MIC_VOLUME_UP = "2924322304";
	private static final String CODE_MIC_VOLUME_DOWN = "2907610624";

	/**
	 * Short type codes for song-list actions. They differ from the long player codes, so a
	 * controlValue holds one kind or the other.
	 */
	private static final String TYPE_ORDER_SONG = "3";
	private static final String TYPE_STICK_SONG = "1";
	private static final String TYPE_CANCEL_SONG = "2";

	private static final String DEFAULT_CODE = "22002";

	@SerializedName("songId")
	public String songId;

	@SerializedName("controlValue")
	public String controlValue;

	/**
	 * songId stays null, as in every player control factory.
	 */
	public SongControl(String controlValue) {
		this.controlValue = controlValue;
	}

	/**
	 * Used by the song factories, which tie a type code to a song.
	 */
	public SongControl(String controlValue, String songId) {
		this.controlValue = controlValue;
		this.songId = songId;
	}

	public static SongControl forSingAgain() {
		return new SongControl(CODE_SING_AGAIN);
	}

	public static SongControl forSingMode() {
		return new SongControl(CODE_SING_MODE);
	}

	public static SongControl forPlayStop() {
		return new SongControl(CODE_PLAY_STOP);
	}

	public static SongControl forSkipSong() {
		return new SongControl(CODE_SKIP_SONG);
	}

	public static SongControl forSongVolumeUp() {
		return new SongControl(CODE_SONG_VOLUME_UP);
	}

	public static SongControl forSongVolumeDown() {
		return new SongControl(CODE_SONG_VOLUME_DOWN);
	}

	public static SongControl forMicVolumeUp() {
		return new SongControl(CODE_MIC_VOLUME_UP);
	}

	public static SongControl forMicVolumeDown() {
		return new SongControl(CODE_MIC_VOLUME_DOWN);
	}

	/**
	 * Passes the shared TYPE_ORDER_SONG constant, which isOrderSong compares against.
	 */
	public static SongControl forOrderSong(String songId) {
		return new SongControl(TYPE_ORDER_SONG, songId);
	}

	/**
	 * Shares the two-argument constructor with the order factory and differs only in its type
	 * code, as the cancel factory does.
	 */
	public static SongControl forStickSong(String songId) {
		return new SongControl(TYPE_STICK_SONG, songId);
	}

	public static SongControl forCancelSong(String songId) {
		return new SongControl(TYPE_CANCEL_SONG, songId);
	}

	public boolean isOrderSong() {
		// Calling equals on the constant returns false, without throwing, when controlValue is
		// null.
		return TYPE_ORDER_SONG.equals(controlValue);
	}

	public boolean isStickSong() {
		return TYPE_STICK_SONG.equals(controlValue);
	}

	public boolean isCancelSong() {
		return TYPE_CANCEL_SONG.equals(controlValue);
	}

}
