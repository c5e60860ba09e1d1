/*
 * Lists branches, each row showing a branch name, a logo, and two buttons that open other screens
 * for that branch. The reports button starts ChartActivity and the complaints button starts
 * ComplaintActivity, and both send the same extras: "type" set to "0" and "bid" set to the branch
 * ID as a string. The adapter holds the caller's list by reference and starts activities through
 * the context given to the constructor.
 */
package com.torledor.Adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torledor.ChartActivity;
import com.torledor.ComplaintActivity;
import com.torledor.Models.AllBranchesModel;
import com.torledor.R;

import java.util.ArrayList;

import mehdi.sakout.fancybuttons.FancyButton;

public class AllBranchesAdapter extends RecyclerView.Adapter<AllBranchesAdapter.OfferViewHolder> {
    ArrayList<AllBranchesModel> models;
    Context context;

    public AllBranchesAdapter(Context context, ArrayList<AllBranchesModel> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_item, parent, false);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, final int position) {
        holder.tvBranchName.setText(models.get(position).getBranchName());
        Glide.with(context).load(models.get(position).getLogoPath()).into(holder.ivCompanyLogo);
        // Both button listeners are set again on every bind, so a recycled holder's buttons act
        // for the branch it now shows; each listener captures the position given to this bind call
        // and reads the model at that index when clicked.
        holder.btnViewReports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChartActivity.class);
                // Both extras are strings: "type" is the literal "0", and "bid" for branch ID 12
                // becomes "12".
                intent.putExtra("type", "0");
                intent.putExtra("bid",String.valueOf(models.get(position).getBranchID()));
                context.startActivity(intent);

            }
        });
        holder.btnViewComplains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same two extras as the reports button, so both screens receive the
                // branch in the same form.
                Intent intent = new Intent(context, ComplaintActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("bid",String.valueOf(models.get(position).getBranchID()));
                context.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        // models must not be null, because there is no null guard here.
        return models.size();
    }

    /**
     * Holds the four views from company_item; only the two buttons react to taps, the row itself
     * has no click handler.
     */
    class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView tvBranchName;
        ImageView ivCompanyLogo;
        FancyButton btnViewComplains,btnViewReports;

        public OfferViewHolder(View v) {
            super(v);
            tvBranchName = (TextView) v.findViewById(R.id.tvBranchName);
            ivCompanyLogo = (ImageView) v.findViewById(R.id.ivCompanyLogo);
            btnViewComplains=(FancyButton)v.findViewById(R.id.btnViewComplains);
            btnViewReports=(FancyButton)v.findViewById(R.id.btnViewReports);

        }
    }
}
