// Stand-in for net.kosev.billing.Inventory (an in-app billing v3 helper library with no published coordinates;
// Google Play billing is not available here).
package net.kosev.billing;

import java.util.HashSet;
import java.util.Set;

public class Inventory {

    private final Set<String> purchasedSkus;

    Inventory(Set<String> purchasedSkus) {
        this.purchasedSkus = new HashSet<>(purchasedSkus);
    }

    public boolean hasPurchase(String sku) {
        return purchasedSkus.contains(sku);
    }
}
