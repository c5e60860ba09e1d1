/*
 * Shows complaint entries in a RecyclerView, one complaint_item row per element of the outer list,
 * each row displaying a status, a user phone and the complaint text. For row n the adapter reads
 * the nth complaint inside the nth outer element, so each outer element at index n must hold at
 * least n+1 complaints. The list is kept by reference from the constructor.
 */
package com.torledor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torledor.Models.AllIssuesResponseModel.AllComplainmentsModel;
import com.torledor.R;

import java.util.ArrayList;

public class IssueAdapter extends RecyclerView.Adapter<IssueAdapter.OfferViewHolder> {
    ArrayList<AllComplainmentsModel> allComplainmentsModels;
    Context context;

    public IssueAdapter(Context context, ArrayList<AllComplainmentsModel> allComplainmentsModels) {
        this.allComplainmentsModels = allComplainmentsModels;
        this.context = context;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.complaint_item, parent, false);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, final int position) {
        // For position 2 all three fields come from
        // allComplainmentsModels.get(2).getComplaints().get(2); an inner list with fewer than
        // three complaints fails that get.
        holder.tvIssueType.setText(allComplainmentsModels.get(position).getComplaints().get(position).getComplaintStatue());
        holder.tvUserMobile.setText(allComplainmentsModels.get(position).getComplaints().get(position).getUserPhone());
        holder.tvUserIssueContent.setText(allComplainmentsModels.get(position).getComplaints().get(position).getComplaintText());

    }

    @Override
    public int getItemCount() {
        // The row count comes from the outer list alone; a null list fails here since there is no
        // guard.
        return allComplainmentsModels.size();
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView tvUserMobile,tvIssueType,tvUserIssueContent;
        ImageView ivCompanyLogo;

        public OfferViewHolder(View v) {
            super(v);
            ivCompanyLogo = (ImageView) v.findViewById(R.id.ivCompanyLogo);
            tvUserMobile=v.findViewById(R.id.tvUserMobile);
            tvUserIssueContent=v.findViewById(R.id.tvUserIssueContent);
            tvIssueType=v.findViewById(R.id.tvIssueType);

        }
    }
}
