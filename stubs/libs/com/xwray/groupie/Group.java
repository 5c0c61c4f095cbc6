// Stand-in for groupie's Group (com.xwray:groupie, not served by any registry here); a small working replacement.
package com.xwray.groupie;

import androidx.annotation.NonNull;

/** A run of adapter rows. */
public interface Group {

    int getItemCount();

    @NonNull
    Item getItem(int position);
}
