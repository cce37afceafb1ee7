/*
 * Carries a request for a file's content Uri across processes over Binder. A caller gets an object
 * from asInterface and calls getFileUri. For a binder in another process that object is a Proxy,
 * which writes the interface token and the two strings into a Parcel and sends the transaction. In
 * the serving process, Stub.onTransact checks the token, calls the getFileUri that a subclass
 * implements, and writes back a presence flag followed by the Uri. Both sides must agree on the
 * descriptor, the transaction code and the order of the fields.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.net.Uri;

/**
 * Binder half of UriBuilder: the content Uri of a downloaded file.
 */
public interface FileProviderAidl extends IInterface {
    Uri getFileUri(String name, String value) throws RemoteException;

    abstract class Stub extends Binder implements FileProviderAidl {
        /**
         * The token written by writeInterfaceToken and checked by enforceInterface; a parcel
         * carrying any other token is rejected before its arguments are read.
         */
        private static final String DESCRIPTOR = "com.ss.android.socialbase.downloader.depend.IFileProviderAidl";
        static final int TRANSACTION_getFileUri = IBinder.FIRST_CALL_TRANSACTION + 0;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object for a binder of this process, a proxy for another process, null for null.
         */
        public static FileProviderAidl asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // When the binder lives in this process, this returns the object attached in the
            // constructor, so calls go straight to it without being parcelled.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof FileProviderAidl) {
                return (FileProviderAidl) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the platform's query for which interface this binder implements.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_getFileUri: {
                    data.enforceInterface(DESCRIPTOR);
                    String name = data.readString();
                    String value = data.readString();
                    Uri result = getFileUri(name, value);
                    // Must come before the result, because the proxy calls readException before
                    // reading anything else.
                    reply.writeNoException();
                    // A flag of 1 followed by the Uri, or 0 alone for a null result; the proxy
                    // reads the int first to decide whether a Uri follows.
                    if (result != null) {
                        reply.writeInt(1);
                        result.writeToParcel(reply, 0);
                    } else {
                        reply.writeInt(0);
                    }
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements FileProviderAidl {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public Uri getFileUri(String name, String value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(name);
                    data.writeString(value);
                    remote.transact(TRANSACTION_getFileUri, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0 ? Uri.CREATOR.createFromParcel(reply) : null;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
