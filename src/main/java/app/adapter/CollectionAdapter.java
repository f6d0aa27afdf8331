/*
 * Lists saved favorite captions, each with copy and delete actions. The array given to the
 * constructor is shown until a delete. The adapter then replaces it with FavoriteStore's current
 * favorites and redraws all rows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.R;

import org.json.JSONArray;
import org.json.JSONException;

import app.favorites.FavoriteStore;
import app.hashtag.CaptionHelper;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionViewHolder> {
    Context context;
    /**
     * Array of caption strings, read by position and replaced as a whole after a delete.
     */
    JSONArray items ;
    CaptionHelper shareHelper;
    FavoriteStore favorites;
    String tag = "CaptionAdapter";
    int viewMode ;

    public  CollectionAdapter(Context context , JSONArray jsonArray , int viewMode) {
        this.context = context;
        this.items = jsonArray;
        this.shareHelper = new CaptionHelper(context);
        this.viewMode = viewMode ;
        this.favorites = new FavoriteStore(context);
    }
    @Override
    public int getItemCount() {
        return items.length() ;
    }

    @Override
    public void onBindViewHolder(CollectionViewHolder holder, int position) {
        try {
            // The listeners below capture this string, and each rebind installs new ones, so a
            // reused holder acts on its current row.
            final String caption = this.items.getString(position);
            holder.captionText.setText(this.shareHelper.formatCaption(caption));
            holder.copyButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Copies the raw caption, not the formatted text shown in the row.
                    CollectionAdapter.this.shareHelper.copyText(caption);
                }
            });
            holder.card.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    CollectionAdapter.this.shareHelper.copyText(caption);
                }
            });
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The caption is removed from the store first and the list is then reloaded
                    // from it. After a delete the rows therefore match the store, including
                    // changes made to it elsewhere.
                    CollectionAdapter.this.favorites.remove(caption);
                    CollectionAdapter.this.items = CollectionAdapter.this.favorites.getFavorites();
                    CollectionAdapter.this.notifyDataSetChanged();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    @Override
    public CollectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CollectionViewHolder(LayoutInflater.from(context).inflate(R.layout.colletion_item , parent , false));
    }
    public class CollectionViewHolder extends RecyclerView.ViewHolder {
        TextView captionText;
        CardView card;
        ImageView copyButton;
        ImageView deleteButton;


        public CollectionViewHolder(View view) {
            super(view);

            this.captionText = view.findViewById(R.id.caption);
            this.deleteButton = view.findViewById(R.id.delete);
            this.copyButton = view.findViewById(R.id.copy);
            this.card = view.findViewById(R.id.card);
        }


    }


}
