/*
 * Defines a Binder interface of five remote calls: two string lookups by id, a boolean open flag
 * and two string reads with no argument. Stub is the receiving side that a service extends, Proxy2
 * is the sending side that a caller holds, and DefaultImpl is a fallback implementation.
 * Transaction codes follow declaration order from FIRST_CALL_TRANSACTION. Apart from the Stub
 * constructor, Proxy2.asBinder and two DefaultImpl methods that return null, every method body is
 * a cast call on JniLib1747035603 with a fixed integer.
 */
package com.ralsavex.sdk.others.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public interface IDataService extends IInterface
{
    String getRecord(String id) throws RemoteException;
    boolean isOpen() throws RemoteException;
    String getStatus() throws RemoteException;
    String getItem(String id) throws RemoteException;
    String getCount() throws RemoteException;

    
	/**
	 * Local-side IPC implementation stub class. */
	abstract class Stub extends Binder implements IDataService
	{
		/**
		 * Decoded from two byte arrays when the class loads and kept for the class's life.
		 */
		private static final String DESCRIPTOR =Decoder2.decode(
			new byte[]{},
			new byte[]{});
		
		public Stub()
		{
			// Registering this object under a descriptor lets queryLocalInterface in the same
			// process, with that string, return the Stub itself, so no parceling is needed.
			attachInterface(this, Decoder2.decode(new byte[]{}, new byte[]{}));
		}
		
		/**
		 * Casts an IBinder object into an IDataService interface.
		 */
		public static IDataService asInterface(IBinder obj)
		{
			// A non-null library result that is not an IDataService fails this cast with
			// ClassCastException.
			return (IDataService)JniLib1747035603.cL(obj, 5190);
		}
		
		private static boolean isValid(IDataService obj)
		{
			return JniLib1747035603.cZ(obj, 5191);
		}
		
		public static IDataService getDefaultImpl()
		{
			return (IDataService)JniLib1747035603.cL(5192);
		}

		@Override
		public IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5188);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException
		{
			return JniLib1747035603.cZ(this, code, data, reply, flag, 5189);
		}
		
		/**
		 * getCount ends at FIRST_CALL_TRANSACTION + 4; inserting a method in the middle shifts
		 * every later code, and both processes must then change together.
		 */
		static final int TRANSACTION_getRecord = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_isOpen = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getStatus = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getItem = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getCount = IBinder.FIRST_CALL_TRANSACTION + 4;
		
		/** Proxy around a remote binder. */
		static final class Proxy2 implements IDataService
		{
			/**
			 * asBinder returns this field directly, with no library call, unlike the Stub's
			 * asBinder.
			 */
			private IBinder mRemote;
			
			public static IDataService sDefaultImpl;
			
			Proxy2(IBinder remote)
			{
				JniLib1747035603.cV(this, remote, 5186);
			}

			@Override
			public final IBinder asBinder()
			{
				return mRemote;
			}
			
			private static String getInterfaceDescriptor()
			{
				return (String)JniLib1747035603.cL(5187);
			}

			@Override
			public final String getRecord(String id) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, id, 5181);
			}
			
			@Override
			public final boolean isOpen() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5182);
			}
			
			@Override
			public final String getStatus() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5183);
			}
			
			@Override
			public final String getItem(String id) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, id, 5184);
			}
			
			@Override
			public final String getCount() throws RemoteException
			{
				// Declared to return a String rather than a number, so any numeric use of the
				// count needs parsing by the caller.
				return (String)JniLib1747035603.cL(this, 5185);
			}
		}//end of Proxy
		
	}// end of Stub

	/**
	 * Default implementation of IDataService.
	 */
	final class DefaultImpl implements IDataService
	{
		public DefaultImpl()
		{
			JniLib1747035603.cV(this, 5180);
		}

		@Override
		public final String getRecord(String id) throws RemoteException
		{
			// getRecord and getItem give null for any id, so a caller that falls back to
			// DefaultImpl must handle null.
			return null;
		}
		
		@Override
		public final boolean isOpen() throws RemoteException
		{
			// The open flag and the two argument-free strings come from the library call; none of
			// them is fixed here.
			return JniLib1747035603.cZ(this, 5176);
		}

		@Override
		public final IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5177);
		}
		
		@Override
		public final String getStatus() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5178);
		}
		
		@Override
		public final String getItem(String id) throws RemoteException
		{
			return null;
		}
		
		@Override
		public final String getCount() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5179);
		}
	}
}// end of interface
