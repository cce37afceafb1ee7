/*
 * Declares a binder interface whose nested proxy fetches a device identifier string over a raw
 * binder transaction. It writes the descriptor token first so the remote side can check which
 * interface is being called.
 */
package com.fn.adsdk.deviceid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface DeviceIdInterface extends IInterface
{
    final class DeviceIdProxy implements DeviceIdInterface {
        private IBinder binder;
        
        public DeviceIdProxy(IBinder iBinder) {
            binder = iBinder;
        }
        
        /**
         * 获取DeviceId
         *
         * @return device id
         */
        public final String getDeviceId() {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();
            String result;
            try {
                _data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                binder.transact(0x1, _data, _reply, 0);
                // readException rethrows an exception sent back by the service, and the catch
                // below turns it into a null return, as it does for a failed transact or a null
                // binder field.
                _reply.readException();
                result = _reply.readString();
            } catch (Throwable th) {
                th.printStackTrace();
                result = null;
            }
            _reply.recycle();
            _data.recycle();
            return result;
        }
        
        @Override
        public final IBinder asBinder() {
            return binder;
        }
    }
}
