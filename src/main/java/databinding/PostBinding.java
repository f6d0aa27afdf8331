/*
 * View holder for activity_post. inflate builds the layout with no parent, and the private
 * constructor finds the back and download buttons, the image, the player view and the progress bar
 * once, exposing them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.gardato.instastorysaver.R;

/**
 * The views of activity_post.xml that the code uses.
 */
public class PostBinding {

    private final View root;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView downloadBtn;
    public final android.widget.ImageView image;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.ProgressBar progressBar;

    /**
     * Only inflate creates one; a view the layout lacks is left null.
     */
    private PostBinding(View root) {
        this.root = root;
        backButton = root.findViewById(R.id.back_button);
        downloadBtn = root.findViewById(R.id.download_btn);
        image = root.findViewById(R.id.image);
        playerView = root.findViewById(R.id.player_view);
        progressBar = root.findViewById(R.id.progress_bar);
    }

    public static PostBinding inflate(LayoutInflater inflater) {
        // The detached root is returned by getRoot for setContentView or a parent.
        return new PostBinding(inflater.inflate(R.layout.activity_post, null, false));
    }

    public View getRoot() {
        return root;
    }
}
