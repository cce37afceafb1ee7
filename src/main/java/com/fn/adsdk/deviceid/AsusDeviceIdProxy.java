/*
 * Wraps a remote binder and reads one string identifier from it in a single synchronous
 * transaction; any failure during the call is printed and turned into a null result.
 */
package com.fn.adsdk.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AsusDeviceIdProxy implements IInterface {
    
    private IBinder binder;
    
    public AsusDeviceIdProxy(IBinder iBinder) {
        binder = iBinder;
    }
    
    public final String getSupplementaryId() {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        String result;
        try {
            _data.writeInterfaceToken("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // Flags of 0 make this a blocking two-way call, so the reply parcel is filled before
            // readException runs on it.
            binder.transact(0x3, _data, _reply, 0);
            _reply.readException();
            result = _reply.readString();
        } catch (Throwable th) {
            th.printStackTrace();
            result = null;
        }
        _data.recycle();
        _reply.recycle();
        return result;
    }
    
    @Override
    public final IBinder asBinder() {
        return binder;
    }
}
