/*
 * Shows CreationListInfo entries as rows with an introduction, a title and an icon chosen by
 * title, and reports row taps to the listener given to setOnItemClickListener. Rows are inflated
 * from adapter_inner_tab and bound from the base class's item list.
 */
package com.cynemex.ai24.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rruike.zhineti.R;
import com.cynemex.ai24.MyApplication;
import com.cynemex.ai24.database.entity.CreationListInfo;

import java.util.List;

public class CollectAdapter extends BaseRecyclerAdapter<CreationListInfo> {
    public CollectAdapter.CollectItemListener listener;

    public CollectAdapter(Context context, List<CreationListInfo> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CreationListInfo info = getItems().get(position);
        ((TextView) holder.getView().findViewById(R.id.tvContext)).setText(info.getIntroduction());
        ((TextView) holder.getView().findViewById(R.id.title)).setText(info.getTitle());
        ((ImageView) holder.getView().findViewById(R.id.imgHeader)).setImageResource(MyApplication.getInstance().getIconResByTitle(info.getTitle()));
        holder.getView().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is fetched again at tap time using the position captured when the row
                // was bound, and the listener is called without a null check, so it must be set
                // before any row can be tapped.
                listener.onItemClick(getItems().get(position));
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_inner_tab, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(CollectItemListener listener) {
        this.listener = listener;
    }


    public interface CollectItemListener {
        public void onItemClick(CreationListInfo info);
    }

}
