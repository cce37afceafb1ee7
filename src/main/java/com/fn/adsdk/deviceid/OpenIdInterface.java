/*
 * Defines a binder contract whose proxy sends a package name, a signature and a key to a remote
 * service and returns the identifier string it answers with. asInterface uses a same-process
 * implementation registered under DESCRIPTOR when there is one, and otherwise wraps the binder in
 * OpenIdProxy. It returns null for a null binder or if the lookup throws.
 */
package com.fn.adsdk.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public interface OpenIdInterface extends IInterface
{
    abstract class OpenIdStub extends Binder implements OpenIdInterface
    {
        public static final class OpenIdProxy implements OpenIdInterface {
            public OpenIdProxy(IBinder remote){
                binder = remote;
            }
            public IBinder binder;
            @Override
            public final IBinder asBinder() {
                return binder;
            }

            /**
             * Openid查询
             *
             * @param pkgname 包名
             * @param signature 签名信息
             * @param key 密钥
             * @return openid，失败时为null
             */
            public final String queryOpenId(String pkgname, String signature, String key) {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                String _result = null;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The three strings follow the token in this fixed order, and a parcel is read
                    // back sequentially, so reordering these writes would swap their meanings on
                    // the remote side.
                    _data.writeString(pkgname);
                    _data.writeString(signature);
                    _data.writeString(key);
                    binder.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readString();
                } catch (Exception e) {
                    // A failure is printed and leaves _result null, while the finally block still
                    // recycles both parcels.
                    e.printStackTrace();
                } finally {
                    _data.recycle();
                    _reply.recycle();
                }
                return _result;
            }
        }
        
        public static OpenIdInterface asInterface(IBinder iBinder){
            try {
                if (iBinder == null) {
                    return null;
                }
                IInterface iin = iBinder.queryLocalInterface(DESCRIPTOR);
                if (iin != null && iin instanceof OpenIdInterface) {
                    return (OpenIdInterface) iin;
                }
                return new OpenIdProxy(iBinder);
            } catch (Throwable th) {
                return null;
            }
        }
    }
    
    String DESCRIPTOR = "com.heytap.openid.IOpenID";
}
