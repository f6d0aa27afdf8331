package app.model;

/**
 * One hashtag found by the tag search, with how many posts carry it.
 */
public class HashtagResult {

    private final String name;
    private final int mediaCount;

    public HashtagResult(String name, int mediaCount) {
        this.name = name;
        this.mediaCount = mediaCount;
    }

    public String getName() {
        return name;
    }

    public int getMediaCount() {
        return mediaCount;
    }
}
