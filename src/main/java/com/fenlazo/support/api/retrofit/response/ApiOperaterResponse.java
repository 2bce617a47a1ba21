/*
 * Empty subclass of ApiBaseResponse that adds no fields or behaviour.
 */
package com.fenlazo.support.api.retrofit.response;

public class ApiOperaterResponse extends ApiBaseResponse {

}
