/*
 * View holder for activity_item_view. inflate builds the layout without a parent, and the private
 * constructor looks up the back, delete, repost and share buttons, the player view and the view
 * pager once. It exposes them as public final fields and the root through getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.gardato.instastorysaver.R;

/**
 * The views of activity_item_view.xml that the code uses.
 */
public class ItemViewBinding {

    private final View root;
    public final android.widget.ImageView backBtn;
    public final android.widget.ImageView deleteItemView;
    public final com.google.android.exoplayer2.ui.PlayerView playerView;
    public final android.widget.ImageView repostViewItem;
    public final android.widget.ImageView shareViewItem;
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * Reachable only through inflate; findViewById returns null for any id the layout lacks.
     */
    private ItemViewBinding(View root) {
        this.root = root;
        backBtn = root.findViewById(R.id.back_btn);
        deleteItemView = root.findViewById(R.id.delete_item_view);
        playerView = root.findViewById(R.id.player_view);
        repostViewItem = root.findViewById(R.id.repost_view_item);
        shareViewItem = root.findViewById(R.id.share_view_item);
        viewPager = root.findViewById(R.id.view_pager);
    }

    public static ItemViewBinding inflate(LayoutInflater inflater) {
        // The root is inflated detached, so it is ready to be handed to setContentView or to a
        // parent.
        return new ItemViewBinding(inflater.inflate(R.layout.activity_item_view, null, false));
    }

    public View getRoot() {
        return root;
    }
}
