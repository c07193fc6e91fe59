/*
 * Concrete binding for the role layout: a ScrollView root with seven FrameLayouts, each followed
 * by a plain and a Bottom ImageView. A static table maps view ids to array slots. The constructor
 * fills a 22-slot array from the view tree and passes the views to the parent in its alphabetical
 * order. The dirty flag only records that a rebind is pending, since nothing is bound.
 */
package com.cynemex.ai24.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rruike.zhineti.R;

public class FragmentRoleBindingImpl extends FragmentRoleBinding {

    /**
     * There are no included layouts, so only the id table guides the mapping.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order in groups of three, container then image then Bottom image:
        // Girlfriend takes 1–3, Boyfriend 4–6, and so on up to TangBohu at 19–21.
        sViewIds.put(R.id.layoutGirlfriend, 1);
        sViewIds.put(R.id.ivGirlfriend, 2);
        sViewIds.put(R.id.ivGirlfriendBottom, 3);
        sViewIds.put(R.id.layoutBoyfriend, 4);
        sViewIds.put(R.id.ivBoyfriend, 5);
        sViewIds.put(R.id.ivBoyfriendBottom, 6);
        sViewIds.put(R.id.layoutDreamLover, 7);
        sViewIds.put(R.id.ivDreamLover, 8);
        sViewIds.put(R.id.ivDreamLoverBottom, 9);
        sViewIds.put(R.id.layoutZhugeLiang, 10);
        sViewIds.put(R.id.ivZhugeLiang, 11);
        sViewIds.put(R.id.ivZhugeLiangBottom, 12);
        sViewIds.put(R.id.layoutLiTaibai, 13);
        sViewIds.put(R.id.ivLiTaibai, 14);
        sViewIds.put(R.id.ivLiTaibaiBottom, 15);
        sViewIds.put(R.id.layoutVanGogh, 16);
        sViewIds.put(R.id.ivVanGogh, 17);
        sViewIds.put(R.id.ivVanGoghBottom, 18);
        sViewIds.put(R.id.layoutTangBohu, 19);
        sViewIds.put(R.id.ivTangBohu, 20);
        sViewIds.put(R.id.ivTangBohuBottom, 21);
    }
    @NonNull
    public final android.widget.ScrollView mboundView0;

    public FragmentRoleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: slot 0 is the root, plus the 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewIds));
    }
    public FragmentRoleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots into the parent's alphabetical parameters: ivBoyfriend comes from
        // slot 5, and layoutGirlfriend, the third container parameter, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag left on the root for mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit is enough because there are no variables; any nonzero value means a rebind is
        // pending.
        synchronized(this) { dirtyFlags = 0x1L; }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) { return dirtyFlags != 0; }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) { return true; }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view takes a value.
        synchronized(this) { dirtyFlags = 0; }
    }

    private long dirtyFlags = 0xffffffffffffffffL;
}
