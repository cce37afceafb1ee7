package com.fn.adsdk.bidding;

/**
 * How an own-offer ad asked for is to be laid out; a request with none takes the offer's own.
 */
public class AdStyle {
}
