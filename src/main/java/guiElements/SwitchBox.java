package guiElements;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * On/off switch. It starts off and shows its on text while on, its off text
 * while off.
 *
 */
public class SwitchBox extends JToggleButton
{

    /**
     * @param onText text shown while on
     * @param offText text shown while off
     */
    public SwitchBox(final String onText, final String offText)
    {
        super(offText);
        addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                setText(isSelected() ? onText : offText);
            }
        });
    }
}
