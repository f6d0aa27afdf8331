/*
 * Shows story reel items as tiles with a crossfaded Glide bitmap, a relative capture time and a
 * play icon for videos. The carousel icon stays hidden. The list starts empty, and addPosts
 * appends without notifying, so the caller must call a notify method afterwards. getPosts returns
 * the live list, so clicks can be mapped to items. Taps report getLayoutPosition to
 * StoryClickListener.onStoryClick.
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.gardato.instastorysaver.Manager.RelativeTimeFormatter;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.StoryListResponse;

import app.listener.StoryClickListener;

import java.util.ArrayList;
import java.util.List;

public class StoryPostAdapter extends RecyclerView.Adapter<StoryPostAdapter.StoryPostViewHolder> {

    private StoryClickListener listener;
    private ArrayList<StoryListResponse.StoryReelsData.StoryReel.ReelItem> posts;
    private Activity activity;

    public StoryPostAdapter(StoryClickListener listener, Activity activity) {
        this.posts = new ArrayList<>();
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(@NonNull StoryPostAdapter.StoryPostViewHolder holder,
                                 int position) {

        // taken_at_timestamp is cast to long before formatting, with the activity as the context.
        holder.textView.setText(RelativeTimeFormatter.getRelativeTime(activity, (long) posts.get(position).getTaken_at_timestamp()));
        // layout_post is shared with FeedAdapter and includes the carousel icon, which is always
        // hidden for story items.
        holder.carouselIcon.setVisibility(View.INVISIBLE);
        // Both branches load display_url with the same options; only the play icon differs. For
        // videos the tile shows the display image, not the video.
        if (posts.get(position).isIs_video()) {
            holder.playIcon.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity)
                    .asBitmap()
                    .thumbnail(1.0f)
                    .load(posts.get(position).getDisplay_url())
                    .apply(options)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(holder.imageView);
        } else {
            holder.playIcon.setVisibility(View.INVISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(activity)
                    .asBitmap()
                    .thumbnail(1.0f)
                    .load(posts.get(position).getDisplay_url())
                    .apply(options)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .into(holder.imageView);
        }

    }

    @NonNull
    @Override
    public StoryPostAdapter.StoryPostViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {
        return new StoryPostAdapter.StoryPostViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_post, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    public void addPosts(List<StoryListResponse.StoryReelsData.StoryReel.ReelItem> posts) {
        // addAll throws if posts is null, and no rows appear until the caller notifies the
        // adapter.
        this.posts.addAll(posts);
    }

    public ArrayList<StoryListResponse.StoryReelsData.StoryReel.ReelItem> getPosts() {
        // This is the backing list itself, not a copy.
        return posts;
    }

    public static class StoryPostViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private ImageView imageView;
        private ImageView playIcon;
        private ImageView carouselIcon;
        private TextView textView;
        private StoryClickListener listener;

        public StoryPostViewHolder(@NonNull View itemView, StoryClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.image_story);
            playIcon = itemView.findViewById(R.id.play_vd);
            carouselIcon = itemView.findViewById(R.id.graphsidecar);
            textView = itemView.findViewById(R.id.txt_post_time);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // Unlike FeedAdapter, this reports the layout position, which can differ from the
                // adapter position while updates are pending.
                listener.onStoryClick(view, getLayoutPosition());
            }
        }
    }
}
