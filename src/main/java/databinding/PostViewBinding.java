/*
 * View holder for activity_post_view. inflate builds the layout with no parent. The private
 * constructor finds the back, download, repost and share buttons, the image view, the player view
 * and the progress bar once, and exposes them as public final fields, with the root through
 * getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.gardato.instastorysaver.R;

/**
 * The views of activity_post_view.xml that the code uses.
 */
public class PostViewBinding {

    private final View root;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView downloadButton;
    public final android.widget.ImageView imageView;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView repostButton;
    public final android.widget.ImageView shareButton;

    /**
     * Private, so inflate is the single entry point; any id the layout lacks leaves its field
     * null.
     */
    private PostViewBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        downloadButton = root.findViewById(R.id.download_button);
        imageView = root.findViewById(R.id.image_view);
        playerView = root.findViewById(R.id.player_view);
        progressBar = root.findViewById(R.id.progress_bar);
        repostButton = root.findViewById(R.id.repost_button);
        shareButton = root.findViewById(R.id.share_button);
    }

    public static PostViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives the unattached root, whose layout_
        // attributes wait until it joins a parent.
        return new PostViewBinding(inflater.inflate(R.layout.activity_post_view, null, false));
    }

    public View getRoot() {
        return root;
    }
}
