/*
 * Wraps a single string payload and carries no other state.
 */
package com.fn.adsdk.feedback;

public final class ReportData {
    public String payload;
}
