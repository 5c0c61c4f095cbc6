// Stand-in for groupie-databinding's ViewHolder (com.xwray:groupie-databinding, not served by any registry here);
// a small working replacement holding the row's data binding.
package com.xwray.groupie.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.xwray.groupie.GroupieViewHolder;

public class ViewHolder<T extends ViewDataBinding> extends GroupieViewHolder {

    public final T binding;

    public ViewHolder(@NonNull T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
