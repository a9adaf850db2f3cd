package menu;

import java.util.ArrayList;
import java.util.List;

/** A menu: the titles of its items, in the order they were added. */
public class MenuBuilder {
    public final List<CharSequence> items = new ArrayList<>();

    public MenuBuilder add(CharSequence title) {
        items.add(title);
        return this;
    }
}
