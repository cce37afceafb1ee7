/*
 * Declares an empty interface, so it defines no endpoint methods.
 */
package com.ixvovia.http.api;

public interface OtherApi {


}
