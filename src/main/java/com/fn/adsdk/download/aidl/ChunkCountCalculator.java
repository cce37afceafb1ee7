/*
 * Carries one cross-process call that maps a long length to an int count, with the Binder code for
 * both ends. Stub.asInterface returns the same-process object when one is registered, or wraps a
 * remote binder in Proxy2. Proxy2 sends the length as transaction 1, and Stub.onTransact unpacks
 * it, calls calculate and writes the int back. Both ends must agree on the descriptor string and
 * the code.
 */
package com.fn.adsdk.download.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract interface ChunkCountCalculator extends IInterface
{
  public abstract int calculate(long length) throws RemoteException;

  public static abstract class Stub extends Binder
    implements ChunkCountCalculator
  {
    public Stub()
    {
      // Registers this object under the descriptor so queryLocalInterface in asInterface can
      // return it directly.
      attachInterface(this, "com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
    }

    public static ChunkCountCalculator asInterface(IBinder binder)
    {
      if (binder == null)
        return null;
      IInterface local = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
      if ((local != null) && (local instanceof ChunkCountCalculator))
        return (ChunkCountCalculator)local;
      return new Proxy2(binder);
    }

    public static ChunkCountCalculator getDefaultImpl()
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
        // Code 1 has no body here, so it falls out of the switch into the calculate handling
        // below; other codes go to Binder.
        case 1:
        }
        data.enforceInterface("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
        int count = calculate(data.readLong());
        reply.writeNoException();
        reply.writeInt(count);
        return true;
      }
      // Answers INTERFACE_TRANSACTION with the descriptor.
      reply.writeString("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
      return true;
    }

    private static class Proxy2 implements ChunkCountCalculator
    {
      public static ChunkCountCalculator sDefaultImpl;
      private IBinder mRemote;

      Proxy2(IBinder remote)
      {
        this.mRemote = remote;
      }

      public IBinder asBinder()
      {
        return this.mRemote;
      }

      public int calculate(long length)
        throws RemoteException
      {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try
        {
          data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.IChunkCntAidlCalculator");
          data.writeLong(length);
          boolean handled = this.mRemote.transact(1, data, reply, 0);
          // When the remote reports the code unhandled and a default implementation is set, that
          // implementation answers locally.
          if ((!handled) && (ChunkCountCalculator.Stub.getDefaultImpl() != null))
          {
            int count = ChunkCountCalculator.Stub.getDefaultImpl().calculate(length);
            return count;
          }
          reply.readException();
          int count = reply.readInt();
          return count;
        }
        finally
        {
          // Recycling in finally returns both Parcels to the pool even if transact throws.
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
