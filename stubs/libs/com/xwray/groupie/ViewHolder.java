// Stand-in for groupie's ViewHolder (com.xwray:groupie, not served by any registry here); a small working replacement.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Holder of one row; remembers the item last bound to it. */
public class ViewHolder extends RecyclerView.ViewHolder {

    Item item;

    public ViewHolder(@NonNull View rootView) {
        super(rootView);
    }

    public Item getItem() {
        return item;
    }
}
