// Stand-in for the store's billing service: it answers unpaid; nothing is owned unless a test calls setOwned.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class StandInBillingService extends IInAppBillingService.Stub {
	private final Context context;
	private final Set<String> owned = new LinkedHashSet<>();

	public StandInBillingService(Context context) {
		this.context = context;
	}

	public void setOwned(String sku) {
		owned.add(sku);
	}

	@Override
	public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
		// The type and continuation token are ignored, and no signature list comes back, unlike
		// Play billing, which returns INAPP_DATA_SIGNATURE_LIST.
		ArrayList<String> skus = new ArrayList<>(owned);
		ArrayList<String> data = new ArrayList<>();
		for (String sku : skus) {
			data.add(new JSONObject(Map.of("productId", sku, "purchaseState", 0)).toString());
		}
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 0);
		answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
		answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
		return answer;
	}

	@Override
	public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
		Intent intent = new Intent("com.android.vending.billing.PURCHASE");
		intent.setPackage("com.android.vending");
		intent.putExtra("sku", sku);
		intent.putExtra("packageName", packageName);
		Bundle answer = new Bundle();
		answer.putInt("RESPONSE_CODE", 0);
		answer.putParcelable("BUY_INTENT",
				PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE));
		return answer;
	}
}
