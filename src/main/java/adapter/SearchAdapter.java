/*
 * Lists user search results as rows of photo, username and full name. Callers fill the list with
 * clear and addAll, then call refresh to redraw. A tap passes the row's adapter position to the
 * ItemClickListener, which can look the user up through getItems().
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.SearchModel;

import java.util.ArrayList;
import java.util.List;

import app.listener.ItemClickListener;

/**
 * The users that a search found; a tap goes to the ItemClickListener.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.UserHolder> {

    private final Context context;
    private final ItemClickListener listener;
    /**
     * Typed as Object, but onBindViewHolder casts each entry to SearchModel.UserResult, so
     * anything else put in through getItems() throws a ClassCastException when it is bound.
     */
    private final List<Object> items = new ArrayList<>();

    public SearchAdapter(Context context, ItemClickListener listener, String userId) {
        this.context = context;
        this.listener = listener;
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Neither clear nor addAll notifies the RecyclerView; refresh must follow them for the rows to
     * change.
     */
    public void clear() {
        items.clear();
    }

    public void addAll(List<SearchModel.UserResult> users) {
        items.addAll(users);
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserHolder(LayoutInflater.from(context).inflate(R.layout.layout_recent_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        SearchModel.SearchUser user = ((SearchModel.UserResult) items.get(position)).getUser();
        holder.userName.setText(user.getUsername());
        holder.fullName.setText(user.getFull_name());
        // Glide crops the profile picture to a circle before it reaches the ImageView.
        Glide.with(context).load(user.getProfile_pic_url()).apply(RequestOptions.circleCropTransform()).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class UserHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView userName;
        final TextView fullName;

        UserHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.profilePhoto);
            userName = itemView.findViewById(R.id.txtUsername);
            fullName = itemView.findViewById(R.id.txtName);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) if the row is tapped while
            // the list is being updated.
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }
}
