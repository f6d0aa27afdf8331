/*
 * Shows caption strings as cards that mark the ones already saved as favorites, and lets a tap
 * copy a caption or switch its favorite state. setCaptions has to run before the list is drawn. It
 * keeps the raw array, whose length is the item count, and builds a parallel array of {content,
 * fav} objects that binding reads. A bookmark tap changes both that object and FavoriteStore, then
 * redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.favorites.FavoriteStore;
import app.hashtag.CaptionHelper;

public class CaptionAdapter extends RecyclerView.Adapter<CaptionAdapter.CaptionViewHolder> {
    /**
     * Element i is {"content": caption i, "fav": true or false}, built by setCaptions from element
     * i of sourceCaptions.
     */
    JSONArray captionItems;
    Context context;
    String tag = "CaptionAdapter";
    FavoriteStore favorites;
    /**
     * The raw array last passed to setCaptions; getItemCount reads its length.
     */
    JSONArray sourceCaptions;
    CaptionHelper shareHelper;
    int viewMode ;

    public void setCaptions(JSONArray jsonArray) {
        this.sourceCaptions = jsonArray;
        this.captionItems = new JSONArray();

        // The whole favorites array becomes one JSON string with every backslash removed. Escaped
        // characters in that text, such as a quote written as \", then compare equal to the
        // caption, which has its backslashes stripped the same way below.
        String fav = this.favorites.getFavorites().toString().replaceAll("\\\\", "");

        Log.i(this.tag, fav);
        Log.i(this.tag, jsonArray.toString());

        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject captionItem = new JSONObject();
                captionItem.put("content", jsonArray.getString(i));
                // The caption is looked up with its quotes in the favorites text, so only a whole
                // stored caption marks it, not a longer favorite that contains it.
                if (fav.contains("\"" + jsonArray.getString(i).replaceAll("\\\\", "") + "\"")) {
                    captionItem.put("fav", true);
                } else {
                    captionItem.put("fav", false);
                }
                this.captionItems.put(captionItem);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Log.i(this.tag, this.captionItems.toString());
    }

    /**
     * Each adapter makes its own CaptionHelper and FavoriteStore on the given context.
     */
    public CaptionAdapter(Context context, int viewMode) {
        this.context = context;
        this.shareHelper = new CaptionHelper(context);
        this.viewMode = viewMode ;
        this.favorites = new FavoriteStore(context);
    }

    @Override
    public CaptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CaptionViewHolder(LayoutInflater.from(context).inflate(R.layout.caption_item , parent , false));
    }

    @Override
    public int getItemCount() {
        return this.sourceCaptions.length() ;
    }

    @Override
    public void onBindViewHolder(CaptionViewHolder holder, int position) {
        try {


            // Row data comes from captionItems by position, so setCaptions must already have
            // filled it.
            String caption = this.captionItems.getJSONObject(position).getString("content");
            Boolean fav = this.captionItems.getJSONObject(position).getBoolean("fav");
            JSONObject item = this.captionItems.getJSONObject(position);

            // The formatted text is what is shown and copied, while FavoriteStore receives the raw
            // caption string.
            holder.captionText.setText(shareHelper.formatCaption(caption));

            // A filled heart is shown for a favorite and an outline heart otherwise, loaded by
            // Glide into favButton.
            if (fav) {
                Glide.with(context).load(R.drawable.ic_baseline_favorite_24).into(holder.favButton);
            } else {
                Glide.with(context).load(R.drawable.ic_baseline_favorite_border_24).into(holder.favButton);
            }


            // fav, item and caption are captured at bind time. A tap flips "fav" on that same
            // JSONObject, writes it back at this position, and adds the raw caption to
            // FavoriteStore or removes it.
            holder.bookmarkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!fav) {
                        try {
                            item.put("fav", true);
                            CaptionAdapter.this.captionItems.put(position, item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        favorites.add(caption);

                    } else {
                        try {
                            item.put("fav", false);
                            CaptionAdapter.this.captionItems.put(position, item);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }

                        favorites.remove(caption);
                    }

                    Log.i(CaptionAdapter.this.tag, CaptionAdapter.this.favorites.getFavorites().toString());

                    // The full redraw rebinds each row, so the icon and the captured fav value
                    // follow the new state. Without it, a second tap would repeat the same add or
                    // remove.
                    CaptionAdapter.this.notifyDataSetChanged();
                }
            });
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CaptionAdapter.this.shareHelper.copyText(CaptionAdapter.this.shareHelper.formatCaption(caption));
                }
            });
            holder.card.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CaptionAdapter.this.shareHelper.copyText(CaptionAdapter.this.shareHelper.formatCaption(caption));
                }
            });
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }



    /**
     * Views of one caption_item row. bookmarkButton takes the tap, and favButton only displays the
     * heart.
     */
    public class CaptionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout bookmarkButton;
        TextView captionText;
        CardView card;
        LinearLayout copyButton;
        ImageView favButton;

        public CaptionViewHolder(View view) {
            super(view);

            this.captionText = view.findViewById(R.id.caption);
            this.favButton = view.findViewById(R.id.favBtn);
            this.bookmarkButton = view.findViewById(R.id.bookmark);
            this.copyButton = view.findViewById(R.id.copy);
            this.card = view.findViewById(R.id.card);
        }
    }
}
