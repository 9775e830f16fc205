/*
 * Reply type carrying only the shared code, message and timestamp.
 */
package com.miribex.uparty.api.response;

public class PayFailureNotice extends ApiResponse{

}
