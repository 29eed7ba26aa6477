/*
 * Backs a ListView of saved application records. setApplyList swaps in the list and redraws.
 * getView fills one recycled row with the record's name, last-visit date and logo. Each row's
 * button reports its position to the listener set through setApplyClickListener. Those positions
 * index the same list the caller handed in, so the caller looks the record up itself.
 */
package com.sylavia.user.apply;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.http.glide.GlideManager;

import java.util.List;

public class ApplyAdapter extends BaseAdapter {

    /**
     * 申请列表
     */
    private List<Apply> applyList;
    private Context context;
    /**
     * 申请点击接口
     */
    private ApplyClickListener applyClickListener;
    public ApplyAdapter(Context context){
        this.context=context;
    }

    public void setApplyClickListener(ApplyClickListener applyClickListener) {
        this.applyClickListener = applyClickListener;
    }

    public void setApplyList(List<Apply> applyList) {
        this.applyList = applyList;
        // Keeps a reference to the caller's list rather than a copy; later changes to that list
        // appear only after another notify.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give 0 rows, so getView is only asked for positions
        // that exist.
        return applyList!=null&&applyList.size()>0?applyList.size():0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates and tags a new row only when no recycled view is offered; otherwise the holder
        // stored in the tag is reused and findViewById is not repeated.
        if(convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_apply_detail,parent,false);
            viewHolder=new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Apply apply = applyList.get(position);
        viewHolder.name.setText(apply.getProduct_name());//产品名称
        viewHolder.date.setText("最后访问时间: "+apply.getDate());//访问时间
        String url = "http://app.example/api/images" +apply.getLogo_url();//拼接地址
        GlideManager.getsInstance().loadImageToUrL(context,url,viewHolder.logo);//加载图片
        // A fresh listener is set on every bind and replaces the one from the row's previous
        // position, so a recycled button reports the position it now shows.
        viewHolder.applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyClickListener.onApplyClick(position);//调用接口方法
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views, found once when the row is inflated.
     */
    class ViewHolder {
        TextView name;
        TextView date;
        ImageView logo;
        Button applyBtn;

        public ViewHolder(View view) {
            name = view.findViewById(R.id.product_name);
            date = view.findViewById(R.id.apply_date);
            logo = view.findViewById(R.id.apply_record_iv);
            applyBtn = view.findViewById(R.id.apply_btn);
        }
    }

    /**
     * Package-private callback; ApplyAty implements it to open the tapped record.
     */
    interface ApplyClickListener{
        void onApplyClick(int position);
    }
}
