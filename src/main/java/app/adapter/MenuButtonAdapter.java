/*
 * Renders MenuItemModel buttons as cards with an image, a title and a count, and routes card taps
 * by the item's action id. Ids 29 and 35 start activities through ActivityUtils.startActivity. Id
 * 28 does the same only when NetworkChecker reports a connection, and otherwise shows a toast. Id
 * 32 opens the image picker with request code 11, so the result comes back in the host activity's
 * onActivityResult. Any other id does nothing.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gardato.instastorysaver.R;
import com.gardato.instastorysaver.activity.CaptionTypeActivity;
import com.gardato.instastorysaver.activity.HashTagActivity;
import com.gardato.instastorysaver.bio.BioMainActivity;

import org.jetbrains.annotations.NotNull;

import app.model.MenuItemModel;
import app.network.NetworkChecker;
import app.util.ActivityUtils;

import java.util.List;

public class MenuButtonAdapter extends RecyclerView.Adapter<MenuButtonAdapter.MenuButtonViewHolder> {

    Activity activity;
    Context context;
    List<MenuItemModel> buttons;


    public MenuButtonAdapter(Activity activity, Context context, List<MenuItemModel> buttons) {
        this.activity = activity;
        this.context = context;
        this.buttons = buttons;
    }

    /**
     * The context is cast to Activity, so the adapter must be built with an Activity context for
     * this path. The picked image is delivered to that activity's onActivityResult under
     * requestCode.
     */
    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @NotNull
    @Override
    public MenuButtonViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
        // The layout is inflated from the stored context rather than from parent, so the stored
        // context's theme applies to the card.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.button_item, parent, false);
        return new MenuButtonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return buttons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull @NotNull MenuButtonViewHolder holder, int position) {
        MenuItemModel item = buttons.get(position);
        Glide.with(context).load(item.getImageUrl()).into(holder.imageView);

        // Window flags and the theme are applied to the context again on every bind, not once.
        ActivityUtils.applyWindowFlags(context);
        ActivityUtils.applyTheme(context);
        holder.textView.setText(item.getTitle());
        // A count of "0" (after trimming) shows as blank. Any other count is shown untrimmed, so "
        // 5 " appears with its spaces. getCount must not return null.
        if (!item.getCount().trim().equals("0")) {
            holder.listCount.setText("" + item.getCount());
        } else {
            holder.listCount.setText("");
        }

        // The listener is replaced on every bind and captures the item bound now, so a recycled
        // card acts for its new item.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (item.getActionId()) {
                    case 28:
                        // A network check happens only for this id; the other actions run without
                        // one.
                        if (new NetworkChecker(context).isConnected()) {
                            ActivityUtils.startActivity(context, new Intent(context, CaptionTypeActivity.class));

                        } else {
                            Toast.makeText(activity, "Please turn on internet", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case 29:
                        ActivityUtils.startActivity(context, new Intent(context, HashTagActivity.class));
                        break;

                    case 32:

                        pickImage(11);
                        break;

                    case 35:
                        ActivityUtils.startActivity(context, new Intent(context, BioMainActivity.class));
                        break;
                }
            }
        });
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MenuButtonViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        ImageView imageView;
        TextView textView, listCount;

        public MenuButtonViewHolder(@NonNull @NotNull View itemView) {
            super(itemView);
            card = itemView.findViewById(R.id.card);
            imageView = itemView.findViewById(R.id.icon);
            textView = itemView.findViewById(R.id.text);
            listCount = itemView.findViewById(R.id.listCount);
        }
    }
}
