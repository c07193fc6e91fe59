/*
 * Lists style choices as image-and-title tiles and keeps one index marked as selected. A tap
 * reports the tapped position to the listener, moves selectedPosition there, and refreshes only
 * the old and new rows. The bind step then draws the selected title white and the others grey. The
 * starting selection comes from the constructor.
 */
package com.cynemex.ai24.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rruike.zhineti.R;
import com.cynemex.ai24.entity.CreativeDefaultBean;

import java.util.List;

import app.helpers.ImageLoader;

public class CreativeStyleAdapter extends BaseRecyclerAdapter<CreativeDefaultBean> {
    public CreativeStyleItemListener listener;
    /**
     * Index of the highlighted tile; a value that matches no position highlights none.
     */
    public int selectedPosition;

    public CreativeStyleAdapter(Context context, List<CreativeDefaultBean> items, int selectedPosition) {
        super(context, items);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CreativeDefaultBean data = getItems().get(position);
        LinearLayout layout = holder.getView().findViewById(R.id.rootSearchHistory);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
                int old = selectedPosition;
                selectedPosition = position;
                // Rebinding the old row clears its highlight and rebinding the new row sets it, so
                // going from 2 to 5 redraws only rows 2 and 5 rather than the whole list.
                notifyItemChanged(old);
                notifyItemChanged(selectedPosition);
            }
        });
        ImageView img = holder.getView().findViewById(R.id.img);
        ImageLoader.loadRoundImage(getContext(), data.icon, img, 10);
        TextView tv = holder.getView().findViewById(R.id.tv);
        tv.setText(data.title);
        // The selected state and the text colour are set on every bind, so a recycled view never
        // keeps another row's highlight.
        tv.setSelected(selectedPosition == position);
        tv.setTextColor(Color.parseColor(selectedPosition == position ? "#ffffff" : "#999999"));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_creative_style, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(CreativeStyleItemListener listener) {
        this.listener = listener;
    }


    public interface CreativeStyleItemListener {
        public void onItemClick(int position);
    }
}
