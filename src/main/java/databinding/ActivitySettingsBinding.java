/*
 * Binding for the settings screen. The constructor finds the back button and the two entry views
 * by id and keeps them in public final fields, which SettingsActivity wires to its click handlers.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardato.instastorysaver.R;

/**
 * Data binding of activity_settings.xml: the views that the code uses.
 */
public class ActivitySettingsBinding extends ViewDataBinding {

    public final android.widget.ImageView backButton;
    public final android.widget.TextView favoritesItem;
    public final android.widget.TextView privacyItem;

    public ActivitySettingsBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, hence the count of zero.
        super(bindingComponent, root, 0);
        backButton = root.findViewById(R.id.back_button);
        favoritesItem = root.findViewById(R.id.favorites_item);
        privacyItem = root.findViewById(R.id.privacy_item);
    }
}
