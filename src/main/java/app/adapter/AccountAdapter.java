/*
 * Binds stored accounts to rows of photo, username and full name, reusing the recent-story row
 * layout with its favourite icon hidden. A tap reports the row's adapter position to the
 * ItemClickListener, which can read the account at that index of the same list.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.model.UserModel;

import java.util.List;

import app.listener.ItemClickListener;

/**
 * The stored accounts on the account sheet; a tap goes to the ItemClickListener.
 */
public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {

    /**
     * Kept by reference, not copied: the caller changes this list and then notifies the adapter.
     */
    private final List<UserModel> accounts;
    private final ItemClickListener listener;

    public AccountAdapter(List<UserModel> accounts, ItemClickListener listener) {
        this.accounts = accounts;
        this.listener = listener;
    }

    @NonNull
    @Override
    public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AccountHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_recent_story, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
        UserModel account = accounts.get(position);
        holder.userName.setText(account.getUsername());
        holder.fullName.setText(account.getFull_name());
        // Binding a recycled holder starts a new load into the same ImageView, which replaces any
        // load still running for the earlier account.
        Glide.with(holder.photo).load(account.getProfile_pic_url()).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    class AccountHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final TextView userName;
        final TextView fullName;

        AccountHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.profilePhoto);
            userName = itemView.findViewById(R.id.txtUsername);
            fullName = itemView.findViewById(R.id.txtName);
            // layout_recent_story carries a favourite icon; it is hidden once here, when the
            // holder is made, not on every bind.
            itemView.findViewById(R.id.imFav).setVisibility(View.GONE);
            itemView.setOnClickListener(v -> listener.onItemClick(v, getAdapterPosition()));
        }
    }
}
