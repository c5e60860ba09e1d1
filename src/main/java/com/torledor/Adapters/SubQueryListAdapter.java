/*
 * Shows sub-query rating items, each row with the query text and an image decoded from a Base64
 * string carried in the item itself rather than loaded from a URL. Decoding runs synchronously
 * inside onBindViewHolder, so a row's image is decoded again each time the row is bound. Row taps
 * go to the one listener set through SetOnItemClickListener, together with the holder's position.
 * A null list counts as zero rows.
 */
package com.torledor.Adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torledor.Models.RatingModel.LstSubQueryRating;
import com.torledor.R;

import java.util.ArrayList;
import java.util.List;

public class SubQueryListAdapter extends RecyclerView.Adapter<SubQueryListAdapter.VersionViewHolder> {
    private List<LstSubQueryRating> lstSubQueryRating = new ArrayList<LstSubQueryRating>();
    ArrayList<VersionViewHolder> viewHolder = new ArrayList<>();
    private OnItemClickListener clickListener;
    private Context context;
    private String BaseImageUrl;

    public SubQueryListAdapter(Context context, List<LstSubQueryRating> lstSubQueryRating) {
        this.context = context;
        this.lstSubQueryRating = lstSubQueryRating;
    }

    @Override
    public VersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.horizontal_item, parent, false);
        return new VersionViewHolder(itemView);

    }

    /**
     * Decodes the text to bytes, then the full byte range to a Bitmap; Base64.decode throws
     * IllegalArgumentException on malformed input, and BitmapFactory returns null when the bytes
     * are not a decodable image.
     */
    public Bitmap convertBaseToIMage(String base64) {
        byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        return decodedByte;


    }

    @Override
    public void onBindViewHolder(VersionViewHolder holder, final int position) {
        holder.adminstration_name.setText(lstSubQueryRating.get(position).getQueryText());
        // A null bitmap from convertBaseToIMage leaves the recycled row's image view showing
        // nothing instead of the previous row's image.
        holder.adminstration_logo.setImageBitmap(convertBaseToIMage(lstSubQueryRating.get(position).getQueryImage()));


    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder never reads a null list.
        return lstSubQueryRating == null ? 0 : lstSubQueryRating.size();
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    public void SetOnItemClickListener(final OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    class VersionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView adminstration_logo;
        TextView adminstration_name;

        public VersionViewHolder(View itemView) {
            super(itemView);
            adminstration_name = (TextView) itemView.findViewById(R.id.adminstration_name);
            adminstration_logo = (ImageView) itemView.findViewById(R.id.adminstration_logo);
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
