package com.fn.adsdk.bidding;

/**
 * The offer behind an own-offer ad, as handed to the network hooks that handle its click.
 */
public class Offer {
}
