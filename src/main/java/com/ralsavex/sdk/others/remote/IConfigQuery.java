/*
 * Defines a Binder interface of seven remote queries: six string lookups, five of them keyed by a
 * string, plus one boolean flag. Stub is the part a service subclasses to receive calls, Proxy2 is
 * the part a caller holds to send them, and DefaultImpl is a fallback. Each transaction code is
 * FIRST_CALL_TRANSACTION plus the method's position, so caller and service must agree on this
 * order. Apart from the Stub constructor, Proxy2.asBinder and the DefaultImpl methods that return
 * null, every method body hands its work to a static call on JniLib1747035603 with a fixed
 * integer, and the result is cast to the declared type.
 */
package com.ralsavex.sdk.others.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.ralsavex.sdk.others.codec.Decoder2;
import com.fort.andJni.JniLib1747035603;

public interface IConfigQuery extends IInterface
{
    String getSetting(String key) throws RemoteException;
    boolean isEnabled() throws RemoteException;
    String getVersion() throws RemoteException;
    String getValue(String key) throws RemoteException;
    String getName(String key) throws RemoteException;
    String getPath(String key) throws RemoteException;
    String getKey(String key) throws RemoteException;

	/**
	 * Local-side IPC implementation stub class. */
	abstract class Stub extends Binder implements IConfigQuery
	{
		/**
		 * Decoded once when the class loads, from two byte arrays; a Binder descriptor has to be
		 * the same string on both sides of a call.
		 */
		private static final String DESCRIPTOR =Decoder2.decode(
			new byte[]{},
			new byte[]{});
		
		public Stub()
		{
			// attachInterface records this object under a descriptor, so queryLocalInterface with
			// that same string returns this Stub instead of null when caller and service share a
			// process; the descriptor is decoded again here rather than read from DESCRIPTOR.
			attachInterface(this, Decoder2.decode(new byte[]{}, new byte[]{}));
		}
		
		/**
		 * Casts an IBinder object into an IConfigQuery interface.
		 */
		public static IConfigQuery asInterface(IBinder obj)
		{
			// Callers pass the IBinder they got on binding; the library's result is cast to
			// IConfigQuery, so a non-null object of another type fails here with
			// ClassCastException.
			return (IConfigQuery)JniLib1747035603.cL(obj, 5173);
		}
		
		private static boolean isValid(IConfigQuery obj)
		{
			return JniLib1747035603.cZ(obj, 5174);
		}
		
		public static IConfigQuery getDefaultImpl()
		{
			return (IConfigQuery)JniLib1747035603.cL(5175);
		}

		@Override
		public IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5171);
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException
		{
			// The platform calls this on a Binder thread for every incoming transaction: code
			// carries the method's number, data holds the arguments, reply receives the result and
			// flag can mark a one-way call.
			return JniLib1747035603.cZ(this, code, data, reply, flag, 5172);
		}
		
		/**
		 * Codes run upward in declaration order, for example getKey is FIRST_CALL_TRANSACTION + 6;
		 * renumbering only one side would route calls to the wrong method.
		 */
		static final int TRANSACTION_getSetting = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_isEnabled = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_getVersion = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_getValue = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_getName = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_getPath = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_getKey = IBinder.FIRST_CALL_TRANSACTION + 6;
		
		/** Proxy around a remote binder. */
		static final class Proxy2 implements IConfigQuery
		{
			/**
			 * The binder that calls travel over; asBinder returns it as is, so it stays null
			 * unless the constructor's library call sets it.
			 */
			private IBinder mRemote;
			
			/**
			 * Public and static, so one value is shared by every Proxy2 of this interface and any
			 * code can replace it.
			 */
			public static IConfigQuery sDefaultImpl;
			
			
			Proxy2(IBinder remote)
			{
				JniLib1747035603.cV(this, remote, 5169);
			}

			@Override
			public final IBinder asBinder()
			{
				return mRemote;
			}
			
			private static String getInterfaceDescriptor()
			{
				return (String)JniLib1747035603.cL(5170);
			}

			@Override
			public final String getSetting(String key) throws RemoteException
			{
				// Like every proxy method, this declares RemoteException, which reaches the caller
				// when the call to the other process fails.
				return (String)JniLib1747035603.cL(this, key, 5162);
			}
			
			@Override
			public final boolean isEnabled() throws RemoteException
			{
				return JniLib1747035603.cZ(this, 5163);
			}
			
			@Override
			public final String getVersion() throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, 5164);
			}
			
			@Override
			public final String getValue(String key) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, key, 5165);
			}
			
			@Override
			public final String getName(String key) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, key, 5166);
			}
			
			@Override
			public final String getPath(String key) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, key, 5167);
			}
			
			@Override
			public final String getKey(String key) throws RemoteException
			{
				return (String)JniLib1747035603.cL(this, key, 5168);
			}
			
		}//end of Proxy
		
	}// end of Stub

	/**
	 * Default implementation of IConfigQuery.
	 */
	final class DefaultImpl implements IConfigQuery
	{
		public DefaultImpl()
		{
			JniLib1747035603.cV(this, 5161);
		}

		@Override
		public final String getSetting(String key) throws RemoteException
		{
			// All five keyed lookups in DefaultImpl return null for any key, so a caller that
			// falls back to DefaultImpl must accept null results.
			return null;
		}
		
		@Override
		public final boolean isEnabled() throws RemoteException
		{
			// isEnabled, getVersion and asBinder are the only DefaultImpl methods that go through
			// the library; their results are not fixed here.
			return JniLib1747035603.cZ(this, 5158);
		}

		@Override
		public final IBinder asBinder()
		{
			return (IBinder)JniLib1747035603.cL(this, 5159);
		}
		
		@Override
		public final String getVersion() throws RemoteException
		{
			return (String)JniLib1747035603.cL(this, 5160);
		}
		
		@Override
		public final String getValue(String key) throws RemoteException
		{
			return null;
		}
		
		@Override
		public final String getName(String key) throws RemoteException
		{
			return null;
		}
		
		@Override
		public final String getPath(String key) throws RemoteException
		{
			return null;
		}
		
		@Override
		public final String getKey(String key) throws RemoteException
		{
			return null;
		}
	}

}// end of interface
