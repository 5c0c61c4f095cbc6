// Stand-in for groupie-databinding's BindableItem (com.xwray:groupie-databinding, not served by any registry here);
// a small working replacement: the row's view is bound with DataBindingUtil and handed to bind(binding, position).
package com.xwray.groupie.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.xwray.groupie.Item;

public abstract class BindableItem<T extends ViewDataBinding> extends Item<ViewHolder<T>> {

    @NonNull
    @Override
    public ViewHolder<T> createViewHolder(@NonNull View itemView) {
        T binding = DataBindingUtil.bind(itemView);
        return new ViewHolder<>(binding);
    }

    @Override
    public void bind(@NonNull ViewHolder<T> viewHolder, int position) {
        bind(viewHolder.binding, position);
        viewHolder.binding.executePendingBindings();
    }

    public abstract void bind(@NonNull T viewBinding, int position);
}
