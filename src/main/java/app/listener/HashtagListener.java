/*
 * Callback that receives the hashtags a tag search found, as one list.
 */
package app.listener;

import java.util.List;

import app.model.HashtagResult;

public interface HashtagListener {
    void onHashtagsLoaded(List<HashtagResult> results);
}
