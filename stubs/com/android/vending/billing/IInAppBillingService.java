// Stand-in for the Play billing service interface; the Stub runs in-process only, with no remote proxy.
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInAppBillingService extends IInterface {
	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
			String developerPayload) throws RemoteException;

	Bundle getPurchases(int apiVersion, String packageName, String type,
			String continuationToken) throws RemoteException;

	public static abstract class Stub extends Binder implements IInAppBillingService {
		public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		public static IInAppBillingService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			// A binder from another process gives null here, unlike AIDL-generated stubs, which
			// wrap it in a proxy.
			return (IInAppBillingService) obj.queryLocalInterface(DESCRIPTOR);
		}
	}
}
