/*
 * Lists rating groups in a RecyclerView, one review_item row per RatingModel, showing only each
 * group's name. The caller's list is held by reference, so edits to it appear once RecyclerView is
 * notified.
 */
package com.torledor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torledor.Models.RatingModel.RatingModel;
import com.torledor.R;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.OfferViewHolder> {
    ArrayList<RatingModel> models;
    Context context;

    public ReviewAdapter(Context context, ArrayList<RatingModel> models) {
        this.models = models;
        this.context = context;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.review_item, parent, false);
        return new OfferViewHolder(v);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, final int position) {
        // Only the group name is bound, and no click handling is set, so rows are display-only.
        holder.tvReviewTitle.setText(models.get(position).getGroupName());

    }

    @Override
    public int getItemCount() {
        // models must not be null, because there is no guard.
        return models.size();
    }

    class OfferViewHolder extends RecyclerView.ViewHolder {
        TextView tvReviewTitle;

        public OfferViewHolder(View v) {
            super(v);
            tvReviewTitle = (TextView) v.findViewById(R.id.tvReviewTitle);
        }
    }
}
