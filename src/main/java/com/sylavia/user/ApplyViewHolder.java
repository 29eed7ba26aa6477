/*
 * Caches the name, date and apply button views of an item_apply_detail row, so ApplyListAdapter
 * can reuse a recycled row without looking them up again.
 */
package com.sylavia.user;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sylavia.R;

class ApplyViewHolder {
    public TextView productName;
    public TextView applyDate;
    public Button applyBtn;

    public ApplyViewHolder(View view) {
        productName = view.findViewById(R.id.product_name);
        applyDate = view.findViewById(R.id.apply_date);
        applyBtn = view.findViewById(R.id.apply_btn);
    }
}
