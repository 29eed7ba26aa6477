/*
 * RecyclerView adapter showing each tag's name in a small text item; the list arrives later
 * through setTagBeans, and until then the adapter reports no items.
 */
package com.sylavia.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.homepage.bean.ProductDetailBean;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    private Context context;
    private List<ProductDetailBean.DataBean.TagBean> tagBeans;

    public TagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list reference and redraws all items; passing null empties the list.
     */
    public void setTagBeans(List<ProductDetailBean.DataBean.TagBean> tagBeans) {
        this.tagBeans = tagBeans;
        notifyDataSetChanged();
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_small_tag, parent, false);
        return new TagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so this check matches it and binding does not
        // run for null.
        if (tagBeans != null) {
            holder.tagText.setText(tagBeans.get(position).getC_name());
            // The tag text is made visible on bind, whatever its visibility in the item layout.
            holder.tagText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return tagBeans != null ? tagBeans.size() : 0;
    }

    class TagViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;

        public TagViewHolder(View itemView) {
            super(itemView);
            tagText = itemView.findViewById(R.id.tag_text);
        }
    }
}
