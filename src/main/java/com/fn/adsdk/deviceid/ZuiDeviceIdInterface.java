/*
 * Declares a binder interface with one method that returns a device identifier string. Its proxy
 * fetches the string in a single synchronous transaction, printing any exception and returning
 * null in its place.
 */
package com.fn.adsdk.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface ZuiDeviceIdInterface extends IInterface
{
    /**
     * 获取DeviceiID
     *
     * @return ZUI device id
     */
    public String getZuiId();
    
    final class ZuiDeviceIdProxy implements ZuiDeviceIdInterface {
        private IBinder binder;
        
        public ZuiDeviceIdProxy(IBinder iBinder) {
            binder = iBinder;
        }
        
        @Override
        public final String getZuiId() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            try {
                _data.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                binder.transact(0x1, _data, _reply, 0);
                _reply.readException();
                // The return value is read before the finally block runs, and both parcels are
                // recycled whether this return or the null return below is taken.
                return _reply.readString();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return null;
        }
        
        @Override
        public final IBinder asBinder() {
            return null;
        }
    }
}
