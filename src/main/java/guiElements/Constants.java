package guiElements;

import java.awt.Insets;

/**
 * Constants shared by the panels.
 *
 */
public class Constants
{
    /**
     * insets of the components in the panels' layouts
     */
    public static final Insets DEFAULT_INSETS = new Insets(5, 5, 5, 5);
}
