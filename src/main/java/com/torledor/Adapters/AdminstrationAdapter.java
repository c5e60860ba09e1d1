/*
 * Shows a list of administration items in a RecyclerView, each row built from the horizontal_item
 * layout with a name label and a round logo image. The list passed to the constructor is held by
 * reference and read on every bind, so the row count and contents follow whatever that list holds
 * when RecyclerView asks. A single listener registered through SetOnItemClickListener receives
 * taps from every row, along with the tapped holder's position.
 */
package com.torledor.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torledor.Models.GetAdministration.LstAdministrationItem;
import com.torledor.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AdminstrationAdapter extends RecyclerView.Adapter<AdminstrationAdapter.VersionViewHolder> {
    /**
     * The empty default is replaced by the constructor's list, which may be null; getItemCount
     * then reports zero rows.
     */
    private List<LstAdministrationItem> lstAdministrationItems = new ArrayList<LstAdministrationItem>();
    ArrayList<VersionViewHolder> viewHolder = new ArrayList<>();
    private OnItemClickListener clickListener;
    private Context context;
    private List<LstAdministrationItem> newproductList = null;
    private String BaseImageUrl;

    public AdminstrationAdapter(Context context, List<LstAdministrationItem> lstAdministrationItems) {
        this.context = context;
        this.lstAdministrationItems = lstAdministrationItems;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while the
        // parent still supplies its layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item, parent, false);
        return new VersionViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int position) {
        holder.adminstration_name.setText(lstAdministrationItems.get(position).getAdministrationName());
        // Glide fetches and decodes the logo asynchronously and sets it on the image view when
        // ready; the request is tied to the adapter's context.
        Glide.with(context).load(lstAdministrationItems.get(position).getAdministrationLogo()).into(holder.adminstration_logo);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with a null list.
        return lstAdministrationItems == null ? 0 : lstAdministrationItems.size();
    }

    public interface OnItemClickListener
    {
        public void onItemClick(View view, int position);
    }

    /**
     * Replaces any listener set before; one listener serves all rows.
     */
    public void SetOnItemClickListener(final OnItemClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView adminstration_logo;
        TextView adminstration_name;

        public VersionViewHolder(View itemView) {
            super(itemView);
            adminstration_name = (TextView) itemView.findViewById(R.id.adminstration_name);
            adminstration_logo = (CircleImageView) itemView.findViewById(R.id.adminstration_logo);
            // The holder itself handles taps on the whole row and forwards them in onClick.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the tapped row view and the holder's position to the registered listener.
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
