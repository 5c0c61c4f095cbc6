// Stand-in for groupie's GroupieViewHolder (com.xwray:groupie, not served by any registry here); a small working
// replacement. It extends ViewHolder so that both names work as GroupAdapter's type argument.
package com.xwray.groupie;

import android.view.View;
import androidx.annotation.NonNull;

public class GroupieViewHolder extends ViewHolder {

    public GroupieViewHolder(@NonNull View rootView) {
        super(rootView);
    }
}
