/*
 * Shows fetched story items as thumbnails, each an Item pairing an image URL with an optional
 * video URL. The owner fills getItems() and notifies the adapter. A tap passes the adapter
 * position to the StoryClickListener, which reads the Item at that index.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.R;

import java.util.ArrayList;
import java.util.List;

import app.listener.StoryClickListener;

/**
 * The story viewer's grid of fetched items; getItems() is the list, a tap goes to the StoryClickListener.
 */
public class StoryAdapter3 extends RecyclerView.Adapter<StoryAdapter3.ItemHolder> {

    /** One fetched story item: its image, its video, whether it is a video, and both URLs as text. */
    public static class Item {
        private final String image;
        private final String video;

        public Item(String image, String video) {
            this.image = image;
            this.video = video;
        }

        public String getImageUrl() {
            return image;
        }

        public String getUrls() {
            // Joins the two URLs with one space, as in "a.jpg b.mp4"; a null video becomes the
            // text "null" after the space.
            return image + " " + video;
        }

        public String getVideoUrl() {
            return video;
        }

        public boolean isVideo() {
            // An empty string counts as no video, as null does, so an image-only item can be built
            // with either.
            return video != null && !video.isEmpty();
        }
    }

    private final Activity activity;
    private final StoryClickListener listener;
    private final ArrayList<Item> items = new ArrayList<>();

    public StoryAdapter3(Activity activity, StoryClickListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public List<Item> getItems() {
        // Returns the live list, not a copy: callers add to it directly and must notify the
        // adapter afterwards.
        return items;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        Item item = items.get(position);
        // Set on every bind because holders are recycled; INVISIBLE keeps the icon's space in the
        // cell.
        holder.playIcon.setVisibility(item.isVideo() ? View.VISIBLE : View.INVISIBLE);
        Glide.with(activity).load(item.getImageUrl()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageView playIcon;

        ItemHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_story);
            playIcon = itemView.findViewById(R.id.play_vd);
            // This grid never shows the carousel mark, so it is hidden once, when the holder is
            // made.
            itemView.findViewById(R.id.graphsidecar).setVisibility(View.INVISIBLE);
            itemView.setOnClickListener(v -> listener.onStoryClick(v, getAdapterPosition()));
        }
    }
}
