package app.model;

/**
 * One button of the main screen's menu grid: its title, icon and action id.
 */
public class MenuItemModel {

    private final String title;
    private final int imageUrl;
    private final int actionId;
    private String count = "0";

    public MenuItemModel(String title, int imageUrl, int actionId) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.actionId = actionId;
    }

    public String getTitle() {
        return title;
    }

    public int getImageUrl() {
        return imageUrl;
    }

    public int getActionId() {
        return actionId;
    }

    public String getCount() {
        return count;
    }
}
