/*
 * Lists past creation records with their sent text, title, a time label and a title-based icon,
 * and passes row taps to an optional listener. The time label depends on the day: records from
 * today show only hour and minute, and older ones show month, day and time.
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
import com.cynemex.ai24.database.entity.CreationRecordInfo;
import com.cynemex.ai24.util.DateUtil;

import java.util.Date;
import java.util.List;

public class HistoryRecordAdapter extends BaseRecyclerAdapter<CreationRecordInfo> {

    public HistoryRecordItemListener listener;

    public HistoryRecordAdapter(Context context, List<CreationRecordInfo> items) {
        super(context, items);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CreationRecordInfo record = getItems().get(position);
        ((TextView) holder.getView().findViewById(R.id.tvContext)).setText(record.getSendData().replace("null", "（未填）"));
        ((TextView) holder.getView().findViewById(R.id.title)).setText(record.getTitle());
        TextView tvTime = holder.getView().findViewById(R.id.tvTime);
        try {
            // Both times are formatted to year-month-day strings so the comparison covers calendar
            // days only; 23:50 on one day and 00:10 on the next give different strings and so fall
            // into the older-record branch.
            String date = DateUtil.formatDate(DateUtil.toDate(record.getTime()), "yyyy-MM-dd");
            String currentDate = DateUtil.formatDate(DateUtil.toDate(System.currentTimeMillis()), "yyyy-MM-dd");
            if (DateUtil.isEqual(currentDate, date)) {
                tvTime.setText(DateUtil.formatDate(new Date(record.getTime()), "HH:mm"));
            } else {
                // Older records get the month and day as well, for example "03-14 09:30" instead
                // of just "09:30".
                tvTime.setText(DateUtil.formatDate(DateUtil.toDate(record.getTime()), "MM-dd HH:mm"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((ImageView) holder.getView().findViewById(R.id.imgHeader)).setImageResource(MyApplication.getInstance().getIconResByTitle(record.getTitle()));
        holder.getView().findViewById(R.id.rootSearchHistory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (listener != null) {
                    listener.onItemClick(getItems().get(position));
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.adapter_history_record, parent, false);
        return new ViewHolder(v);
    }

    public void setOnItemClickListener(HistoryRecordItemListener listener) {
        this.listener = listener;
    }


    public interface HistoryRecordItemListener {
        public void onItemClick(CreationRecordInfo history);
    }

}
