/*
 * Shows messages through one shared static Toast. The first call creates it with the given context
 * and duration; later calls only swap the text and show it again, so a new message replaces the
 * one on screen.
 */
package com.ixvovia.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    
    public static void showToast(Context context,String msg){
        if(myToast == null){
            myToast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        }else{
            myToast.setText(msg);
        }
        myToast.show();
    }
    
    
    public static void showToast(Context context,
            int resId){
        if(myToast == null){
            myToast = Toast.makeText(context,
                    resId,
                    Toast.LENGTH_SHORT);
        }else{
            myToast.setText(resId);
        }
        myToast.show();
    }
    
    /**
     * Once the toast exists, LENGTH_LONG here, and length in the three-argument form, have no
     * effect; the duration set at creation stays.
     */
    public static void showToastLong(Context context,String msg){
        if(myToast == null){
            myToast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        }else{
            myToast.setText(msg);
        }
        myToast.show();
    }
    
    public static void showToast(Context context,String msg,int length){
        if(myToast == null){
            myToast = Toast.makeText(context, msg, length);
        }else{
            myToast.setText(msg);
        }
        myToast.show();
    }
    
    

    public static void showToastCenter(Context c, String msg){

        if(myToast == null){
            myToast = Toast.makeText(c, msg, Toast.LENGTH_LONG);
        }else{
            myToast.setText(msg);
        }
        // The center gravity stays on the shared toast, so later messages from the other methods
        // also appear centered.
        myToast.setGravity(Gravity.CENTER,0,0);
        myToast.show();
    }
    
    public static Toast myToast = null;
}
