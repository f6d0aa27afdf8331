package app.listener;

/**
 * Marks a screen whose list items can be selected.
 */
public interface SelectionListener {
}
