/*
 * View holder for activity_graph_side_car. inflate builds the layout with no parent, and the
 * private constructor looks up each button, the image view and the player view once. It exposes
 * them as public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.gardato.instastorysaver.R;

/**
 * The views of activity_graph_side_car.xml that the code uses.
 */
public class GraphSideCarBinding {

    private final View root;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView downloadButton;
    public final android.widget.ImageView imageView;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.ImageView repostButton;
    public final android.widget.ImageView shareButton;

    /**
     * Private so that inflate is the only way to make one; an id missing from the layout leaves
     * its field null.
     */
    private GraphSideCarBinding(View root) {
        this.root = root;
        closeButton = root.findViewById(R.id.close_button);
        downloadButton = root.findViewById(R.id.download_button);
        imageView = root.findViewById(R.id.image_view);
        playerView = root.findViewById(R.id.player_view);
        repostButton = root.findViewById(R.id.repost_button);
        shareButton = root.findViewById(R.id.share_button);
    }

    public static GraphSideCarBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the layout's root comes back unattached, and
        // its layout_ attributes are not applied until it is added to a parent.
        return new GraphSideCarBinding(inflater.inflate(R.layout.activity_graph_side_car, null, false));
    }

    public View getRoot() {
        return root;
    }
}
