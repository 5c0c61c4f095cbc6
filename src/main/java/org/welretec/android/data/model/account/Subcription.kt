/*
 * Holds a product's id, name, description and price, all as required strings.
 */
package org.welretec.android.data.model.account

data class Subcription(
    val productId: String,
    val name: String,
    val description: String,
    val price: String
)
