/*
 * RecyclerView adapter for application records. Row count and content come from the
 * NameAndDateEvent list: product name, date and a logo image loaded through GlideManager. Tapping
 * a row's apply button reports that row's position to the ApplyClickListener the owner sets.
 */
package com.sylavia.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.eventbus.NameAndDateEvent;
import com.sylavia.homepage.bean.ApplyBean;
import com.sylavia.http.glide.GlideManager;

import java.util.List;

public class ApplyListRecAdapter extends RecyclerView.Adapter<ApplyListRecAdapter.ApplyHolder> {
    private List<ApplyBean> applyBeans;
    private ApplyClickListener applyClickListener;
    private List<NameAndDateEvent> events;
    private Context context;
    private List<String> str;

    public void setApplyBeans(List<ApplyBean> applyBeans) {
        this.applyBeans = applyBeans;
        notifyDataSetChanged();
    }

    /**
     * Replacing the list redraws every row; null leaves the view with no rows.
     */
    public void setEvents(List<NameAndDateEvent> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    public void setApplyClickListener(ApplyClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }

    public ApplyListRecAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ApplyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_apply_detail, parent, false);
        final ApplyHolder holder = new ApplyHolder(view);
        // The listener is attached once per holder, not on each bind; the position is read at
        // click time with getLayoutPosition, so it follows whichever row the holder shows now. It
        // calls applyClickListener, so that must be set before any click.
        holder.applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getLayoutPosition();
                applyClickListener.onApplyClick(position);
            }
        });
        return holder;
    }


    @Override
    public void onBindViewHolder(ApplyHolder holder, int position) {
        if (events != null) {
            holder.text.setText(events.get(position).getProductName());
            holder.date.setText(events.get(position).getNowDate());
            // The event's image path is appended straight after "images" with no separator added,
            // so a stored value like "/logo.png" must carry its own leading slash.
            GlideManager.getsInstance().loadImageToUrL(context, "http://server.example/app/images" + events.get(position).getImgUrl(), holder.logo);
        }
    }

    @Override
    public int getItemCount() {
        return events != null ? events.size() : 0;
    }

    class ApplyHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView text;
        TextView date;
        Button applyBtn;

        public ApplyHolder(View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.apply_record_iv);
            text = itemView.findViewById(R.id.product_name);
            date = itemView.findViewById(R.id.apply_date);
            applyBtn = itemView.findViewById(R.id.apply_btn);
        }
    }

    /**
     * Receives the layout position of the row whose apply button was tapped.
     */
    interface ApplyClickListener {
        void onApplyClick(int position);
    }
}
