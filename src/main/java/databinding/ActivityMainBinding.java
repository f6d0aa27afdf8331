/*
 * Binding for the main screen. The constructor looks up each view by id once and keeps it in a
 * public final field for the activity to use. The header and drawer are included layouts with
 * bindings of their own, reached through appBar and drawer. The class is abstract;
 * ActivityMainBindingImpl is the concrete subclass.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardato.instastorysaver.R;

/**
 * Data binding of activity_main.xml: the views that the code uses.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.LinearLayout onlineLayout;
    public final LayoutHeaderBinding appBar;
    public final LayoutDrawerBinding drawer;
    public final android.widget.EditText urlInput;
    public final android.widget.Button pasteButton;
    public final android.widget.Button submitButton;
    public final androidx.recyclerview.widget.RecyclerView menuRecycler;
    public final com.google.android.gms.ads.AdView adView;

    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // 0 is the number of observable fields the binding tracks; none here.
        super(bindingComponent, root, 0);
        drawerLayout = root.findViewById(R.id.drawer_layout);
        onlineLayout = root.findViewById(R.id.online_layout);
        // The included header and drawer roots are each wrapped in their own binding, so their
        // views are reached as appBar.x and drawer.x.
        appBar = androidx.databinding.DataBindingUtil.bind(root.findViewById(R.id.layout_header), R.layout.layout_header);
        drawer = androidx.databinding.DataBindingUtil.bind(root.findViewById(R.id.layout_drawer), R.layout.layout_drawer);
        urlInput = root.findViewById(R.id.url_input);
        pasteButton = root.findViewById(R.id.paste_button);
        submitButton = root.findViewById(R.id.submit_button);
        menuRecycler = root.findViewById(R.id.menu_recycler);
        adView = root.findViewById(R.id.ad_view);
    }
}
