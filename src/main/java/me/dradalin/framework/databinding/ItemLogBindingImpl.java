/*
 * Shows a Log in a list item whose root is a ThreeTextView. setLog stores the Log, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings then copies the log's value, title and time into the
 * view through two binding adapters. Bit 0x2 marks a full invalidate. Either bit triggers the
 * copy, because the code tests the 0x3 mask.
 */
package me.dradalin.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.dradalin.framework.BR;
import me.dradalin.framework.data.Log;
import me.dradalin.framework.ui.databinding.adapter.HtmlBindingAdapter;
import me.dradalin.framework.ui.databinding.adapter.ThreeTextViewBindingAdapter;

public class ItemLogBindingImpl extends ItemLogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ezy.ui.widget.ThreeTextView mboundView0;

    public ItemLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root is mapped, so the array has one slot and there are no child views with
        // IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (ezy.ui.widget.ThreeTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. Together with setLog's 0x1 it forms the 0x3 mask
                // tested in executeBindings.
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
        // Only BR.log is accepted, and it is routed to setLog. Any other ID leaves state unchanged
        // and returns false.
        if (BR.log == variableId) {
            // A non-Log argument throws ClassCastException here. A null is accepted, and the next
            // rebind then passes nulls to the adapters.
            setLog((Log) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLog(@Nullable Log log) {
        this.mLog = log;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced to observers first. requestRebind then schedules
        // executeBindings rather than running it at once.
        notifyPropertyChanged(BR.log);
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
            // Reading and clearing the flags under the lock means a setLog made during this pass
            // sets a new bit, which triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String logTime = null;
        java.lang.String logTitle = null;
        java.lang.String logValue = null;
        // mLog is read once into a local so both blocks below work on the same object.
        me.dradalin.framework.data.Log log = mLog;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null log, all three strings stay null and are still pushed to the view below.
            if (log != null) {
                logValue = log.getValue();
                logTitle = log.getTitle();
                logTime = log.getTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after setLog the flags are 0x1, and 0x1 & 0x3 is nonzero, so the view
            // updates. With flags at 0 nothing is touched. The value goes through the HTML
            // adapter, and the time fills the description slot.
            HtmlBindingAdapter.setHtml(this.mboundView0, logValue);
            ThreeTextViewBindingAdapter.setTitle(this.mboundView0, logTitle);
            ThreeTextViewBindingAdapter.setDesc(this.mboundView0, logTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
