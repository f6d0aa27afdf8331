package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The implementation of ActivityMainBinding that DataBinderMapperImpl makes for activity_main.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
