package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The implementation of ActivityMainBinding that DataBinderMapperImpl makes for activity_main.
 */
public class ActivityMainBinding2 extends ActivityMainBinding {

    public ActivityMainBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
