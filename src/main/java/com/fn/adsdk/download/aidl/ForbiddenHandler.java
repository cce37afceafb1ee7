/*
 * Sends a ForbiddenCallback across processes and returns a boolean. Proxy2 writes the callback's
 * binder into the Parcel and issues transaction 1. Stub.onTransact reads the binder back and turns
 * it into a ForbiddenCallback through ForbiddenCallback.Stub.asInterface, so the receiving side
 * can call that callback in turn. Stub.asInterface chooses between the local object and Proxy2 in
 * the same way as the other interfaces here.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ForbiddenHandler extends IInterface
{
  public abstract boolean handleForbidden(ForbiddenCallback forbiddenCallback) throws RemoteException;

  public static abstract class Stub extends Binder
    implements ForbiddenHandler
  {
    public Stub()
    {
      // Makes this object findable by queryLocalInterface under the descriptor.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
    }

    public static ForbiddenHandler asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
      if ((local != null) && (local instanceof ForbiddenHandler))
        return (ForbiddenHandler)local;
      return new Proxy2(binder);
    }

    public static ForbiddenHandler getDefaultImpl()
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
        switch (code)
        {
        default:
          return super.onTransact(code, data, reply, flags);
        // Code 1 exits the switch and is handled below; every other code goes to Binder.
        case 1:
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
        // A null binder gives a null callback, since asInterface returns null for null; the
        // boolean result is sent as 1 or 0.
        int handled = handleForbidden(ForbiddenCallback.Stub.asInterface(data.readStrongBinder())) ? 1 : 0;
        reply.writeNoException();
        reply.writeInt(handled);
        return true;
      }
      reply.writeString("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
      return true;
    }

    private static class Proxy2 implements ForbiddenHandler
    {
      public static ForbiddenHandler sDefaultImpl;
      private IBinder mRemote;

      Proxy2(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public boolean handleForbidden(ForbiddenCallback forbiddenCallback)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IDownloadForbiddenAidlHandler");
          // A null callback is written as a null binder rather than dereferenced.
          data.writeStrongBinder(forbiddenCallback != null ? forbiddenCallback.asBinder() : null);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          // The local default implementation answers only if the remote did not handle the code
          // and one is set.
          if ((!handled) && (ForbiddenHandler.Stub.getDefaultImpl() != null))
          {
            result = ForbiddenHandler.Stub.getDefaultImpl().handleForbidden(forbiddenCallback);
            return result;
          }
          reply.readException();
          int resultInt = reply.readInt();
          // Any non-zero int counts as true.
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
    }
  }
}
