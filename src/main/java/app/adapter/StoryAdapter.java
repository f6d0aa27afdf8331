/*
 * The bios array is fixed at construction, and each bind installs new listeners for that row's
 * text. Copy and the Instagram button both put the text on the primary clip under the label
 * "Status" and show a toast. Share sends it through the system chooser.
 */
package app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.gardato.instastorysaver.R;

/**
 * Lists bio texts, each with buttons to copy it, open Instagram, or share it.
 */
public class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.StoryViewHolder> {
    /**
     * Kept as given, with no copy made; its length is the item count.
     */
    String[] bios ;
    Context context;

    public StoryAdapter(Context context ,  String[] bios) {
        this.context = context;
        this.bios = bios;
    }

    public Intent instagramIntent(Context context) {
        // Both paths open the Instagram web address.
        try {
            // getPackageInfo throws when the package is not installed, which leads to the catch
            // branch.
            context.getPackageManager().getPackageInfo("com.instagram.android", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/"));
        }
    }

    @Override
    public int getItemCount() {
        return this.bios.length;
    }

    @Override
    public void onBindViewHolder(StoryViewHolder holder   , int position) {
        // The listeners below capture this row's string. Each rebind replaces them, so a reused
        // holder never acts on an old bio.
        String bio = this.bios[position];

        holder.bioText.setText(bio);
        // Setting the primary clip replaces whatever the clipboard held before.
        holder.copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ClipboardManager) StoryAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Status", bio));
                Toast.makeText(StoryAdapter.this.context, "Copied Successfully", Toast.LENGTH_LONG).show();
            }
        });

        holder.instaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((ClipboardManager) StoryAdapter.this.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Status", bio));
                Toast.makeText(StoryAdapter.this.context, "Copied Successfully", Toast.LENGTH_LONG).show();

                // The bio is on the clipboard before the launch, so it can be pasted as soon as
                // the other screen opens.
                context.startActivity(instagramIntent(context));
            }
        });

        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the bio followed by a newline, a space, a newline and a
                // space. "Hi" becomes "Hi\n \n ".
                intent.putExtra(Intent.EXTRA_TEXT, bio + "\n" + " \n " );
                // createChooser shows the app picker on every share, even if a default app for
                // text is set.
                StoryAdapter.this.context.startActivity(Intent.createChooser(intent, "Share text via"));
            }
        });
    }

    @Override
    public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new StoryViewHolder(LayoutInflater.from(context).inflate(R.layout.mylist, parent, false));
    }

    public class StoryViewHolder extends RecyclerView.ViewHolder {

        ImageView copyButton;
        ImageView instaButton;
        ImageView shareButton;

        TextView bioText;

        public StoryViewHolder(View view) {
            super(view);

            this.bioText = view.findViewById(R.id.textView);
            this.copyButton = view.findViewById(R.id.btnCopy);
            this.instaButton = view.findViewById(R.id.btnInsta);
            this.shareButton = view.findViewById(R.id.btnShare);

        }
    }
}
