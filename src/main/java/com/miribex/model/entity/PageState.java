/*
 * Represents what a page shows — text, loading, empty or error — as an int type that each of*
 * factory sets and each is* check compares.
 */
package com.miribex.model.entity;

public class PageState {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_LOADING = 1;
    public static final int TYPE_EMPTY = 2;
    public static final int TYPE_ERROR = 3;

    /**
     * A PageState made with new and never assigned has type 0, which reads as TYPE_TEXT.
     */
    public int type;
    /**
     * Only ofText sets this, so the other states carry a null message.
     */
    public String message;

    public static PageState ofText(String text) {
        PageState state = new PageState();
        state.type = TYPE_TEXT;
        state.message = text;
        return state;
    }

    public static PageState ofLoading() {
        PageState state = new PageState();
        state.type = TYPE_LOADING;
        return state;
    }

    public static PageState ofEmpty() {
        PageState state = new PageState();
        state.type = TYPE_EMPTY;
        return state;
    }

    public static PageState ofError() {
        PageState state = new PageState();
        state.type = TYPE_ERROR;
        return state;
    }

    public boolean isText() {
        return type == TYPE_TEXT;
    }

    public boolean isEmpty() {
        return type == TYPE_EMPTY;
    }

    public boolean isError() {
        return type == TYPE_ERROR;
    }

    public boolean isLoading() {
        return type == TYPE_LOADING;
    }
}
