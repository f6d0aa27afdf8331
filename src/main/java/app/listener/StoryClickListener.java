/*
 * Callback for a tapped story cell, giving its view and adapter position.
 */
package app.listener;

import android.view.View;

public interface StoryClickListener {
    void onStoryClick(View view, int position);
}
