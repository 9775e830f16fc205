/*
 * Wraps an int mode with factories and checks that pair up by value: ofFirst and isFirst use 1,
 * held in MODE_SECOND, ofSecond and isSecond use 2, held in MODE_FIRST, and ofThird and isThird
 * use 3. The constructor accepts any int, and a value outside 1 to 3 makes all three checks false.
 */
package com.miribex.model.entity;

public class ModeSelector {
    public static final int MODE_SECOND = 1;
    public static final int MODE_FIRST = 2;
    public static final int MODE_THIRD = 3;

    public int mode;

    public ModeSelector(int modeSecond) {
        mode = modeSecond;
    }

    public boolean isSecond() {
        return mode == MODE_FIRST;
    }

    public boolean isFirst() {
        return mode == MODE_SECOND;
    }

    public boolean isThird() {
        return mode == MODE_THIRD;
    }

    public static ModeSelector ofSecond() {
        return new ModeSelector(MODE_FIRST);
    }

    public static ModeSelector ofFirst() {
        return new ModeSelector(MODE_SECOND);
    }

    public static ModeSelector ofThird() {
        return new ModeSelector(MODE_THIRD);
    }
}
