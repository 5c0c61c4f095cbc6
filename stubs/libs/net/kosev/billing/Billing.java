// Stand-in for net.kosev.billing.Billing (an in-app billing v3 helper library with no published coordinates; Google
// Play billing is not available here). Plain stand-in that answers unpaid: create succeeds, the inventory holds no
// purchase and a purchase flow ends in onError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE). Only test code may make
// a sku owned, by adding it to PURCHASED_SKUS: the inventory then reports it and its purchase flow succeeds.
// Listeners are called at once, on the calling thread.
package net.kosev.billing;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Billing {

    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** Tests only: skus the store reports as owned. Empty unless a test fills it. */
    public static final Set<String> PURCHASED_SKUS = new HashSet<>();

    public interface CreateListener {
        void onSuccess();

        void onError(int response, Exception e);
    }

    public interface InventoryListener {
        void onSuccess(Inventory inventory);

        void onError(int response, Exception e);
    }

    public interface PurchaseListener {
        void onSuccess(Purchase purchase);

        void onError(int response, Exception e);
    }

    public Billing(Context context, String base64PublicKey) {
    }

    public void create(CreateListener listener) {
        listener.onSuccess();
    }

    public void loadInventory(List<String> skus, InventoryListener listener) {
        Set<String> owned = new HashSet<>(PURCHASED_SKUS);
        owned.retainAll(skus);
        listener.onSuccess(new Inventory(owned));
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
            PurchaseListener listener) {
        if (PURCHASED_SKUS.contains(sku)) {
            listener.onSuccess(new Purchase(sku));
        } else {
            listener.onError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                new Exception("Billing is not available"));
        }
    }
}
