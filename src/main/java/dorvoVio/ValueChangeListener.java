package dorvoVio;

/**
 * Notifies listener on change of a value in some component.
 *
 */
public interface ValueChangeListener
{
    /**
     * Notifies listener on change of a value in some component.
     */
    public void valueChanged();
}
