/* Stand-in for ucrop (not served by any registry): one aspect ratio choice, x by y. */
package com.yalantis.ucrop.model;

public class AspectRatio {
    final String title;
    public final float x;
    public final float y;

    public AspectRatio(String title, float x, float y) {
        this.title = title;
        this.x = x;
        this.y = y;
    }
}
