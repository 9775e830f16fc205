/*
 * Reply type with only the shared resultCode, resultMsg and ts fields.
 */
package com.miribex.uparty.api.response;

public class EmptyResponse extends ApiResponse {

}
