/*
 * Three boolean queries about a DownloadInfo, each carried over Binder in the same shape. The
 * proxy writes a presence flag, either 1 followed by the parcelled DownloadInfo or a lone 0 for
 * null, and then sends the method's transaction code. onTransact reads the flag and rebuilds the
 * DownloadInfo through its CREATOR only when the flag is non-zero. It then calls the matching
 * method and writes the boolean back as 1 or 0. asInterface returns the same-process object or
 * wraps a remote binder in Proxy2.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fn.adsdk.download.DownloadInfo;

/**
 * Binder half of TaskPredicate: whether a task may start, be retried after a failure, or resume
 * after a pause; each returns a boolean result across processes.
 */
public interface NotificationClickCallback extends IInterface
{
  boolean canStart(DownloadInfo downloadInfo) throws RemoteException;

  boolean canRetry(DownloadInfo downloadInfo) throws RemoteException;

  boolean canResume(DownloadInfo downloadInfo) throws RemoteException;

  public static abstract class Stub extends Binder
    implements NotificationClickCallback
  {
    public Stub()
    {
      // Registers this object under the descriptor so asInterface returns it unwrapped in the same
      // process.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
    }

    public static NotificationClickCallback asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
      if ((local != null) && (local instanceof NotificationClickCallback))
        return (NotificationClickCallback)local;
      // Reached for a binder in another process, or one whose local interface is not of this type.
      return new Proxy2(binder);
    }

    public static NotificationClickCallback getDefaultImpl()
    {
      return Proxy2.sDefaultImpl;
    }

    public IBinder asBinder()
    {
      return this;
    }

    /**
     * Transaction codes are 1 for canStart, 2 for canRetry and 3 for canResume; unknown codes go
     * to Binder.
     */
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException
    {
      if (code != INTERFACE_TRANSACTION)
      {
        boolean result;
        switch (code)
        {
        default:
          return super.onTransact(code, data, reply, flags);
        case 3:
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          // The flag int must be read first: a 0 gives null, and nothing more is read for the
          // argument.
          result = canResume(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case 2:
          data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          result = canRetry(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        // Code 1 leaves the switch without a body and is served by the canStart code after it.
        case 1:
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
        result = canStart(data.readInt() != 0 ? DownloadInfo.CREATOR.createFromParcel(data) : null);
        reply.writeNoException();
        reply.writeInt(result ? 1 : 0);
        return true;
      }
      // Replies to the interface query with the descriptor and reports the transaction as handled.
      reply.writeString("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
      return true;
    }

    private static class Proxy2 implements NotificationClickCallback
    {
      /**
       * Shared by all proxies of this interface; it is null unless assigned, and while null the
       * fallback branches are skipped.
       */
      public static NotificationClickCallback sDefaultImpl;
      /**
       * The remote binder that every call is sent through; asBinder exposes it.
       */
      private IBinder mRemote;

      Proxy2(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public boolean canStart(DownloadInfo downloadInfo)
        throws RemoteException
      {
        // Defaults to false, which is returned when the reply int is 0.
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          // A presence flag goes before the object so the receiver can tell null from a value. For
          // example, a non-null info writes 1 and then its fields, while null writes only 0.
          if (downloadInfo != null)
          {
            data.writeInt(1);
            downloadInfo.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 1 must match the canStart case in onTransact.
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          // If the remote does not handle code 1 and a default implementation is set, that
          // implementation decides locally with the same DownloadInfo.
          if ((!handled) && (NotificationClickCallback.Stub.getDefaultImpl() != null))
          {
            result = NotificationClickCallback.Stub.getDefaultImpl().canStart(downloadInfo);
            return result;
          }
          // Rethrows an exception the remote marshalled, before the result int is read.
          reply.readException();
          int resultInt = reply.readInt();
          if (resultInt != 0)
            result = true;
          return result;
        }
        finally
        {
          // Recycled in finally, so both Parcels go back to the pool on a normal return, a
          // fallback return or an exception.
          reply.recycle();
          data.recycle();
        }
      }

      public boolean canRetry(DownloadInfo downloadInfo)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          // Same null encoding as canStart, read back by the code 2 case in onTransact.
          if (downloadInfo != null)
          {
            data.writeInt(1);
            downloadInfo.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 2 is the canRetry transaction.
          boolean handled = this.mRemote.transact(2, data, reply, 0);
          if ((!handled) && (NotificationClickCallback.Stub.getDefaultImpl() != null))
          {
            result = NotificationClickCallback.Stub.getDefaultImpl().canRetry(downloadInfo);
            return result;
          }
          reply.readException();
          int resultInt = reply.readInt();
          // Example: a reply of 1 gives true, and 0 leaves result false.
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

      public boolean canResume(DownloadInfo downloadInfo)
        throws RemoteException
      {
        boolean result = false;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
          // Same presence-flag encoding, read back by the code 3 case.
          if (downloadInfo != null)
          {
            data.writeInt(1);
            downloadInfo.writeToParcel(data, 0);
          }
          else
          {
            data.writeInt(0);
          }
          // Code 3 is the canResume transaction.
          boolean handled = this.mRemote.transact(3, data, reply, 0);
          if ((!handled) && (NotificationClickCallback.Stub.getDefaultImpl() != null))
          {
            result = NotificationClickCallback.Stub.getDefaultImpl().canResume(downloadInfo);
            return result;
          }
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
    }
  }
}
