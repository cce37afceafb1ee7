/*
 * Two flow outcomes, RETURN and CONTINUE, with no attached behavior.
 */
package com.fn.adsdk.error;

public enum FlowAction {
    RETURN,
    CONTINUE;
}
