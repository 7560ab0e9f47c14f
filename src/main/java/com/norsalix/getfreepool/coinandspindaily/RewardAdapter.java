package com.norsalix.getfreepool.coinandspindaily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getfreepool.dailyrewards.coinandspindaily.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Shows RewardItem rows with a round image, title and date. Each claim click is reported through
 * the listener supplied to the constructor.
 */
public final class RewardAdapter extends RecyclerView.Adapter<RewardAdapter.ItemHolder> {

    /**
     * Holder for list items in RecyclerView.
     */
    public final class ItemHolder extends RecyclerView.ViewHolder {

        public Button claimButton;
        public CircleImageView imageView;
        public TextView titleView;
        public TextView dateView;

        /**
         * Constructor.
         * @param v the row layout for the list.
         */
        public ItemHolder(final View v) {

            super(v);

            // Save references
            imageView = v.findViewById(R.id.img);
            titleView = v.findViewById(R.id.titl);
            dateView = v.findViewById(R.id.dates);
            claimButton = v.findViewById(R.id.btn);
            claimButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is only invoked here, so a null listener fails on the first
                    // click, not at construction.
                    listener.onItemClick(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Context used to inflate rows and load images.
     */
    private Context context;

    /**
     * Values of the list.
     */
    private ArrayList<RewardItem> items;
    OnItemClickListener listener;

    /**
     * Constructor.
     * @param items values for the list.
     */
    public RewardAdapter(final Context context, final ArrayList<RewardItem> items , final OnItemClickListener listener) {

        // Record the context
        this.context = context;

        // Copy values
        this.items = items;

        // The list is stored by reference. Changes the caller makes to it appear after the adapter
        // is notified.
        this.listener = listener ;
    }

    /**
     * Gets the count of entries.
     * @return the number of entries in the list.
     */
    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Creates new ItemHolders.
     * @param vg the ViewGroup parent.
     * @return the new ItemHolder.
     */
    @Override
    public final ItemHolder onCreateViewHolder(final ViewGroup vg, final int viewType) {

        // Create a new view
        final View v = LayoutInflater
                .from(this.context)
                .inflate(R.layout.layout_list, vg, false);
        return new ItemHolder(v);
    }

    /**
     * Binds list item with ItemHolder.
     * @param holder the ItemHolder.
     * @param i the position of the entry.
     */
    @Override
    public final void onBindViewHolder(final ItemHolder holder, final int i) {
        // The position must be within items, or get throws.
        RewardItem item = items.get(i);
        final String url = item.imageUrl;
        final String title = item.title;
        final String date = item.date;

        holder.titleView.setText(title);
        holder.dateView.setText(date);

        // Load the entry's image into the round image view
        Picasso imageLoader = Picasso.with(context);
        // load passes a null URL on as a null Uri rather than rejecting it. An empty or
        // whitespace-only URL throws during binding, so one such RewardItem breaks display of the
        // list.
        RequestCreator request = imageLoader.load(url);
        request.fit();
        // centerInside throws if centerCrop was called first.
        request.centerInside();
        request.into(holder.imageView, null);

        // The label is set on every bind, replacing any text from the row layout.
        holder.claimButton.setText("Apply");
    }
}
