/*
 * Feeds a RecyclerView with product rows. setDataBeans swaps in the caller's list and redraws,
 * getItemCount sizes the list from it, and onBindViewHolder fills each row's logo, name, amount
 * range, stage range, slogan and star rating. Every holder is a ProductHolder created in
 * onCreateViewHolder, which also attaches the row tap handler that forwards a position to the
 * OnProductListClickListener. The list and the listener are both set from outside.
 */
package com.sylavia.homepage.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.homepage.bean.ProductClassListBean;
import com.sylavia.http.glide.GlideManager;

import java.util.List;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {


    private Context context;
    private OnProductListClickListener listClickListener;
    /**
     * Holds the caller's list itself rather than a copy, so later changes by the caller appear
     * only after another notify call.
     */
    private List<ProductClassListBean.DataBean.ListBean> dataBeans;

    public void setDataBeans(List<ProductClassListBean.DataBean.ListBean> dataBeans) {
        this.dataBeans = dataBeans;
        // Redraws every row, because the whole list may have changed.
        notifyDataSetChanged();
    }

    public void setListClickListener(OnProductListClickListener listClickListener) {
        this.listClickListener = listClickListener;
    }

    public ProductListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params come from it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_list, viewGroup, false);
        final ProductHolder holder = new ProductHolder(view);
        // The tap handler is set once per holder, not on each bind, and reads the holder's
        // position at tap time so a recycled row reports its current place. A listener must be set
        // through setListClickListener before any tap, since it is called without a null check.
        holder.productListLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int position = holder.getLayoutPosition() - 1;//点击获取position
                listClickListener.onProductListClickListener(position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ProductHolder.
        ProductHolder holder = (ProductHolder) viewHolder;
        String icon=dataBeans.get(position).getLogo();
        // The logo path is appended directly to the image base, so a logo of "/a.png" loads
        // ".../app/images/a.png". The path must bring its own leading slash.
        String iconUrl="http://service.example/app/images"+icon;
        GlideManager.getsInstance().loadImageToUrL(context, iconUrl, holder.productIcon);
        holder.productName.setText(dataBeans.get(position).getName());
        // Both ranges are written as "lower - upper", so amounts 1000 and 5000 show "1000 - 5000".
        holder.limitAmount.setText(dataBeans.get(position).getLowerLimitAmount() + " - " + dataBeans.get(position).getUpperLimitAmount());
        holder.limitStage.setText(dataBeans.get(position).getLowerLimitStage() + " - " + dataBeans.get(position).getUpperLimitStage());
        holder.productSlogan.setText(dataBeans.get(position).getSlogan());
        // star counts half-stars from 0 to 10 across five icons. Each 2 fills one icon and an odd
        // value adds a half, so 7 gives three full icons and a half fourth. 0 hides all five.
        // Values outside 0–10 leave all five empty. A recycled row starts from five empty icons.
        int score = dataBeans.get(position).getStar();
        for (ImageView star : new ImageView[] {holder.score_01, holder.score_02, holder.score_03, holder.score_04, holder.score_05}) {
            star.setVisibility(View.VISIBLE);
            star.setBackgroundResource(R.drawable.grade_empty);
        }
        // Two separate chains share the work: this one handles 0 and 1, and the next handles 2 to
        // 10. Their values never overlap, so at most one branch runs.
        if (score == 0) {
            holder.score_01.setVisibility(View.GONE);
            holder.score_02.setVisibility(View.GONE);
            holder.score_03.setVisibility(View.GONE);
            holder.score_04.setVisibility(View.GONE);
            holder.score_05.setVisibility(View.GONE);
        } else if (score == 1) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_half);
        }
        if (score == 2) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
        } else if (score == 3) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_half);
        } else if (score == 4) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
        } else if (score == 5) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
            holder.score_03.setBackgroundResource(R.mipmap.grade_half);
        } else if (score == 6) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
            holder.score_03.setBackgroundResource(R.mipmap.grade_all);
        } else if (score == 7) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
            holder.score_03.setBackgroundResource(R.mipmap.grade_all);
            holder.score_04.setBackgroundResource(R.mipmap.grade_half);
        } else if (score == 8) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
            holder.score_03.setBackgroundResource(R.mipmap.grade_all);
            holder.score_04.setBackgroundResource(R.mipmap.grade_all);
        } else if (score == 9) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
            holder.score_03.setBackgroundResource(R.mipmap.grade_all);
            holder.score_04.setBackgroundResource(R.mipmap.grade_all);
            holder.score_05.setBackgroundResource(R.mipmap.grade_half);
        } else if (score == 10) {
            holder.score_01.setBackgroundResource(R.mipmap.grade_all);
            holder.score_02.setBackgroundResource(R.mipmap.grade_all);
            holder.score_03.setBackgroundResource(R.mipmap.grade_all);
            holder.score_04.setBackgroundResource(R.mipmap.grade_all);
            holder.score_05.setBackgroundResource(R.mipmap.grade_all);
        }
    }

    @Override
    public int getItemCount() {
        // Reports 0 for a null list, so onBindViewHolder never reads the list before setDataBeans;
        // otherwise it returns the list size.
        return (dataBeans == null || dataBeans.size() == 0) ? 0 : dataBeans.size();
    }

    /**
     * Looks up all eleven child views once per holder, so binding only sets their content.
     */
    class ProductHolder extends ViewHolder {
        LinearLayout productListLl;
        ImageView productIcon;
        ImageView score_01;
        ImageView score_02;
        ImageView score_03;
        ImageView score_04;
        ImageView score_05;
        TextView productName;
        TextView limitAmount;
        TextView limitStage;
        TextView productSlogan;

        public ProductHolder(View itemView) {
            super(itemView);
            productListLl = itemView.findViewById(R.id.product_list_ll);
            productIcon = itemView.findViewById(R.id.product_icon_iv);
            productName = itemView.findViewById(R.id.product_name_tv);
            limitAmount = itemView.findViewById(R.id.product_limitAmount_tv);
            limitStage = itemView.findViewById(R.id.product_limitStage_tv);
            productSlogan = itemView.findViewById(R.id.product_slogan_tv);
            score_01 = itemView.findViewById(R.id.score_01);
            score_02 = itemView.findViewById(R.id.score_02);
            score_03 = itemView.findViewById(R.id.score_03);
            score_04 = itemView.findViewById(R.id.score_04);
            score_05 = itemView.findViewById(R.id.score_05);
        }
    }

    /**
     * Public base type used as the adapter's generic parameter; ProductHolder adds the row views
     * to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Implemented by the screen hosting the list, to act on a tapped row's position.
     */
    interface OnProductListClickListener {
        void onProductListClickListener(int position);
    }

}
