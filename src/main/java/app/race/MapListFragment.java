/*
 * Each tab shows lists stored as Gson-encoded JSON strings in the mapDetails prefs and opens the
 * detail activity for a tapped row. onCreateView reads the tab's name argument, loadItems returns
 * either one stored list or the favourite-filtered union of both, and ItemAdapter shows each
 * item's title and sends clicks to openDetails. Every step goes through getActivity, so the
 * fragment must be attached.
 */
package app.race;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.PriteVia.lucky.block.race.R;
import com.PriteVia.lucky.block.race.RaceBlockActi;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One tab of the list screen, by its "name" argument: "mapDetails" and "mapDetails2" list what
 * the splash stored under that key of the "mapDetails" prefs; "favorite" lists the items of both
 * whose folder is a favourite.
 */
public class MapListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.map_list, container, false);
        // A name argument is required; getArguments is null for a fragment created without
        // arguments, and this line then throws.
        list.setAdapter(new ItemAdapter(loadItems(getArguments().getString("name"))));
        list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        return list;
    }

    public ArrayList<AddonInfo> loadItems(String name) {
        if (!name.equals("favorite")) {
            return readList(name);
        }
        // Favourites are read once per load, so a change made on the detail screen shows only when
        // the tab is created again.
        List<String> favorites = Arrays.asList(new FavoritesStore(getActivity()).getFavorites());
        ArrayList<AddonInfo> items = new ArrayList<>();
        // Items from mapDetails come before those from mapDetails2, each in its stored order, and
        // an item present in both lists shows twice.
        for (String key : new String[]{"mapDetails", "mapDetails2"}) {
            for (AddonInfo item : readList(key)) {
                if (favorites.contains(item.folder)) {
                    items.add(item);
                }
            }
        }
        return items;
    }

    public ArrayList<AddonInfo> readList(String key) {
        // A missing key falls back to an empty JSON array, so an unknown tab name gives an empty
        // list instead of failing.
        String json = getActivity().getSharedPreferences("mapDetails", Context.MODE_PRIVATE).getString(key, "[]");
        return new Gson().fromJson(json, new TypeToken<ArrayList<AddonInfo>>() {
        }.getType());
    }

    /** Opens the detail screen with the item under "details_map_mod", as RaceBlockActi reads it. */
    public void openDetails(AddonInfo item) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("details_map_mod", item);
        Intent intent = new Intent(getActivity(), RaceBlockActi.class);
        intent.putExtra("details_map_mod", bundle);
        getActivity().startActivity(intent);
    }

    public class ItemAdapter extends RecyclerView.Adapter {
        public final ArrayList<AddonInfo> items;

        public ItemAdapter(ArrayList<AddonInfo> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row layout's root must be a TextView, since onBindViewHolder casts itemView to
            // one.
            return new RecyclerView.ViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.map_list_row, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(items.get(position).title);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the holder's position at click time rather than the position it was
                    // bound at, which may be out of date once items move.
                    openDetails(items.get(holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
