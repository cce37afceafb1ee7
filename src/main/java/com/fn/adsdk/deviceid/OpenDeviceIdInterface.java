/*
 * Defines the binder contract for reading an OAID and asking whether it is available. asInterface
 * chooses between a same-process implementation and a proxy that sends calls as raw transactions.
 * Both proxy methods write the DESCRIPTOR token, send a fixed transaction code, rethrow any remote
 * exception through readException and recycle both parcels in a finally block. Failures therefore
 * reach the caller as exceptions rather than as null.
 */
package com.fn.adsdk.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenDeviceIdInterface extends IInterface
{
    /**
     * 获取oaid
     * @return oaid
     * @throws RemoteException 系统异常
     */
    public String getOaid() throws RemoteException;
    
    abstract class OpenDeviceIdStub extends Binder implements OpenDeviceIdInterface
    {
        /**
        * 接口实现
        *
        */
        private final static class OpenDeviceIdProxy implements OpenDeviceIdInterface
        {
    
            OpenDeviceIdProxy(IBinder iBinder) {
                binder = iBinder;
            }
    
            private IBinder binder;
    
            /**{@inheritDoc}*/
            @Override
            public final String getOaid() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(0x1, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
    
            /**{@inheritDoc}*/
            @Override
            public final IBinder asBinder() {
                return binder;
            }
    
            /**{@inheritDoc}*/
            @Override
            public final boolean isSupported() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    binder.transact(0x2, _data, _reply, 0);
                    _reply.readException();
                    // The answer arrives as an int, and any non-zero value reads as true, so both
                    // 1 and -1 mean supported.
                    return (_reply.readInt() != 0);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    
    
        /**
        * @param iBinder IBinder
        * @return OpenDeviceIdInterface，iBinder为null时返回null
        */
        public static OpenDeviceIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface yields an object only when an implementation is registered in
            // this process under DESCRIPTOR; that object is used directly, and otherwise calls go
            // through the proxy.
            IInterface qW = iBinder.queryLocalInterface(DESCRIPTOR);
            if (qW == null || !(qW instanceof OpenDeviceIdInterface)) {
                return new OpenDeviceIdProxy(iBinder);
            }
            return (OpenDeviceIdInterface) qW;
        }
    }
    
    
    /**
    * 判断当前环境是否支持获取OAID
    *
    * @return 如果当前环境支持获取OAID，则返回true
    * @throws RemoteException 系统异常
    */
    boolean isSupported() throws RemoteException;
    
    /**
     * Written at the start of every proxy transaction and used for the local lookup; it must match
     * the descriptor the service expects.
     */
    public final static String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
}
