/*
 * Turns an AdError2 into the integer code and the single message string that the preload wrappers
 * pass to their listeners.
 */
package com.fn.adsdk.parallel.extend;

import com.fn.adsdk.floating.AdError2;

public final class FNErrors {
    public static int getErrorCode(AdError2 error){
        String codeStr = error.getCode();
        // A null or empty code becomes 0; any other non-numeric code makes parseInt throw
        // NumberFormatException.
        if(codeStr==null)codeStr = "0";
        if (codeStr.equals("")) {
            codeStr = "0";
        }
        return Integer.parseInt(codeStr);
    }
    public static String getErrorMsg(AdError2 error){
        return error.getCategory()+":"+error.getMessage()+"("+error.getDetail()+")";
    }
}
