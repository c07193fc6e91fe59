/*
 * Holds four views, an EditText, a RecyclerView, a TextView and a SwipeRefreshLayout, that
 * FragmentChatAiBindingImpl finds by id and passes in once. The binding declares no variables, so
 * any updates go to these views directly.
 */
package com.cynemex.ai24.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentChatAiBinding extends ViewDataBinding {

    @NonNull public final EditText editText;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView sendButton;
    @NonNull public final SwipeRefreshLayout swipeRefresh;

    /**
     * Parameters are in alphabetical order of name, not in the slot order the Impl uses.
     */
    public FragmentChatAiBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            EditText editText, RecyclerView recyclerView, TextView sendButton,
            SwipeRefreshLayout swipeRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.recyclerView = recyclerView;
        this.sendButton = sendButton;
        this.swipeRefresh = swipeRefresh;
    }
}
