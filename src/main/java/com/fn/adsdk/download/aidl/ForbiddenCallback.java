/*
 * Carries two calls across processes, a boolean check and a delivery of a URL list, with Binder
 * code for both ends. Stub.asInterface returns the same-process object or wraps a remote binder in
 * Proxy2. Proxy2 sends checkForbidden as transaction 2 and onForbiddenUrls as transaction 1, and
 * Stub.onTransact dispatches on the same codes. A boolean travels as an int, 1 for true and 0 for
 * false.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ForbiddenCallback extends IInterface
{
  boolean checkForbidden() throws RemoteException;

  void onForbiddenUrls(List<String> urls) throws RemoteException;

  public static abstract class Stub extends Binder
    implements ForbiddenCallback
  {
    public Stub()
    {
      // Registration lets asInterface hand back this object itself in the same process, with no
      // Parcels.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
    }

    public static ForbiddenCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
      if ((local != null) && (local instanceof ForbiddenCallback))
        return (ForbiddenCallback)local;
      return new Proxy2(binder);
    }

    public static ForbiddenCallback getDefaultImpl()
    {
      return Proxy2.sDefaultImpl;
    }

    public IBinder asBinder()
    {
      return this;
    }

    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      if (code != INTERFACE_TRANSACTION)
      {
        boolean forbidden;
        switch (code)
        {
        default:
          return super.onTransact(code, data, reply, flags);
        case 2:
          // enforceInterface rejects a Parcel whose token does not match the descriptor, before
          // any argument is read.
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
          forbidden = checkForbidden();
          reply.writeNoException();
          reply.writeInt(forbidden ? 1 : 0);
          return true;
        // Code 1 falls out of the switch into the URL-list handling after it.
        case 1:
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
        // The list is rebuilt from the Parcel, so the receiver gets its own copy, or null if null
        // was written.
        onForbiddenUrls(data.createStringArrayList());
        reply.writeNoException();
        return true;
      }
      reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
      return true;
    }

    private static class Proxy2 implements ForbiddenCallback
    {
      public static ForbiddenCallback sDefaultImpl;
      private IBinder mRemote;

      Proxy2(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public boolean checkForbidden()
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // Stays false unless the reply int is non-zero.
        boolean result = false;
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
          boolean handled = this.mRemote.transact(2, data, reply, 0);
          // The static default implementation answers only when the remote did not handle code 2
          // and one is set.
          if ((!handled) && (ForbiddenCallback.Stub.getDefaultImpl() != null))
          {
            result = ForbiddenCallback.Stub.getDefaultImpl().checkForbidden();
            return result;
          }
          // Throws any exception marshalled from the remote before the result int is read.
          reply.readException();
          int resultInt = reply.readInt();
          if (resultInt != 0)
            result = true;
          return result;
        }
        finally
        {
          reply.recycle();
          data.recycle();
        }
      }

      public void onForbiddenUrls(List<String> urls)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlCallback");
          data.writeStringList(urls);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          if ((!handled) && (ForbiddenCallback.Stub.getDefaultImpl() != null))
          {
            ForbiddenCallback.Stub.getDefaultImpl().onForbiddenUrls(urls);
            return;
          }
          // No value comes back; only a marshalled exception is checked for.
          reply.readException();
          return;
        }
        finally
        {
          // Both Parcels are recycled on every path, including the early default-implementation
          // return.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
