/*
 * Lists airports in a RecyclerView with a header row at position 0 and an ad row at each later
 * multiple of 8, and filters them by a typed query. getItemViewType, getItemCount and
 * onBindViewHolder share one layout rule, so each content row maps back to an airport by
 * subtracting the header and the ads before it. The filter searches a copy of the list taken at
 * construction and writes its matches back into the list the adapter displays, which is the same
 * list object the caller passed in. Tapping an airport row opens Details with that airport's data
 * as intent extras.
 */
package com.gardarel.airports.status.tracker.booking.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardarel.airports.status.tracker.booking.Activities.Details;
import com.gardarel.airports.status.tracker.booking.AppManager.ApplicationNativeAds;
import com.gardarel.airports.status.tracker.booking.Models.AirportModel;
import com.gardarel.airports.status.tracker.booking.R;

import java.util.ArrayList;
import java.util.List;

public class AirportDataBaseAdapter extends RecyclerView.Adapter<AirportDataBaseAdapter.AirportDataBaseViewHolder> implements Filterable {
    private static final String TAG = "AppAdds";
    Activity context;
    /**
     * The list on screen. The constructor keeps the caller's reference rather than a copy, so
     * publishResults clears and refills the caller's own list.
     */
    ArrayList<AirportModel> airportList;
    /**
     * Snapshot of all airports, copied once at construction. Every filter pass searches this copy,
     * so clearing the query brings back the full list even after airportList has been narrowed.
     */
    List<AirportModel> airportListFilter;
    /**
     * View type ids returned by getItemViewType; they must all differ, since onCreateViewHolder
     * picks a layout by comparing against them.
     */
    private int AD_TYPE = 0, CONTENT_TYPE = 1, EMPTY_TYPE = 2;
    /**
     * Flipped each time an ad holder is created, not each time an ad position is bound.
     * RecyclerView reuses holders of the same view type, so a recycled ad row keeps whichever
     * network it was created with.
     */
    private boolean showFbFirst = false;
    Filter filter = new Filter() {
        // Runs on a worker thread, as android.widget.Filter arranges, and only reads the snapshot,
        // leaving airportList untouched until publishResults. A non-empty query matches when the
        // name, code or city contains it, ignoring case, so "lon" matches a city named London. The
        // else-if chain adds each airport at most once even when several fields match.
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<AirportModel> filtered_list = new ArrayList<>();
            if (charSequence.toString().isEmpty()) {
                filtered_list.addAll(airportListFilter);
            } else {
                for (AirportModel model : airportListFilter) {
                    if (model.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filtered_list.add(model);
                    } else if (model.getCode().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filtered_list.add(model);
                    } else if (model.getCity().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        filtered_list.add(model);
                    }
                }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered_list;
            return filterResults;
        }

        // Runs on the main thread. The list is refilled in place and the whole view is redrawn,
        // because the ad positions and the total row count both depend on the new size.
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            airportList.clear();
            airportList.addAll((ArrayList<AirportModel>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    /**
     * The filter reads only the copy taken here, so airports added to the caller's list afterwards
     * are never searched.
     */
    public AirportDataBaseAdapter(Activity context, ArrayList<AirportModel> airportList) {
        this.context = context;
        this.airportList = airportList;
        airportListFilter = new ArrayList<>(airportList);
    }

    /**
     * With 20 airports there are 23 rows: 0 is the header, 8 and 16 are ads, and the other 20 are
     * airports. Any change here must be matched in getItemCount and in the index arithmetic of
     * onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return EMPTY_TYPE;
        } else if (position % 8 == 0) {
            return AD_TYPE;
        } else {
            return CONTENT_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot per 7 airports plus one for the header, by integer division. For example,
        // 14 airports give 14 + 14/7 + 1 = 17 rows, positions 0 to 16, with ads at 8 and 16.
        int itemCount = airportList.size();
        return itemCount + itemCount / 7 + 1;
    }

    /**
     * Header and ad rows reuse the airport holder class. Their text and card fields are never
     * read, because onBindViewHolder returns early at position 0 and at multiples of 8.
     */
    @Override
    public AirportDataBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if (viewType == EMPTY_TYPE) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_empty, parent, false);
        } else if (viewType == CONTENT_TYPE) {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.content_airport_database, parent, false);
        } else if (viewType == AD_TYPE) {
            // Alternate between Facebook and AdMob native ads
            if (showFbFirst) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_fb_native_recyclerview, parent, false);
                // The ad helpers are called only here at creation and never from onBindViewHolder,
                // so a recycled ad holder is shown again without a new call.
                ApplicationNativeAds.loadRvFbNativeAd(context, (LinearLayout) itemView);
                showFbFirst = false;
            } else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_admob_native_recyclerview, parent, false);
                ApplicationNativeAds.loadRvAdmobNative(context, (FrameLayout) itemView);
                showFbFirst = true;
            }
        }
        return new AirportDataBaseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AirportDataBaseViewHolder holder, int position) {
        // NO_POSITION is -1. The header and ad rows need no binding, since onCreateViewHolder
        // already set up their views.
        if (position == RecyclerView.NO_POSITION) {
            return;
        } else if (position == 0) {
            return;
        } else if (position % 8 == 0) {
            return;
        } else {
            // Map the adapter position to the list index, skipping the header and ad slots
            int index = position - (position / 8 + 1);
            try {
                // For example, position 9 gives 9 - (1 + 1) = 7, the eighth airport, because the
                // header and the ad at 8 come before it.
                holder.airport_name.setText(airportList.get(index).getName());
                holder.airport_code.setText(airportList.get(index).getCode());
                holder.airport_city.setText(airportList.get(index).getCity());

                // The listener captures index but reads airportList only when tapped, so it opens
                // whichever airport sits at that index at tap time.
                holder.card_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            Intent intent = new Intent(context, Details.class);
                            intent.putExtra("Carriers", airportList.get(index).getCarriers());
                            intent.putExtra("City", airportList.get(index).getCity());
                            intent.putExtra("Code", airportList.get(index).getCode());
                            intent.putExtra("Country", airportList.get(index).getCountry());
                            intent.putExtra("Direct_flights", airportList.get(index).getDirect_flights());
                            intent.putExtra("Elev", airportList.get(index).getElev());
                            intent.putExtra("Email", airportList.get(index).getEmail());
                            intent.putExtra("Icao", airportList.get(index).getIcao());
                            intent.putExtra("Lat", airportList.get(index).getLat());
                            intent.putExtra("Lon", airportList.get(index).getLon());
                            intent.putExtra("Name", airportList.get(index).getName());
                            intent.putExtra("Phone", airportList.get(index).getPhone());
                            intent.putExtra("Runway_length", airportList.get(index).getRunway_length());
                            intent.putExtra("State", airportList.get(index).getState());
                            intent.putExtra("Url", airportList.get(index).getUrl());
                            intent.putExtra("Woeid", airportList.get(index).getWoeid());
                            intent.putExtra("Type", airportList.get(index).getType());
                            intent.putExtra("Tz", airportList.get(index).getTz());
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public class AirportDataBaseViewHolder extends RecyclerView.ViewHolder {
        private TextView airport_name;
        private TextView airport_code;
        private TextView airport_city;
        private CardView card_details;

        public AirportDataBaseViewHolder(View view) {
            super(view);
            airport_name = view.findViewById(R.id.airport_name);
            airport_code = view.findViewById(R.id.airport_code);
            airport_city = view.findViewById(R.id.airport_city);
            card_details = view.findViewById(R.id.card_details);

        }
    }
}
