/*
 * Connects an ayah list row to an Ayah item: setItem stores the item, marks it dirty and asks for
 * a rebind, and executeBindings later writes the ayah number and Arabic text into two text views.
 * mapBindings finds the views once and puts them in an eight-slot array. Slots 0–2 come from
 * binding tags and slots 3–7 from sViewsWithIds, and the private constructor hands them to the
 * superclass. The setters and the rebind share one dirty-flag word, read and written only while
 * synchronized on the instance.
 */
package org.welretec.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.welretec.android.R;

public class ListAyahBindingImpl extends ListAyahBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. These slots must match the indices
        // cast in the private constructor and fit within the size 8 passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linBismillah, 3);
        sViewsWithIds.put(R.id.tvSurah, 4);
        sViewsWithIds.put(R.id.relItem, 5);
        sViewsWithIds.put(R.id.ivIcon, 6);
        sViewsWithIds.put(R.id.tvTranslate, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ListAyahBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListAyahBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding markers left on these views once they have been mapped.
        this.linItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvArabic.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings write both text views even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value is replaced by the
                // invalidate bit 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only variable accepted here; any other id returns false and changes nothing.
        if (1 == variableId) {
            setItem((org.welretec.android.data.model.quran.Ayah) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable org.welretec.android.data.model.quran.Ayah Item) {
        this.mItem = Item;
        synchronized(this) {
            // Sets the item bit under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the flags in one step, so a change made after this sets them again
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringMItemAyahID2 = null;
        java.lang.String itemAyahTextAr = null;
        org.welretec.android.data.model.quran.Ayah mItem = this.mItem;
        int itemAyahID = 0;

        // Mask 0x3 covers both an item change (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item the locals keep their defaults, so the number view shows "0"
                // and the Arabic view gets null. With an ayahID of 12 the concatenation gives
                // "12".
                if (mItem != null) {
                    // read item.ayahTextAr
                    itemAyahTextAr = mItem.getAyahTextAr();
                    // read item.ayahID
                    itemAyahID = mItem.getAyahID();
                }


                // read ("") + (item.ayahID)
                javaLangStringMItemAyahID2 = ("")+ (itemAyahID);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringMItemAyahID2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvArabic, itemAyahTextAr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
