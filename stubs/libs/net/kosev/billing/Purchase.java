// Stand-in for net.kosev.billing.Purchase (an in-app billing v3 helper library with no published coordinates;
// Google Play billing is not available here).
package net.kosev.billing;

public class Purchase {

    public String sku;

    Purchase(String sku) {
        this.sku = sku;
    }
}
