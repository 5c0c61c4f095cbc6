/*
 * Holds a drawable resource id with a title and description text.
 */
package org.welretec.android.data.model.other

import androidx.annotation.DrawableRes

data class Landing(
    @DrawableRes
    val image: Int,
    val title: String,
    val desc: String
)
