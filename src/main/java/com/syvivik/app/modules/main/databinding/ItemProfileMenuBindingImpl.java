/*
 * Binds an item_profile_menu row to a ProfileMenu item, so the item's title becomes both the
 * icon's content description and the title text. setItem and setVariable store the item and raise
 * bit 0x1, invalidateAll sets bit 0x2, and each queues a pass. executeBindings takes and clears
 * the flags under the lock, reads mItem once and writes both views when either bit is set. The
 * root view itself serves as container.
 */
package com.syvivik.app.modules.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.syvivik.app.modules.main.BR;
import com.syvivik.app.modules.main.R;

public class ItemProfileMenuBindingImpl extends ItemProfileMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; each view with an ID goes to the slot given here.
        sViewsWithIds = new SparseIntArray();
        // tv_title takes slot 2 but is kept in the private tvTitle field rather than on the base
        // class.
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    public ItemProfileMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and is passed as container, so a root that is not a LinearLayout
        // fails this cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.container.setTag(null);
        this.ivIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and 0x1 a new item.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.item is the only variable. Any other id returns false without storing anything.
        if (BR.item == variableId) {
            setItem((com.syvivik.app.modules.main.data.ProfileMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The flag is set under the lock before requestRebind. A pass that is already copying the
     * flags either sees the flag or leaves it for the pass this call schedules.
     */
    public void setItem(@Nullable com.syvivik.app.modules.main.data.ProfileMenu Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        com.syvivik.app.modules.main.data.ProfileMenu item = mItem;

        // Example: invalidateAll followed by setItem gives 0x3. With a null item, itemTitle stays
        // null and both views receive null. A pass with neither bit set leaves the views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                itemTitle = item.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setContentDescription(itemTitle);
            this.tvTitle.setText(itemTitle);
        }
    }
    @NonNull
    private final android.widget.TextView tvTitle;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
