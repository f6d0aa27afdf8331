/*
 * Shows downloaded media as thumbnails from path or URL strings, with a multi-select state kept as
 * a set of positions. Callers fill the list through addUrl and clearUrls, which do not notify, so
 * a notify call must follow. A tap on a row goes to the ItemClickListener with its adapter
 * position. toggleSelection changes the selection, and each bind draws the overlay for the
 * selected positions. Selection is keyed by position, so it stays put when the list itself
 * changes.
 */
package app.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardato.instastorysaver.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;
import app.listener.SelectionListener;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder> {
    private ItemClickListener clickListener;
    private ArrayList<String> urls = new ArrayList<>();
    private Context context;
    private SelectionListener selectListener;
    /**
     * Keys are selected positions. A deselect deletes its key rather than storing false, so size()
     * equals the number selected.
     */
    public SparseBooleanArray selected = new SparseBooleanArray();

    /**
     * The empty view shows only when there are no urls, and INVISIBLE keeps its layout space.
     */
    public void updateEmptyView(View empty) {
        if(this.urls.size() == 0)
            empty.setVisibility(View.VISIBLE);
        else
            empty.setVisibility(View.INVISIBLE);
    }


    public DownloadAdapter(ItemClickListener clickListener, SelectionListener selectListener, Context context){
        this.clickListener = clickListener;
        this.selectListener = selectListener;
        this.context = context;
    }


    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())

                .inflate(R.layout.list_download_item, parent, false);

        return new DownloadViewHolder(itemView, clickListener, selectListener);
    }

    /**
     * Returns the adapter's own list, so a caller's edits change what the adapter shows.
     */
    public ArrayList<String> getUrls() {
        return this.urls;
    }

    /**
     * Empties the selection and redraws every row so no overlay stays visible.
     */
    public void clearSelection() {
        selected.clear();
        notifyDataSetChanged();
    }

    /**
     * Swaps in a new empty set without notifying, so overlays already drawn remain until their
     * rows are bound again.
     */
    public void resetSelection() {
        this.selected = new SparseBooleanArray();
    }

    public List<Integer> getSelectedPositions() {
        // keyAt walks keys in ascending order, so positions come back sorted.
        List<Integer> positions = new ArrayList<Integer>(selected.size());
        for(int i = 0; i < selected.size(); i++)
            positions.add(selected.keyAt(i));

        return positions;
    }

    public int getSelectedCount() {
        return this.selected.size();
    }

    /**
     * Toggling position 3 twice first stores 3 as true, then deletes it. Only row 3 is rebound
     * each time.
     */
    public void toggleSelection(int position) {
        if (selected.get(position, false))
            selected.delete(position);
        else
            selected.put(position, true);

        notifyItemChanged(position);
    }

    /**
     * Builds the full position list on every call and scans it.
     */
    public boolean isSelected(int position) {
        return getSelectedPositions().contains(position);
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {

        // A string ending in "mp4", compared with case, gets the play icon. Every other string
        // hides the icon.
        if (urls.get(position).endsWith("mp4")) {
            holder.playIcon.setVisibility(View.VISIBLE);
        } else {
            holder.playIcon.setVisibility(View.GONE);
        }
        // DiskCacheStrategy.ALL keeps both the original download and the resized thumbnail on
        // disk.
        Glide.with(context).load(urls.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.thumbnail);

        if (isSelected(position)) {
            holder.selectorOverlay.setVisibility(View.VISIBLE);
        } else {
            holder.selectorOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.urls.size();
    }


    public void addUrl(String url){
        urls.add(url);
    }

    public void clearUrls(){
        this.urls.clear();
    }

    public static class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        ImageView thumbnail;
        ImageView playIcon;

        private ItemClickListener clickListener;
        private SelectionListener selectListener;
        RelativeLayout selectorOverlay;

        public DownloadViewHolder(View itemView, ItemClickListener clickListener, SelectionListener selectListener) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_story);
            playIcon = itemView.findViewById(R.id.image_play);
            selectorOverlay = itemView.findViewById(R.id.mselecetor);
            this.clickListener = clickListener;
            this.selectListener = selectListener;

            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a layout change
                // is pending, and the listener receives that value as is.
                clickListener.onItemClick(v, getAdapterPosition());
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning false leaves the long press unconsumed, so no selection starts from it
            // here.
            return false;
        }
    }

}
