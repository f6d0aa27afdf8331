/*
 * Displays highlight reels as round covers with shortened titles. The list starts empty.
 * addHighlights appends without notifying the adapter, so the caller must call a notify method
 * afterwards. getHighlights returns the backing list itself, so the caller can map a clicked
 * position to its edge. Taps reach StoryClickListener.onStoryClick with the adapter position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.HighLightStoryResponse;

import app.listener.StoryClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.HighlightViewHolder> {

    private StoryClickListener listener;
    private ArrayList<HighLightStoryResponse.DataBean.UserBean.EdgeHighlightReelsBean.Edge> highlights;
    private Context context;

    public HighlightAdapter(StoryClickListener listener, Context context) {
        this.highlights = new ArrayList<>();
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull HighlightAdapter.HighlightViewHolder holder,
                                 int position) {
        String title = highlights.get(position).getNode().getTitle();

        // Titles of eight or more characters keep their first eight characters plus "...". For
        // example, "Vacation2023" becomes "Vacation...". Because the check is >=, an exactly
        // eight-character title such as "Holidays" also becomes "Holidays...". A null title would
        // throw here.
        if (title.length() >= 8) {
            title = title.substring(0, 8) + "...";
        }
        holder.textView.setText(title);
        // No disk cache strategy is set, so Glide's default caching applies to the covers.
        Glide.with(context)
                .load(highlights.get(position).getNode().getCover_media_cropped_thumbnail().getUrl())
                .into(holder.imageView);
    }

    @NonNull
    @Override
    public HighlightAdapter.HighlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                   int viewType) {
        return new HighlightAdapter.HighlightViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_highlight_story, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        return highlights.size();
    }

    public void addHighlights(List<HighLightStoryResponse.DataBean.UserBean.EdgeHighlightReelsBean.Edge> highlights) {
        // The new edges are added after the existing ones, and no notify call is made here.
        this.highlights.addAll(highlights);
    }

    public ArrayList<HighLightStoryResponse.DataBean.UserBean.EdgeHighlightReelsBean.Edge> getHighlights() {
        // This is the live list, so edits through it change what the adapter shows.
        return highlights;
    }

    public static class HighlightViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private CircleImageView imageView;
        private TextView textView;
        private StoryClickListener listener;

        public HighlightViewHolder(@NonNull View itemView, StoryClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.high_light_thumbnails);
            textView = itemView.findViewById(R.id.high_light_title);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onStoryClick(view, getAdapterPosition());
            }
        }
    }
}
