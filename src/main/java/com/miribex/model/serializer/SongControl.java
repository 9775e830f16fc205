package com.miribex.model.serializer;

import com.google.gson.annotations.SerializedName;

/**
 * controlValue holds either one of the fixed control codes with no songId, or a type code paired
 * with a songId.
 */
public class SongControl {

	private static final String CONTROL_CODE_1 = "4211391744";
	private static final String CONTROL_CODE_2 = "4261526784";
	private static final String CONTROL_CODE_3 = "2506800384";
	private static final String CONTROL_CODE_4 = "4111121664";

	private static final String CONTROL_CODE_5 = "2824322304";
	private static final String CONTROL_CODE_6 = "2807610624";
	private static final String CONTROL_CODE_7 = "2924322304";
	private static final String CONTROL_CODE_8 = "2907610624";

	private static final String TYPE_CODE_THREE = "3";
	private static final String TYPE_CODE_ONE = "1";
	private static final String TYPE_CODE_TWO = "2";

	private static final String DEFAULT_CODE = "22002";

	@SerializedName("songId")
	public String songId;

	@SerializedName("controlValue")
	public String controlValue;

	/**
	 * songId stays null, as in every forControlCode factory.
	 */
	public SongControl(String controlValue) {
		this.controlValue = controlValue;
	}

	/**
	 * Used by the withType factories, which tie a type code to a song.
	 */
	public SongControl(String controlValue, String songId) {
		this.controlValue = controlValue;
		this.songId = songId;
	}

	public static SongControl forControlCode1() {
		return new SongControl(CONTROL_CODE_1);
	}

	public static SongControl forControlCode2() {
		return new SongControl(CONTROL_CODE_2);
	}

	public static SongControl forControlCode3() {
		return new SongControl(CONTROL_CODE_4);
	}

	public static SongControl forControlCode4() {
		return new SongControl(CONTROL_CODE_3);
	}

	public static SongControl forControlCode5() {
		return new SongControl(CONTROL_CODE_5);
	}

	public static SongControl forControlCode6() {
		return new SongControl(CONTROL_CODE_6);
	}

	public static SongControl forControlCode7() {
		return new SongControl(CONTROL_CODE_7);
	}

	public static SongControl forControlCode8() {
		return new SongControl(CONTROL_CODE_8);
	}

	/**
	 * Passes the shared TYPE_CODE_THREE constant, which isTypeThree compares against.
	 */
	public static SongControl withTypeThree(String songId) {
		return new SongControl(TYPE_CODE_THREE, songId);
	}

	public static SongControl withTypeOne(String songId) {
		return new SongControl(TYPE_CODE_ONE, songId);
	}

	public static SongControl withTypeTwo(String songId) {
		return new SongControl(TYPE_CODE_TWO, songId);
	}

	public boolean isTypeThree() {
		// Reference comparison; it holds for objects built by withTypeThree, since they hold the
		// same interned constant.
		return controlValue == TYPE_CODE_THREE;
	}

	public boolean isTypeOne() {
		return controlValue == TYPE_CODE_ONE;
	}

	public boolean isTypeTwo() {
		return controlValue == TYPE_CODE_TWO;
	}

}
