/*
 * Subclasses receive a clicked item, which may be null, and its position.
 */
package org.welretec.android.utils.listener

abstract class RecyclerViewCallback {

    abstract fun onClickListener(item: Any?, position: Int)
}
