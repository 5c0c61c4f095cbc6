// Stand-in for groupie's Item (com.xwray:groupie, not served by any registry here); a small working replacement.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

/** One adapter row: its layout doubles as its view type. */
public abstract class Item<VH extends ViewHolder> implements Group {

    @LayoutRes
    public abstract int getLayout();

    public abstract void bind(@NonNull VH viewHolder, int position);

    @NonNull
    public abstract VH createViewHolder(@NonNull View itemView);

    /** Asked by the adapter when RecyclerView cannot recycle this row's holder. */
    public boolean isRecyclable() {
        return true;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public Item getItem(int position) {
        return this;
    }
}
