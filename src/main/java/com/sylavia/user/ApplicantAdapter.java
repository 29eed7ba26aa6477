/*
 * Shows applicants in a RecyclerView as a name label plus an image, loaded through GlideManager
 * from a URL built from each applicant's id. The owner replaces the whole list through
 * setApplicantBeans, which redraws every row; with no list set, the view shows no rows.
 */
package com.sylavia.user;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavia.R;
import com.sylavia.homepage.bean.ProductDetailBean;
import com.sylavia.http.glide.GlideManager;

import java.util.List;

public class ApplicantAdapter extends RecyclerView.Adapter<ApplicantAdapter.ApplicantHolder> {
    private Context context;
    private List<ProductDetailBean.DataBean.ApplicantBean> applicantBeans;

    public ApplicantAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and refreshes every row; passing null empties the view
     * through getItemCount.
     */
    public void setApplicantBeans(List<ProductDetailBean.DataBean.ApplicantBean> applicantBeans) {
        this.applicantBeans = applicantBeans;
        notifyDataSetChanged();
    }

    @Override
    public ApplicantHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_applicant, parent, false);
        return new ApplicantHolder(view);
    }


    @Override
    public void onBindViewHolder(ApplicantHolder holder, int position) {
        if (applicantBeans != null) {
            Log.d("ApplicantAdapter",applicantBeans.get(position).getC_name());
            holder.applicantText.setText(applicantBeans.get(position).getC_name());
            // The file name is the applicant id plus ".png" under a fixed image directory; for
            // example, id 12 gives applicantImage/12.png.
            String imageUrl = "http://server.example/app/images/applicantImage/"+ applicantBeans.get(position).getC_id() + ".png";
            Log.d("TagAdapter",imageUrl);
            GlideManager.getsInstance().loadImageToUrL(context,imageUrl,holder.applicantImg);
        }
    }

    @Override
    public int getItemCount() {
        return applicantBeans != null ? applicantBeans.size() : 0;
    }

    class ApplicantHolder extends RecyclerView.ViewHolder {
        ImageView applicantImg;
        TextView applicantText;

        public ApplicantHolder(View itemView) {
            super(itemView);
            applicantImg = itemView.findViewById(R.id.applicant_image);
            applicantText = itemView.findViewById(R.id.applicant_text);
            // Forces the name label visible whatever the layout's default is.
            applicantText.setVisibility(View.VISIBLE);
        }
    }
}
