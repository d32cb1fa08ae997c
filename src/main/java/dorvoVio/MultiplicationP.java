/*
 * Panel for choosing whether a multiplication is applied and, if so, its type and its three
 * coefficients m2, m1 and a. An on/off switch enables or disables the type box and the coefficient
 * fields. Every edit is passed on to the registered ValueChangeListener objects, which are told
 * only that something changed and must read the current state back through getUseMultiplication
 * and getMultiplication. getMultiplication parses the fields when it is called, so a value typed
 * but not yet read is still picked up.
 */
package dorvoVio;

import data.Multiplication;

import guiElements.Constants;
import guiElements.SwitchBox;

import java.awt.FlowLayout;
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

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

/**
 * This panel allows user to set data related to multiplication.
 *
 */
public class MultiplicationP extends JPanel
{

    /**
     * represent components, that depends on this panel
     */
    private List<ValueChangeListener> listeners;

    /* GUI components */
    private SwitchBox multiplicationSwB;
    private JComboBox<Multiplication.Type> multiplicationCB;
    private JTextField m2TF;
    private JTextField m1TF;
    private JTextField aTF;
    /* end GUI components */

    public MultiplicationP()
    {
        // The list must exist before initComponents, because the component listeners created there
        // call notifyListeners.
        listeners = new ArrayList<>();
        initComponents();
    }

    /**
     * Initializes GUI components
     */
    private void initComponents()
    {
        setBorder(BorderFactory.createTitledBorder(NbBundle.
            getMessage(BandsP.class, "MultiplicationP.border.title")));

        /* prepare main panel */
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0;
        gbc.weighty = 0;
        // The switch and the type row span all three columns used by the m2, m1 and a labels and
        // fields below.
        gbc.gridwidth = 3;

        multiplicationSwB = new SwitchBox(NbBundle.
            getMessage(AutoConfirmP.class, "SwitchBox.onText"), NbBundle.
                getMessage(AutoConfirmP.class, "SwitchBox.offText"));
        multiplicationSwB.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                // The fields are enabled or disabled before listeners hear of the change, and both
                // selecting and deselecting the switch are reported.
                enableMultiplication(multiplicationSwB.isSelected());
                notifyListeners();
            }
        });
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbl.setConstraints(multiplicationSwB, gbc);
        add(multiplicationSwB);

        JPanel typeP = new JPanel(new FlowLayout());
        JLabel typeLB = new JLabel();
        Mnemonics.setLocalizedText(typeLB, NbBundle.getMessage(
            MultiplicationP.class, "MultiplicationP.typeLB.text"));
        typeP.add(typeLB);
        multiplicationCB = new JComboBox<>(Multiplication.Type.values());
        multiplicationCB.addItemListener(new ItemListener()
        {
            @Override
            public void itemStateChanged(ItemEvent e)
            {
                // A change of selection fires one DESELECTED and one SELECTED event, so reacting
                // only to SELECTED notifies listeners once per change.
                if (e.getStateChange() == ItemEvent.SELECTED)
                {
                    notifyListeners();
                }
            }
        });
        typeP.add(multiplicationCB);
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbl.setConstraints(typeP, gbc);
        add(typeP);

        // The coefficient labels and fields each take one column, in the order m2, m1, a.
        gbc.gridwidth = 1;
        JLabel m2LB = new JLabel("m2");
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbl.setConstraints(m2LB, gbc);
        add(m2LB);
        JLabel m1LB = new JLabel("m1");
        gbc.gridx = 1;
        gbc.gridy = 2;
        gbl.setConstraints(m1LB, gbc);
        add(m1LB);
        JLabel aLB = new JLabel("a");
        gbc.gridx = 2;
        gbc.gridy = 2;
        gbl.setConstraints(aLB, gbc);
        add(aLB);
        m2TF = new JTextField("1.0", 4);
        // The coefficient fields notify only when the user presses Enter, not on each keystroke.
        m2TF.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                notifyListeners();
            }
        });
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbl.setConstraints(m2TF, gbc);
        add(m2TF);
        m1TF = new JTextField("1.0", 4);
        m1TF.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                notifyListeners();
            }
        });
        gbc.gridx = 1;
        gbc.gridy = 3;
        gbl.setConstraints(m1TF, gbc);
        add(m1TF);
        aTF = new JTextField("1.0", 4);
        aTF.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                notifyListeners();
            }
        });
        gbc.gridx = 2;
        gbc.gridy = 3;
        gbl.setConstraints(aTF, gbc);
        add(aTF);

        // The switch starts off, so everything but the switch starts disabled; this call must come
        // after all four controls are created.
        enableMultiplication(false);
        /* end prepare main panel */
    }

    /**
     * Method used by elements, which depends on this panel. They will be
     * notified on change of some values in this panel.
     *
     * @param listener depending element
     */
    public void addValueChangeListener(ValueChangeListener listener)
    {
        // Listeners are not checked for duplicates, so one added twice is notified twice.
        listeners.add(listener);
    }

    /**
     * Method used to notify depending elements.
     */
    private void notifyListeners()
    {
        // Listeners are called in the order they were added, on the thread that fired the
        // component event.
        for (ValueChangeListener listener : listeners)
        {
            listener.valueChanged();
        }
    }

    /**
     * Method used to en/disable components of multiplication
     *
     * @param b if true enable else disable
     */
    private void enableMultiplication(boolean b)
    {
        multiplicationCB.setEnabled(b);
        m2TF.setEnabled(b);
        m1TF.setEnabled(b);
        aTF.setEnabled(b);
    }

    /**
     * Getter of use multiplication parameter.
     *
     * @return true if use multiplication otherwise false
     */
    public boolean getUseMultiplication()
    {
        return multiplicationSwB.isSelected();
    }

    /**
     * Getter of multiplication parameter.
     *
     * @return multiplication as set in panel
     */
    public Multiplication getMultiplication()
    {
        // The fields are read even while disabled, so the last values entered remain in use.
        Double m2 = null;
        Double m1 = null;
        Double a = null;

        try
        {
            m2 = Double.parseDouble(m2TF.getText());
        }
        catch (NumberFormatException ex)
        {
            // Text that does not parse, such as "abc" or an empty field, gives 1.0, and the field
            // is rewritten to "1.0" so the screen matches the returned value.
            m2 = 1.0;
            m2TF.setText("1.0");
        }
        try
        {
            m1 = Double.parseDouble(m1TF.getText());
        }
        catch (NumberFormatException ex)
        {
            m1 = 1.0;
            m1TF.setText("1.0");
        }
        try
        {
            a = Double.parseDouble(aTF.getText());
        }
        catch (NumberFormatException ex)
        {
            a = 1.0;
            aTF.setText("1.0");
        }
        // The type is taken from the selected index of the box filled with Multiplication.Type
        // values.
        Multiplication.Type type = multiplicationCB.
            getItemAt(multiplicationCB.getSelectedIndex());
        return new Multiplication(type, m2, m1, a);
    }

}
