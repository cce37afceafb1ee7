/*
 * Defines a Binder interface for reading and setting a monitor tag and reading a list of status
 * codes, usable within or across processes. The stub receives transactions and dispatches them by
 * code to abstract methods a subclass implements; the proxy packs each call into a Parcel, sends
 * it through the remote binder and unpacks the reply. asInterface chooses between the two, and
 * both sides must agree on the descriptor string and on codes 1 (set tag), 2 (get tag) and 3 (get
 * status codes).
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface DownloadMonitorDepend extends IInterface {
  String getMonitorTag() throws RemoteException;

  int[] getStatusCodes() throws RemoteException;

  void setMonitorTag(String tag) throws RemoteException;

  abstract class DownloadMonitorDependStub extends Binder implements DownloadMonitorDepend {
    public DownloadMonitorDependStub() {
      // Registering the descriptor lets queryLocalInterface hand this object back to callers in
      // the same process.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
    }

    public static DownloadMonitorDepend getDefaultImpl() {
      return DownloadMonitorDependStub.DownloadMonitorDependProxy.defaultImpl;
    }

    /**
     * A binder from the same process yields the local object, so calls skip Parcel packing; any
     * other binder is wrapped in a proxy, and a null binder gives null.
     */
    public static DownloadMonitorDepend asInterface(IBinder binder) {
      DownloadMonitorDepend downloadMonitorDepend;
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
      if (local != null && local instanceof DownloadMonitorDepend) {
        downloadMonitorDepend = (DownloadMonitorDepend)local;
      } else {
        downloadMonitorDepend = new DownloadMonitorDependStub.DownloadMonitorDependProxy(binder);
      }
      return downloadMonitorDepend;
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Code 1 goes to setMonitorTag, 2 to getMonitorTag and 3 to getStatusCodes;
      // INTERFACE_TRANSACTION answers with the descriptor, and unknown codes go to Binder's
      // default handling.
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            if (code != INTERFACE_TRANSACTION)
              return super.onTransact(code, data, reply, flags);
            reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
            return true;
          }
          // enforceInterface rejects a Parcel whose token does not match the descriptor, so a call
          // meant for another interface is not decoded as this one.
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          int[] statusCodes = getStatusCodes();
          // The no-exception marker has to precede the result, because the proxy calls
          // readException before reading the value.
          reply.writeNoException();
          reply.writeIntArray(statusCodes);
          return true;
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
        String tag = getMonitorTag();
        reply.writeNoException();
        reply.writeString(tag);
        return true;
      }
      data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
      setMonitorTag(data.readString());
      reply.writeNoException();
      return true;
    }

    private static class DownloadMonitorDependProxy implements DownloadMonitorDepend {
      /**
       * Fallback used when transact returns false, meaning the remote side did not handle the
       * code; it is null until assigned.
       */
      public static DownloadMonitorDepend defaultImpl;

      private IBinder remote;

      DownloadMonitorDependProxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return this.remote;
      }

      @Override
      public String getMonitorTag() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          // When the remote does not handle code 2 and a fallback exists, the call is answered by
          // the fallback instead.
          if (!this.remote.transact(2, data, reply, 0) && DownloadMonitorDependStub.getDefaultImpl() != null)
            return DownloadMonitorDependStub.getDefaultImpl().getMonitorTag();
          // readException rethrows an exception the remote side reported; otherwise the tag
          // written by the stub is read.
          reply.readException();
          return reply.readString();
        } finally {
          // Both Parcels go back to the pool even when transact or readException throws.
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public int[] getStatusCodes() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          if (!this.remote.transact(3, data, reply, 0)) {
            DownloadMonitorDepend defaultImpl = DownloadMonitorDependStub.getDefaultImpl();
            if (defaultImpl != null)
              return DownloadMonitorDependStub.getDefaultImpl().getStatusCodes();
          }
          reply.readException();
          // createIntArray reads the length-prefixed layout that writeIntArray produced on the
          // stub side, so a null array on that side comes back as null.
          return reply.createIntArray();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public void setMonitorTag(String tag) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          // The tag is written after the token in the order the stub reads them.
          data.writeString(tag);
          if (!this.remote.transact(1, data, reply, 0) && DownloadMonitorDependStub.getDefaultImpl() != null) {
            DownloadMonitorDependStub.getDefaultImpl().setMonitorTag(tag);
            return;
          }
          reply.readException();
          return;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
