/*
 * Shows employees in a RecyclerView, reusing the horizontal_item layout that AdminstrationAdapter
 * uses, with the employee's name in the name view and the photo in the logo view. Taps on any row
 * go to the single listener set through SetOnItemClickListener, together with the holder's
 * position. The list from the constructor is kept by reference and may be null, which shows as
 * zero rows.
 */
package com.torledor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torledor.Models.GetShifts.LstEmployeesItem;
import com.torledor.R;

import java.util.ArrayList;
import java.util.List;

public class ShiftsAdapter extends RecyclerView.Adapter<ShiftsAdapter.VersionViewHolder> {
    private List<LstEmployeesItem> lstEmployeesItems = new ArrayList<LstEmployeesItem>();
    ArrayList<VersionViewHolder> viewHolder = new ArrayList<>();
    private OnItemClickListener clickListener;
    private Context context;
    private String BaseImageUrl;

    public ShiftsAdapter(Context context, List<LstEmployeesItem> lstEmployeesItems) {
        this.context = context;
        this.lstEmployeesItems = lstEmployeesItems;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item, parent, false);
        return new VersionViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int position) {
        // The horizontal_item view IDs are named for administrations, so the employee's name and
        // photo go into adminstration_name and adminstration_logo.
        holder.adminstration_name.setText(lstEmployeesItems.get(position).getEmpName());
        // Glide loads the photo from the value getEmpPhoto returns and sets it on the image view
        // when ready.
        Glide.with(context).load(lstEmployeesItems.get(position).getEmpPhoto()).into(holder.adminstration_logo);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads a null list.
        return lstEmployeesItems == null ? 0 : lstEmployeesItems.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void SetOnItemClickListener(final OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Typed as plain ImageView, which also holds the CircleImageView that AdminstrationAdapter
         * finds under the same ID, since CircleImageView extends ImageView.
         */
        ImageView adminstration_logo;
        TextView adminstration_name;

        public VersionViewHolder(View itemView) {
            super(itemView);
            adminstration_name = (TextView) itemView.findViewById(R.id.adminstration_name);
            adminstration_logo = (ImageView) itemView.findViewById(R.id.adminstration_logo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Forwards the tapped row view and the holder's position to the single registered
            // listener.
            clickListener.onItemClick(v, getPosition());
        }
    }

    public String getBaseImageUrl() {
        return BaseImageUrl;
    }

    public void setBaseImageUrl(String baseImageUrl) {
        BaseImageUrl = baseImageUrl;
    }
}
