package unnamed;

/**
 * The base of the pages' presenters.
 */
public class BasePresenter {
}
