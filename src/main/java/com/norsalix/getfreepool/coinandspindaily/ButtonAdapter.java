package com.norsalix.getfreepool.coinandspindaily;

import android.content.Intent;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.getfreepool.dailyrewards.coinandspindaily.R;

import java.util.ArrayList;

/**
 * Shows one row per ButtonItem; a click opens either Coinrewards or DatashowURL.
 */
public final class ButtonAdapter extends RecyclerView.Adapter<ButtonAdapter.ButtonHolder> {

    public final class ButtonHolder extends RecyclerView.ViewHolder {

        public TextView buttonText;

        public ButtonHolder(final View v) {

            super(v);

            buttonText = v.findViewById(R.id.text_button);

        }
    }

    /**
     * Context used to inflate rows and start activities.
     */
    Context context;

    /**
     * Values of the list.
     */
    private ArrayList<ButtonItem> buttons;

    /**
     * Constructor.
     * @param buttons values for the list.
     */
    public ButtonAdapter(final Context context, final ArrayList<ButtonItem> buttons) {

        this.context = context;
        // Held by reference. FirstActivity fills its list before creating the adapter, so the full
        // list is present at first display.
        this.buttons = buttons;
    }

    /**
     * Gets the count of entries.
     * @return the number of entries in the list.
     */
    @Override
    public final int getItemCount() {
        return buttons.size();
    }

    /**
     * Creates new ButtonHolders.
     * @param vg the ViewGroup parent.
     * @return the new ButtonHolder.
     */
    @Override
    public final ButtonHolder onCreateViewHolder(final ViewGroup vg, final int viewType) {

        // Create a new view
        final View v = LayoutInflater
                .from(this.context)
                .inflate(R.layout.button_list, vg, false);
        return new ButtonHolder(v);
    }


    @Override
    public final void onBindViewHolder(final ButtonHolder holder, final int i) {
        ButtonItem item = buttons.get(i);
        final String text = item.text;
        final String id = item.buttonId;
        final String url = item.url;

        holder.buttonText.setText(text);

        // The listener is replaced on each bind, so a recycled row uses the values of its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a buttonId of exactly "spin" opens Coinrewards; any other value, including
                // an empty one, opens the URL screen.
                if(id.equals("spin")){

                    Intent i=new Intent(context,Coinrewards.class);
                    context.startActivity(i);
                }else{

                    Intent i=new Intent(context,DatashowURL.class);
                    // DatashowURL receives the link under the extra key "url".
                    i.putExtra("url",url);
                    context.startActivity(i);
                }
            }
        });

    }
}
