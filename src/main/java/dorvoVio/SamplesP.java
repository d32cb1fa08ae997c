package dorvoVio;

import guiElements.Constants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.openide.util.NbBundle;

/**
 * This panel allows user to change number of samples of this panel to any
 * number
 * 2^x and set its number.
 *
 */
public class SamplesP extends JPanel
{

    /**
     * represent components, that depends on this panel
     */
    private List<ValueChangeListener> listeners;

    /* GUI components */
    private JSpinner samplesSpin;
    /* end GUI components */

    public SamplesP()
    {
        listeners = new ArrayList<>();
        initComponents();
    }

    /**
     * Initializes GUI components
     */
    private void initComponents()
    {
        setBorder(BorderFactory.createTitledBorder(NbBundle.
            getMessage(BandsP.class, "SamplesP.border.title")));

        /* prepare main panel */
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        setLayout(gbl);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0;
        gbc.weighty = 0;

        SpinnerNumberModel samplesNumberModel = new SpinnerNumberModel()
        {
            @Override
            public Object getNextValue()
            {
                // Up steps double the value, e.g. 32 to 64. At 1024 the current value is returned,
                // so the model stays put.
                int newVal = getNumber().intValue() * 2;
                /* cant change to non supported number */
                if(((Comparable) getMaximum()).compareTo(newVal) < 0)
                {
                    return getNumber();
                }
                return newVal;
            }

            @Override
            public Object getPreviousValue()
            {
                // Down steps halve the value, e.g. 32 to 16. At 2 the value stays 2.
                int newVal = getNumber().intValue() / 2;
                /* cant change to non supported number */
                if(((Comparable) getMinimum()).compareTo(newVal) > 0)
                {
                    return getNumber();
                }
                return newVal;
            }

            @Override
            public void setValue(Object value)
            {
                // A count typed into the field, e.g. 100, is refused and the field shows the
                // previous value again.
                if(Integer.bitCount(((Number) value).intValue()) != 1)
                {
                    throw new IllegalArgumentException("not a power of 2: " + value);
                }
                super.setValue(value);
            }
        };
        /* only power of 2 available for samples */
        samplesNumberModel.setMinimum(2);
        samplesNumberModel.setMaximum(1024);
        samplesNumberModel.setValue(32);

        samplesSpin = new JSpinner(samplesNumberModel);
        samplesSpin.addChangeListener(new ChangeListener()
        {
            @Override
            public void stateChanged(ChangeEvent e)
            {
                // Fires on every step, so with automatic confirmation each step sends a new
                // setting.
                notifyListeners();
            }
        });
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbl.setConstraints(samplesSpin, gbc);
        add(samplesSpin);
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
     * Getter of the set samples.
     *
     * @return set samples
     */
    public int getSamples()
    {
        return ((SpinnerNumberModel) samplesSpin.getModel()).getNumber()
            .intValue();
    }
}
