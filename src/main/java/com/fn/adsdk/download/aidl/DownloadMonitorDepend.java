package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract for the monitor tag and status codes; transaction codes are 1 for setMonitorTag,
 * 2 for getMonitorTag and 3 for getStatusCodes, and proxy and stub must agree on them.
 */
public interface DownloadMonitorDepend extends IInterface {
  String getMonitorTag() throws RemoteException;

  int[] getStatusCodes() throws RemoteException;

  void setMonitorTag(String tag) throws RemoteException;

  abstract class DownloadMonitorDependStub extends Binder implements DownloadMonitorDepend {
    public DownloadMonitorDependStub() {
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
    }

    public static DownloadMonitorDepend getDefaultImpl() {
      return DownloadMonitorDependStub.DownloadMonitorDependProxy.defaultImpl;
    }

    /**
     * Same lookup as other stubs: the local instance is returned when present in this process, a
     * proxy otherwise, and null for a null binder.
     */
    public static DownloadMonitorDepend asInterface(IBinder binder) {
      DownloadMonitorDepend downloadMonitorDepend;
      if (binder == null)
        return null;
      IInterface iInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
      if (iInterface != null && iInterface instanceof DownloadMonitorDepend) {
        downloadMonitorDepend = (DownloadMonitorDepend)iInterface;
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
      if (code != 1) {
        if (code != 2) {
          if (code != 3) {
            if (code != INTERFACE_TRANSACTION)
              return super.onTransact(code, data, reply, flags);
            reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
            return true;
          }
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          int[] arrayOfInt = getStatusCodes();
          // writeNoException must precede the result, because the proxy calls readException before
          // reading the payload; reversing the order would misparse the reply.
          reply.writeNoException();
          reply.writeIntArray(arrayOfInt);
          return true;
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
        String str = getMonitorTag();
        reply.writeNoException();
        reply.writeString(str);
        return true;
      }
      data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
      // The tag may be null, since writeString and readString carry null across.
      setMonitorTag(data.readString());
      reply.writeNoException();
      return true;
    }

    private static class DownloadMonitorDependProxy implements DownloadMonitorDepend {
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
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          // When the transaction is not handled and a default implementation exists, that
          // implementation answers; with no default, readException and readString run on the empty
          // reply.
          if (!this.remote.transact(2, parcel2, parcel1, 0) && DownloadMonitorDependStub.getDefaultImpl() != null)
            return DownloadMonitorDependStub.getDefaultImpl().getMonitorTag();
          parcel1.readException();
          return parcel1.readString();
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        }
      }

      @Override
      public int[] getStatusCodes() throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          if (!this.remote.transact(3, parcel2, parcel1, 0)) {
            DownloadMonitorDepend defaultImpl = DownloadMonitorDependStub.getDefaultImpl();
            if (defaultImpl != null)
              return DownloadMonitorDependStub.getDefaultImpl().getStatusCodes();
          }
          parcel1.readException();
          // createIntArray rebuilds the array from the length-prefixed data written by
          // writeIntArray, so a null array sent by the stub comes back as null.
          return parcel1.createIntArray();
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        }
      }

      @Override
      public void setMonitorTag(String tag) throws RemoteException {
        Parcel parcel2 = Parcel.obtain();
        Parcel parcel1 = Parcel.obtain();
        try {
          parcel2.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadAidlMonitorDepend");
          parcel2.writeString(tag);
          // The tag is written after the interface token, matching the stub's
          // enforceInterface-then-readString order.
          if (!this.remote.transact(1, parcel2, parcel1, 0) && DownloadMonitorDependStub.getDefaultImpl() != null) {
            DownloadMonitorDependStub.getDefaultImpl().setMonitorTag(tag);
            return;
          }
          parcel1.readException();
          return;
        } finally {
          parcel1.recycle();
          parcel2.recycle();
        }
      }
    }
  }
}
