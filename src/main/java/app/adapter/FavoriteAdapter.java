/*
 * Binds a list of FavoriteModel entries to rows that show the full name, "@username" and a
 * Glide-loaded profile picture. On each bind it opens a FavoriteStore on the given storage key and
 * checks the row's pk; when the pk is stored, the heart icon gets the filled drawable. A failed
 * picture load hands the pk back to FavoriteActivity.fetchProfile. Tapping the heart calls
 * FavoriteActivity.removeFavorite, so the activity owns list changes and notifications. Taps on
 * the rest of the row go through the view holder to the ItemClickListener.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.activity.FavoriteActivity;
import com.gardato.instastorysaver.model.FavoriteModel;

import app.listener.ItemClickListener;
import app.store.FavoriteStore;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class FavoriteAdapter extends RecyclerView.Adapter<FavoriteAdapter.FavoriteViewHolder> {
    private String storageKey;
    private FavoriteStore favoriteStore;
    private Context context;
    private ItemClickListener listener;
    private FavoriteActivity activity;
    /**
     * The constructor stores this list as given, so changes the activity makes to the same list
     * are what the adapter shows. It may be null, which getItemCount treats as zero rows.
     */
    private ArrayList<FavoriteModel> favorites;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull FavoriteViewHolder holder, @SuppressLint({"RecyclerView", "DefaultLocale"}) int position) {


        // A new store is built on every bind from the key passed at construction, and the field
        // keeps only the latest one.
        favoriteStore = new FavoriteStore(context, storageKey);
        // The name fields are read through the holder's layout position, while the pk and picture
        // URL below use the position argument.
        holder.fullNameText.setText(favorites.get(holder.getLayoutPosition()).getFull_name());
        holder.userNameText.setText("@" + favorites.get(holder.getLayoutPosition()).getUsername());
        // The pk is held in a final local so the anonymous Glide listener can capture it.
        final long pk = favorites.get(position).getPk();

        // DiskCacheStrategy.ALL caches both the downloaded data and the resized result, so
        // rebinding the same URL can be served from disk.
        Glide.with(context)
                .load(favorites.get(position).getProfile_pic_url())
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {


                        // If the profile picture fails to load, the activity is asked to fetch
                        // this profile again by its pk, passed as a string. The pk is the bound
                        // row's, since the holder may have moved or gone by now.
                        activity.fetchProfile(String.valueOf(pk));

                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                        // Returning false lets Glide set the drawable into the image view itself.
                        return false;
                    }
                }).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);

        // The pk is looked up as a string; only when it is found does the icon get ic_favorite_2.
        if (favoriteStore.isFavorite(String.valueOf(favorites.get(holder.getLayoutPosition()).getPk())))
            holder.favIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_favorite_2));

        holder.favIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The position is read when the click happens, not at bind time, so it matches
                // where the row sits after earlier removals.
                activity.removeFavorite(holder.getLayoutPosition());
            }
        });
    }

    @NonNull
    @Override
    public FavoriteViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                 int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_recent_story, parent, false), listener);
    }

    @Override
    public int getItemCount() {
        return favorites == null ? 0 : favorites.size();
    }

    public FavoriteAdapter(ArrayList<FavoriteModel> favorites, Context context, ItemClickListener listener, FavoriteActivity activity, String storageKey) {
        this.favorites = favorites;
        this.context = context;
        this.listener = listener;
        this.activity = activity;
        this.storageKey = storageKey;
    }

    /**
     * The whole row is clickable through this holder, while favIcon gets its own listener in
     * onBindViewHolder, so a tap on the icon goes to removeFavorite and not to onItemClick.
     */
    public static class FavoriteViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        private ImageView favIcon;
        private ItemClickListener listener;
        CircleImageView imageView;
        TextView fullNameText;
        TextView userNameText;

        public FavoriteViewHolder(@NonNull View itemView,
                                  ItemClickListener listener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.profilePhoto);
            fullNameText = itemView.findViewById(R.id.txtName);
            userNameText = itemView.findViewById(R.id.txtUsername);
            favIcon = itemView.findViewById(R.id.imFav);
            this.listener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a removal is
                // pending, and it is passed on as is.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }

}
