/*
 * Shows a profile's story items as a grid of thumbnails, each with the time it was taken and a
 * play mark for videos. The owner adds items with addStories and then notifies the adapter. Taps
 * pass the adapter position to the ItemClickListener, which reads the item from getStories().
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.Manager.RelativeTimeFormatter;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.StoryListResponse;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

/**
 * The stories grid of a user's profile; a tap goes to the ItemClickListener.
 */
public class StoryAdapter2 extends RecyclerView.Adapter<StoryAdapter2.StoryViewHolder> {

    private final ItemClickListener listener;
    private final Activity activity;
    /**
     * Only addStories adds to this list and nothing in this class removes from it, so positions
     * stay valid for the list handed out by getStories().
     */
    private final ArrayList<StoryListResponse.StoryReelsData.StoryReel.ReelItem> stories = new ArrayList<>();

    public StoryAdapter2(ItemClickListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public void addStories(List<StoryListResponse.StoryReelsData.StoryReel.ReelItem> items) {
        // Appends without notifying; the caller must call a notify method for the new cells to
        // appear.
        stories.addAll(items);
    }

    public ArrayList<StoryListResponse.StoryReelsData.StoryReel.ReelItem> getStories() {
        return stories;
    }

    @NonNull
    @Override
    public StoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_post, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StoryViewHolder holder, int position) {
        StoryListResponse.StoryReelsData.StoryReel.ReelItem item = stories.get(position);
        // RelativeTimeFormatter shows the taken-at timestamp as relative text.
        holder.timeText.setText(RelativeTimeFormatter.getRelativeTime(activity, item.getTaken_at_timestamp()));
        // INVISIBLE rather than GONE keeps the icon's space, so every cell keeps the same layout.
        // The state is set on each bind because holders are reused.
        holder.playIcon.setVisibility(item.isIs_video() ? View.VISIBLE : View.INVISIBLE);
        // Story items never show the carousel mark, so it is hidden on every bind.
        holder.carouselIcon.setVisibility(View.INVISIBLE);
        Glide.with(activity).load(item.getDisplay_url()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return stories.size();
    }

    class StoryViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;
        final ImageView playIcon;
        final ImageView carouselIcon;
        final TextView timeText;

        StoryViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_story);
            playIcon = itemView.findViewById(R.id.play_vd);
            carouselIcon = itemView.findViewById(R.id.graphsidecar);
            timeText = itemView.findViewById(R.id.txt_post_time);
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }
}
