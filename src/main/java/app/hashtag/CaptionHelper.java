package app.hashtag;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.gardato.instastorysaver.R;

import api.ApiClient;

/**
 * Caption tools: category names, caption text, the clipboard, and plain text fetches.
 */
public class CaptionHelper {

    private final Context context;

    public CaptionHelper(Context context) {
        this.context = context;
    }

    /** The caption category at this position of R.array.caption_categories. */
    public String getCategoryName(int id) {
        return context.getResources().getStringArray(R.array.caption_categories)[id];
    }

    /** A caption as stored (escaped line breaks and quotes) made readable. */
    public String formatCaption(String caption) {
        return caption.replace("\\n", "\n").replace("\\\"", "\"").trim();
    }

    public void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Caption", text));
        Toast.makeText(context, "Copied Successfully", Toast.LENGTH_SHORT).show();
    }

    /** The body of a GET to url, or "" when the request fails. Blocks: call it off the main thread. */
    public String fetch(String url) {
        try {
            String body = ApiClient.getRawService().fetchText(url).execute().body();
            return body == null ? "" : body;
        } catch (Exception e) {
            return "";
        }
    }
}
