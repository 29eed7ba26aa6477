/*
 * ListView adapter that shows product names as rows, each with an apply button that opens
 * ProductDetailActivity. On click, the row's name is looked up through ApplyDao and the first
 * match's product id is passed as the "productId" extra. With no match, the activity starts
 * without the extra. Rows are backed by the list given to the two-argument constructor.
 */
package com.sylavia.user;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.sylavia.R;
import com.sylavia.user.apply.Apply;
import com.sylavia.user.apply.ApplyDao;

import java.util.List;

public class ApplyListAdapter extends BaseAdapter {
    private List<String> stringList;
    private Context mContext;
    private LayoutInflater inflater;

    public ApplyListAdapter() {
    }

    public ApplyListAdapter(List<String> stringList, Context context) {
        this.stringList = stringList;
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reads the list from the two-argument constructor; the no-argument constructor does not
        // set it.
        return stringList.size();
    }

    @Override
    public Object getItem(int position) {
        return stringList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ApplyViewHolder holder;
        // A new listener on every bind, so the button captures this row's position even when a
        // recycled view is reused.
        ApplyClickListener applyClickListener = new ApplyClickListener(position);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_apply_detail, parent, false);
            holder = new ApplyViewHolder(convertView);
            // The holder travels in the view's tag, so recycled rows skip the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ApplyViewHolder) convertView.getTag();
        }

        holder.productName.setText(stringList.get(position));
        holder.applyBtn.setTag(position);
        holder.applyBtn.setOnClickListener(applyClickListener);

        return convertView;
    }

    private class ApplyClickListener implements View.OnClickListener {
        int mPosition;

        public ApplyClickListener(int inPosition) {
            this.mPosition = inPosition;
        }

        @Override
        public void onClick(View v) {

            Toast.makeText(mContext, "111111", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(mContext, ProductDetailActivity.class);
            // Looks up by the displayed name; only the first match's product id is used, and
            // further matches are ignored.
            List<Apply> applies = ApplyDao.getInstance(mContext).queryForName(stringList.get(mPosition));
            if (applies.size() > 0) {
                intent.putExtra("productId", applies.get(0).getProduct_id());
            }
            mContext.startActivity(intent);
        }
    }
}
