/*
 * Empty abstract class that declares no members for subclasses to share.
 */
package com.fn.adsdk.floating;

public abstract class BaseAdapter2 {
}
