/*
 * Declares an empty package-private class with no members.
 */
package com.miribex.uparty.widgets.pulltorefresh;

class PullToRefreshPlaceholder {
}
