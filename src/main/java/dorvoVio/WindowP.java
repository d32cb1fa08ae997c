package dorvoVio;

import data.WindowType;

import guiElements.Constants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.openide.util.NbBundle;

/**
 * This panel allows user to select any availble type of windows and set its
 * parameter.
 *
 */
public class WindowP extends JPanel
{

    /**
     * represent components, that depends on this panel
     */
    private List<ValueChangeListener> listeners;

    /* GUI components */
    private JComboBox<WindowType> windowTypeCB;
    private JTextField windowParameterTF;
    /* end GUI components */

    public WindowP()
    {
        listeners = new ArrayList<>();
        initComponents();
    }

    /**
     * Initializes GUI components
     */
    private void initComponents()
    {
        // The key is looked up in this package's bundle; BandsP only serves to locate it.
        setBorder(BorderFactory.createTitledBorder(NbBundle.
            getMessage(BandsP.class, "WindowP.border.title")));

        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0;
        gbc.weighty = 0;

        JLabel windowTypeLB = new JLabel(NbBundle.
            getMessage(SettingsP.class, "SettingsP.windowTypeLB.header"));
        gbc.gridx = 0;
        gbc.gridy = 0;
        // Because gbc is reused, anchor is set again for each component. Labels sit EAST and
        // inputs WEST so they meet at the column boundary.
        gbc.anchor = GridBagConstraints.EAST;
        gbl.setConstraints(windowTypeLB, gbc);
        add(windowTypeLB);

        windowTypeCB = new JComboBox<>(WindowType.values());
        windowTypeCB.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                // Only SELECTED is forwarded, because a type change also fires DESELECTED for the
                // old item.
                if(e.getStateChange() == ItemEvent.SELECTED)
                {
                    notifyListeners();
                }
            }
        });
        gbc.gridx = 1;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.WEST;
        gbl.setConstraints(windowTypeCB, gbc);
        add(windowTypeCB);

        JLabel windowParameterLB = new JLabel(NbBundle.
            getMessage(SettingsP.class, "SettingsP.windowParameterLB.header"));
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.EAST;
        gbl.setConstraints(windowParameterLB, gbc);
        add(windowParameterLB);

        // The initial text "1" and the fallback "1.0" parse to the same value.
        windowParameterTF = new JTextField("1", 5);
        // Notifies only when Enter is pressed in the field.
        windowParameterTF.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                notifyListeners();
            }
        });
        gbc.gridx = 1;
        gbc.gridy = 1;
        gbc.anchor = GridBagConstraints.WEST;
        gbl.setConstraints(windowParameterTF, gbc);
        add(windowParameterTF);
    }

    /**
     * Method used by elements, which depends on this panel. They will be
     * notified on change of some values in this panel.
     *
     * @param listener depending element
     */
    public void addValueChangeListener(ValueChangeListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Method used to notify depending elements.
     */
    private void notifyListeners()
    {
        for (ValueChangeListener listener : listeners)
        {
            listener.valueChanged();
        }
    }

    /**
     * Getter of window type.
     *
     * @return the window type
     */
    public WindowType getWindowType()
    {
        // Returns null only if nothing is selected, which for a combo filled from
        // WindowType.values() happens only when the enum is empty.
        return windowTypeCB.getItemAt(windowTypeCB.getSelectedIndex());
    }

    /**
     * Getter of windows type parameter.
     *
     * @return set window parameter
     */
    public double getWindowParameter()
    {
        Double d;
        try
        {
            // Text that does not parse, such as "abc" or an empty field, is replaced by "1.0" in
            // the field and returned as 1.0. "NaN" and "Infinity" parse and pass through.
            d = Double.parseDouble(windowParameterTF.getText());
        }
        catch (NumberFormatException ex)
        {
            windowParameterTF.setText("1.0");
            d = 1.0;
        }
        return d;
    }
}
