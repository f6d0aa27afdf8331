/*
 * Shows FeedNodeModel posts as tiles with a thumbnail, a relative time and icons chosen by each
 * node's __typename. Binding the last position calls EndReachedListener.onEndReached, so the owner
 * can append more nodes to the same list and refresh. The selectionMode flag starts false in the
 * constructor and decides whether each row's checkbox is shown. Row taps go to the
 * ItemClickListener with the adapter position.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gardato.instastorysaver.Manager.RelativeTimeFormatter;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.FeedNodeModel;

import app.listener.ItemClickListener;

import java.util.List;

public class FeedAdapter extends RecyclerView.Adapter<FeedAdapter.FeedViewHolder> {

    private ItemClickListener listener;
    private List<FeedNodeModel> feedNodes;
    private Context context;
    /**
     * It is called from onBindViewHolder whenever the last row is bound. It can fire more than
     * once for the same end, for example when that row scrolls off and is bound again.
     */
    public interface EndReachedListener {
        void onEndReached();
    }

    public int getItemCount() {
        // feedNodes has to be non-null here, unlike in FavoriteAdapter, which guards against null.
        return this.feedNodes.size();
    }

    public void onBindViewHolder(FeedViewHolder viewHolder, @SuppressLint({"RecyclerView", "DefaultLocale"}) int position) {
        FeedNodeModel nodeModel = this.feedNodes.get(position);
        // timestamp is a boxed Long, so a null timestamp would throw at longValue().
        viewHolder.timeText.setText(RelativeTimeFormatter.getRelativeTime(this.context, nodeModel.timestamp.longValue()));
        // A "GraphSidecar" node is a post with several items and shows the carousel icon.
        // INVISIBLE keeps the icon's space in the layout.
        if (nodeModel.__typename.equals("GraphSidecar")) {
            viewHolder.carouselIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.carouselIcon.setVisibility(View.INVISIBLE);
        }

        // Both branches load the same thumbnailUrl; only the play icon differs for "GraphVideo". A
        // null __typename would throw at equals.
        if (nodeModel.__typename.equals("GraphVideo")) {
            viewHolder.videoIcon.setVisibility(View.VISIBLE);
            Glide.with(this.context).load(nodeModel.thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnail);
        } else {
            viewHolder.videoIcon.setVisibility(View.INVISIBLE);
            Glide.with(this.context).load(nodeModel.thumbnailUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.thumbnail);
        }

        // With 20 nodes, binding position 19 triggers the callback; with an empty list this is
        // never reached.
        if (position == this.feedNodes.size() - 1) {
            this.endListener.onEndReached();
        }

        // GONE removes the checkbox from the layout entirely, unlike the INVISIBLE used for the
        // icons above.
        if (this.selectionMode) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.GONE);
        }

    }

    @NonNull
    public FeedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_post, parent, false);
        return new FeedViewHolder(view, this.listener);
    }

    public FeedAdapter(ItemClickListener listener, EndReachedListener endListener, List<FeedNodeModel> feedNodes, Context context) {
        this.selectionMode = false;
        this.listener = listener;
        this.endListener = endListener;
        this.feedNodes = feedNodes;
        this.context = context;
    }

    /**
     * The field is package-private and is set only by the constructor.
     */
    FeedAdapter.EndReachedListener endListener;
    private boolean selectionMode;
    public static class FeedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView thumbnail;
        ImageView videoIcon;
        ImageView carouselIcon;
        TextView timeText;
        private ItemClickListener listener;
        private CheckBox checkBox;

        public FeedViewHolder(@NonNull View itemView, ItemClickListener listener) {
            super(itemView);
            this.thumbnail = itemView.findViewById(R.id.image_story);
            this.videoIcon = itemView.findViewById(R.id.play_vd);
            this.carouselIcon = itemView.findViewById(R.id.graphsidecar);
            this.timeText = itemView.findViewById(R.id.txt_post_time);
            this.checkBox = itemView.findViewById(R.id.checkbox);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        public void onClick(View v) {
            if (this.listener != null) {
                this.listener.onItemClick(v, this.getAdapterPosition());
            }

        }
    }
}
