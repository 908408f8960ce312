/*
 * Drives the airport list through the real MainActivity and its adapter. It covers the row layout
 * with its header and ad rows, search through the text field, and opening the details screen. Rows
 * are built by hand with createViewHolder and bindViewHolder instead of by scrolling, so any
 * position can be inspected.
 */
package com.gardarel.airports.status.tracker.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardarel.airports.status.tracker.booking.Activities.Details;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirportListTest {

    /**
     * These are the view types the adapter is expected to report for the header, an ad row and an
     * airport row.
     */
    private static final int EMPTY = 2, CONTENT = 1, AD = 0;

    private MainActivity main;
    private RecyclerView list;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.rv_airports);
        adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
    }

    private RecyclerView.ViewHolder bind(int position) {
        // The holder is created for the position's own view type, as RecyclerView does before
        // binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private String code(int position) {
        return ((TextView) bind(position).itemView.findViewById(R.id.airport_code)).getText().toString();
    }

    /** Types the query into the search field and waits for the filter to publish its results. */
    private void search(String query) throws InterruptedException {
        // An array lets the anonymous observer set the flag, and onChanged signals that the
        // filtered results were published.
        final boolean[] published = {false};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                published[0] = true;
            }
        };
        adapter.registerAdapterDataObserver(observer);
        ((EditText) main.findViewById(R.id.search_airport)).setText(query);
        // Filtering finishes off the main thread, so the loop sleeps and drains the main looper
        // until the results arrive, giving up after about five seconds (500 × 10 ms).
        for (int i = 0; i < 500 && !published[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        adapter.unregisterAdapterDataObserver(observer);
    }

    @Test
    public void listShowsBundledAirportsWithHeaderAndAdRows() {
        // 17 airports, one ad row per 7 of them, and the header.
        assertEquals(20, adapter.getItemCount());
        // With 17 airports the layout is: header at 0, airports 1–7, an ad at 8, airports 9–15, an
        // ad at 16, and airports 17–19. So position 9 holds the eighth airport.
        assertEquals(EMPTY, adapter.getItemViewType(0));
        assertEquals(AD, adapter.getItemViewType(8));
        assertEquals(AD, adapter.getItemViewType(16));
        assertEquals(CONTENT, adapter.getItemViewType(19));
        assertEquals("LHR", code(1));
        assertEquals("LAX", code(9));
        assertEquals("YYZ", code(19));
        assertEquals("London Heathrow Airport", ((TextView) bind(1).itemView.findViewById(R.id.airport_name)).getText().toString());
    }

    @Test
    public void searchKeepsMatchesByCodeCityOrNamePart() throws InterruptedException {
        String[][] cases = {{"jfk", "JFK"}, {"CHICAGO", "ORD"}, {"schiph", "AMS"}};
        for (String[] c : cases) {
            search(c[0]);
            // One match plus the header gives two rows. Matching ignores case and accepts part of
            // a name, as "schiph" shows.
            assertEquals(c[0], 2, adapter.getItemCount());
            assertEquals(c[0], c[1], code(1));
        }
        search("");
        assertEquals(20, adapter.getItemCount());
        search("zzzz");
        // With no match only the header is left, reported as the empty type.
        assertEquals(1, adapter.getItemCount());
        assertEquals(EMPTY, adapter.getItemViewType(0));
    }

    @Test
    public void tappingRowOpensDetailsWithThatAirport() {
        // Position 2 is the second airport, CDG.
        bind(2).itemView.findViewById(R.id.card_details).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Details.class.getName(), intent.getComponent().getClassName());
        assertEquals("CDG", intent.getStringExtra("Code"));

        Details details = Robolectric.buildActivity(Details.class, intent).setup().get();
        String text = ((TextView) details.findViewById(R.id.details_text)).getText().toString();
        assertTrue(text, text.contains("Name: Paris Charles de Gaulle Airport\n"));
        assertTrue(text, text.contains("Icao: LFPG\n"));
        // Details shows the underscore in the key as a space.
        assertTrue(text, text.contains("Runway length: 13829\n"));
        assertTrue(text, text.contains("Tz: Europe/Paris\n"));
    }
}
