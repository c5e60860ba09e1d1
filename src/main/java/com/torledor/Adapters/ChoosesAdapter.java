package com.torledor.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torledor.Constans;
import com.torledor.Models.QuestionaireModel.tblChooses;
import com.torledor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the choices of a questionnaire question in horizontal_item rows: the name and the picture
 * decoded from ImageBase.
 */
public class ChoosesAdapter extends RecyclerView.Adapter<ChoosesAdapter.VersionViewHolder> {
    private List<tblChooses> chooses = new ArrayList<>();
    private SubQueryListAdapter.OnItemClickListener clickListener;

    public ChoosesAdapter(SubQueryListAdapter.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setChooses(List<tblChooses> chooses) {
        this.chooses = chooses;
        notifyDataSetChanged();
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VersionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, int position) {
        holder.adminstration_name.setText(chooses.get(position).getChooseName());
        holder.adminstration_logo.setImageBitmap(Constans.convertBaseToIMage(chooses.get(position).getImageBase()));
    }

    @Override
    public int getItemCount() {
        return chooses == null ? 0 : chooses.size();
    }

    class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
            clickListener.onItemClick(v, getAdapterPosition());
        }
    }
}
