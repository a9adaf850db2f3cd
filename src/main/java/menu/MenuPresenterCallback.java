package menu;

/** The owner's callback for a menu presenter; the plain popup has no presenter to call it. */
public interface MenuPresenterCallback {
}
