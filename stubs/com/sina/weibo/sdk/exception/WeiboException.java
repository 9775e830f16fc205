// Stand-in for the Sina Weibo SDK's WeiboException (com.sina.weibo.sdk.exception, old 3.x API).
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {
}
