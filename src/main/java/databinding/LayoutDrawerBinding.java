/*
 * Binding for the side drawer, included in the main screen and reached through
 * ActivityMainBinding.drawer. The constructor looks up each of these once: the title and subtitle
 * texts, the close button, the downloads, how-to-use and settings entries, and the version text.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardato.instastorysaver.R;

/**
 * Data binding of layout_drawer.xml: the views that the code uses.
 */
public class LayoutDrawerBinding extends ViewDataBinding {

    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.ImageView closeButton;
    public final android.widget.TextView downloadsItem;
    public final android.widget.TextView howToUseItem;
    public final android.widget.TextView settingsItem;
    public final android.widget.TextView versionText;

    public LayoutDrawerBinding(DataBindingComponent bindingComponent, View root) {
        // Zero tracked observable fields: the views are only looked up, not bound to data.
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.title_text);
        subtitleText = root.findViewById(R.id.subtitle_text);
        closeButton = root.findViewById(R.id.close_button);
        downloadsItem = root.findViewById(R.id.downloads_item);
        howToUseItem = root.findViewById(R.id.how_to_use_item);
        settingsItem = root.findViewById(R.id.settings_item);
        versionText = root.findViewById(R.id.version_text);
    }
}
