package dorvoVio;

import data.Multiplication;
import data.WindowType;

import guiElements.Constants;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

import org.openide.util.NbBundle;

/**
 * Transmits values to corresponding panels.
 *
 */
public class SettingsP extends JPanel
{

    /**
     * Supplies the active device during construction and decides whether changes are confirmed
     * automatically.
     */
    private MainP parent;

    /* GUI elements */
    private ChannelsP channelsToDisplayP;
    private ChannelsP channelsToFourierP;
    private CoverP coverP;
    private SamplesP samplesP;
    private WindowP windowP;
    private BandsP bandsP;
    private MultiplicationP multiplicationP;

    public SettingsP(MainP parent)
    {
        this.parent = parent;
        // initComponents reads the parent's active device, so the parent must already hold a
        // non-null device. MainP creates this panel only from setDeviceData after assigning one.
        initComponents();
    }

    /**
     * Initializes all GUI components.
     */
    private void initComponents()
    {
        /* prepare main panel */
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0;
        gbc.weighty = 0;
        // gridwidth 2 is kept for every sub-panel, each on its own row starting at gridy 1.
        gbc.gridwidth = 2;

        /* data channels */
        channelsToFourierP = new ChannelsP(NbBundle.
            getMessage(SettingsP.class, "SettingsP.channelsToFourierP.header"),
            parent.getActiveDevice().getChannelNames());
        /* confirm every change */
        channelsToFourierP
            .addValueChangeListener(new ConfirmValueChangeListener());
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbl.setConstraints(channelsToFourierP, gbc);
        this.add(channelsToFourierP);

        coverP = new CoverP();
        /* confirm every change */
        coverP.addValueChangeListener(new ConfirmValueChangeListener());
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbl.setConstraints(coverP, gbc);
        this.add(coverP);

        samplesP = new SamplesP();
        /* confirm every change */
        samplesP.addValueChangeListener(new ConfirmValueChangeListener());
        gbc.gridx = 0;
        gbc.gridy = 3;
        gbl.setConstraints(samplesP, gbc);
        this.add(samplesP);

        windowP = new WindowP();
        /* confirm every change */
        windowP.addValueChangeListener(new ConfirmValueChangeListener());
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbl.setConstraints(windowP, gbc);
        this.add(windowP);

        bandsP = new BandsP();
        /* confirm every change */
        bandsP.addValueChangeListener(new ConfirmValueChangeListener());
        gbc.gridx = 0;
        gbc.gridy = 5;
        gbl.setConstraints(bandsP, gbc);
        this.add(bandsP);

        multiplicationP = new MultiplicationP();
        /* confirm every change */
        multiplicationP.addValueChangeListener(new ConfirmValueChangeListener());
        gbc.gridx = 0;
        gbc.gridy = 6;
        gbl.setConstraints(multiplicationP, gbc);
        this.add(multiplicationP);
        /* end prepare main panel */
    }

    /**
     * Getter of channels, which will be used for spectral analysis, as a
     * boolean array indexed by channel.
     *
     * @return for each channel whether it will be used for spectral analysis
     */
    public boolean[] getSondsUseSpectrum()
    {
        return channelsToFourierP.getData();
    }

    /**
     * Getter of count equal to number of used channels for spectral analysis.
     *
     * @return count of used channels
     */
    public int getCountOfTruesondsSpectrum()
    {
        return channelsToFourierP.getNumberOfChecked();
    }

    /**
     * Getter of count of samples.
     *
     * @return used count of samples
     */
    public int getCountSampleForFFT()
    {
        return samplesP.getSamples();
    }

    /**
     * Getter of percentage value used in cover algorithm. This determines
     * windows overlapping.
     *
     * @return set percentage value
     */
    public float getCover()
    {
        return coverP.getCover();
    }

    /**
     * Getter of window type.
     *
     * @return used windows type
     */
    public WindowType getWindowType()
    {
        return windowP.getWindowType();
    }

    /**
     * Getter of windows type parameter.
     *
     * @return used window parameter
     */
    public double getWindowParameter()
    {
        // Reading this may rewrite an unparsable parameter field to 1.0.
        return windowP.getWindowParameter();
    }

    /**
     * Getter of the bands set in the bands panel.
     *
     * @return set bands
     */
    public float[] getSetBands()
    {
        return bandsP.getSetBands();
    }

    /**
     * Getter of use multiplication parameter.
     *
     * @return true if use multiplication otherwise false
     */
    public boolean getUseMultiplication()
    {
        return multiplicationP.getUseMultiplication();
    }

    /**
     * Getter of multiplication parameter.
     *
     * @return multiplication as set in panel
     */
    public Multiplication getMultiplication()
    {
        // Reading this may rewrite unparsable multiplication fields to 1.0.
        return multiplicationP.getMultiplication();
    }

    /**
     * Value change listener, which enables user to confirm every change without
     * pressing "Confirm" button if opted for automatic confirmation.
     *
     */
    private class ConfirmValueChangeListener implements ValueChangeListener
    {

        /**
         * Each sub-panel gets its own instance. A change in any one panel confirms the whole
         * setting, read from all panels, not just the changed value.
         */
        @Override
        public void valueChanged()
        {
            // With automatic confirmation off nothing is sent, and the user must press the Confirm
            // button.
            if(parent.isAutoConfirming())
            {
                parent.confirmChanges();
            }
        }

    }

}
