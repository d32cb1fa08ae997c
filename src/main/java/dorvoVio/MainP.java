package dorvoVio;

import data.Device;
import data.Multiplication;
import data.SpectrumSetting;

import guiElements.Constants;

import interfaces.IDeviceChange;
import interfaces.IHub;
import interfaces.ISpectrumSettingsChange;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.openide.awt.Mnemonics;
import org.openide.util.NbBundle;

import protocol.Message;
import protocol.MessageType;

/**
 * Transmits values to corresponding panels and is responsible for confirmation
 * of configuration.
 *
 */
public class MainP extends JPanel implements IDeviceChange
{

    /**
     * data of the device this panel operates on
     */
    private Device activeDevice;

    private DorvoVioTopComponent parent;

    /* GUI elements */
    private JButton confirmChangesBT;
    private SettingsP settingsP;
    private AutoConfirmP autoConfirmP;
    /* end GUI elements */

    public MainP(DorvoVioTopComponent parent)
    {
        this.parent = parent;
    }

    /**
     * Utility method to enable or disable "Confirm" button based on panel
     * listening to actions in it.
     *
     * @param b true if enabled otherwise false
     */
    public void enableConfirmButton(boolean b)
    {
        // The button is created in initComponents, which runs only after a non-null device is set.
        // Calling this earlier throws a NullPointerException.
        confirmChangesBT.setEnabled(b);
    }

    /**
     * Getter of active device
     *
     * @return active device
     */
    public Device getActiveDevice()
    {
        return activeDevice;
    }

    /**
     * Initializes all GUI components.
     */
    private void initComponents()
    {
        // Each new device rebuilds the panel from scratch so the channel list matches that device.
        // Without removeAll the old sub-panels would remain next to the new ones.
        removeAll();
        /* prepare main panel */
        GridBagLayout gbl = new GridBagLayout();
        GridBagConstraints gbc = new GridBagConstraints();
        this.setLayout(gbl);
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets = Constants.DEFAULT_INSETS;
        gbc.weightx = 0;
        gbc.weighty = 0;
        /* add settings panel */
        settingsP = new SettingsP(this);
        gbc.gridx = 0;
        gbc.gridy = 0;
        // GridBagLayout stores a copy of the constraints, so one gbc object is reused and only
        // gridy changes per row.
        gbl.setConstraints(settingsP, gbc);
        this.add(settingsP);

        /* add autoconfirm panel */
        autoConfirmP = new AutoConfirmP(this);
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbl.setConstraints(autoConfirmP, gbc);
        this.add(autoConfirmP);

        /* add confirm changes button */
        confirmChangesBT = new JButton();
        Mnemonics.setLocalizedText(confirmChangesBT, NbBundle
            .getMessage(MainP.class, "MainP.confirmChangesBT.text"));
        confirmChangesBT.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent evt)
            {
                confirmChangesBTActionPerformed(evt);
            }
        });
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbl.setConstraints(confirmChangesBT, gbc);
        this.add(confirmChangesBT);
        /* end prepare main panel */

    }

    /**
     * Action event when user presses "Confirm" button. Passes settings to
     * corresponding elements.
     *
     * @param evt event
     */
    private void confirmChangesBTActionPerformed(ActionEvent evt)
    {
        confirmChanges();
    }

    /**
     * Utility method to determine if settings is momentarily confirming or not.
     *
     * @return true if settings is confirming otherwise false
     */
    public boolean isAutoConfirming()
    {
        // Needs initComponents to have run, like enableConfirmButton.
        return autoConfirmP.isAutoConfirming();
    }

    /**
     * Method used to confirm changes done in panel.
     *
     */
    public void confirmChanges()
    {
        /* prepare data to transfer */
        boolean useMultiplication = settingsP.getUseMultiplication();
        // Multiplication is null whenever it is switched off, and receivers get the flag and the
        // null value together.
        Multiplication multiplication = useMultiplication ? settingsP
            .getMultiplication()
            : null;

        SpectrumSetting setting = new SpectrumSetting(
            settingsP.getSondsUseSpectrum(), settingsP
                .getCountOfTruesondsSpectrum(), settingsP
                    .getCountSampleForFFT(), settingsP.getCover(), settingsP
                        .getWindowType(), settingsP.getWindowParameter(),
            settingsP.getSetBands(), useMultiplication, multiplication);

        /* send through host */
        Message message = new Message(IHub.class.getName(),
            MessageType.CONTROL, IHub.Method.setSpectrumSetting.name(),
            new Object[] {setting });
        // The same SpectrumSetting instance goes first to the hub and then to the spectrum
        // settings listeners.
        DorvoVioTopComponent.getCommunicator().send(message);

        message = new Message(ISpectrumSettingsChange.class.getName(),
            MessageType.CONTROL,
            ISpectrumSettingsChange.Method.setSpectrumSettings.name(),
            new Object[] {setting });
        DorvoVioTopComponent.getCommunicator().send(message);

        System.out.println("Changes CONFIRMED");
    }

    @Override
    public void setDeviceData(Device device)
    {
        // Assigned before initComponents because SettingsP reads the channel names from
        // getActiveDevice while it is being built.
        activeDevice = device;
        if (device != null)
        {
            initComponents();
            parent.setState(DorvoVioTopComponent.State.READY);
        }
        else
        {
            // Existing sub-panels are neither rebuilt nor removed here; only the state changes.
            parent.setState(DorvoVioTopComponent.State.NO_DEVICE);
        }
    }

}
