/*
 * Binding for the header bar, included in the main screen and reached through
 * ActivityMainBinding.appBar. The constructor finds the menu, search and account buttons, the two
 * state icons and the account text once, and keeps them in public final fields.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardato.instastorysaver.R;

/**
 * Data binding of layout_header.xml: the views that the code uses.
 */
public class LayoutHeaderBinding extends ViewDataBinding {

    public final android.widget.ImageView menuButton;
    public final android.widget.ImageView searchButton;
    public final android.widget.ImageView hiddenIcon;
    public final android.widget.ImageView shownIcon;
    public final android.widget.ImageView accountButton;
    public final android.widget.TextView accountText;

    public LayoutHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means the binding watches no observable fields.
        super(bindingComponent, root, 0);
        menuButton = root.findViewById(R.id.menu_button);
        searchButton = root.findViewById(R.id.search_button);
        hiddenIcon = root.findViewById(R.id.hidden_icon);
        shownIcon = root.findViewById(R.id.shown_icon);
        accountButton = root.findViewById(R.id.account_button);
        accountText = root.findViewById(R.id.account_text);
    }
}
