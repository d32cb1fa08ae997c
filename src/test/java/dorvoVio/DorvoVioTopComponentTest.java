/*
 * Tests the settings window end to end through the message host, so the window is reached only as
 * the running program reaches it. A device goes in as an IDeviceChange message, and each confirmed
 * setting comes back to two doers that record what the hub and the views receive. The doers are
 * registered once per class, because registration is shared by every Communicator in the JVM.
 * Delivery runs on the caller's thread, so a setting is already recorded when a click or value
 * change returns. Each test gets a fresh window with five channels and empty records.
 */
package dorvoVio;

import communicator.Communicator;

import data.Device;
import data.Multiplication;
import data.SpectrumSetting;
import data.WindowType;

import guiElements.SwitchBox;

import interfaces.IDeviceChange;
import interfaces.IHub;
import interfaces.ISpectrumSettingsChange;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JSlider;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.openide.util.NbBundle;

import protocol.Message;
import protocol.MessageType;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Drives the window as the program joins it: the device arrives and the
 * settings leave through the communicator.
 *
 */
public class DorvoVioTopComponentTest
{

    /**
     * Hold settings in arrival order; they are static because the doers that fill them are
     * registered once and stay registered for the whole class.
     */
    private static final List<SpectrumSetting> HUB = new ArrayList<>();
    private static final List<SpectrumSetting> VIEWS = new ArrayList<>();

    private DorvoVioTopComponent window;

    /**
     * Runs once: each addDoer call adds one more list entry, so registering before every test
     * would deliver each setting several times.
     */
    @BeforeClass
    public static void registerReceivers()
    {
        Communicator communicator = new Communicator();
        communicator.addDoer(IHub.class, new IHub()
        {
            @Override
            public void setSpectrumSetting(SpectrumSetting setting)
            {
                HUB.add(setting);
            }
        });
        communicator.addDoer(ISpectrumSettingsChange.class,
            new ISpectrumSettingsChange()
        {
            @Override
            public void setSpectrumSettings(SpectrumSetting setting)
            {
                VIEWS.add(setting);
            }
        });
    }

    @Before
    public void openWithDevice()
    {
        // Cleared before the window is made, so a test's counts start from zero and, for example,
        // HUB.size() == 1 means exactly one send.
        HUB.clear();
        VIEWS.clear();
        window = new DorvoVioTopComponent();
        // The device must arrive after the window exists, because delivery reaches only doers
        // present at send time.
        announce(new Device(new String[] {"Fp1", "Fp2", "C3", "C4", "O1" }));
    }

    /**
     * Sends through a new Communicator; any instance reaches the same shared doers.
     */
    private static void announce(Device device)
    {
        new Communicator().send(new Message(IDeviceChange.class.getName(),
            MessageType.CONTROL, IDeviceChange.Method.setDeviceData.name(),
            new Object[] {device }));
    }

    /**
     * Searches depth first in component order, adding a match before its own descendants, so
     * indexes follow layout order; it also searches inside matches.
     */
    private static <T> List<T> find(Container root, Class<T> type)
    {
        List<T> found = new ArrayList<>();
        for (Component child : root.getComponents())
        {
            if (type.isInstance(child))
            {
                found.add(type.cast(child));
            }
            if (child instanceof Container)
            {
                found.addAll(find((Container) child, type));
            }
        }
        return found;
    }

    /**
     * Returns the index-th component of a type inside the first panel of the given class, and
     * throws if either is missing.
     */
    private <T> T in(Class<? extends Container> panel, Class<T> type, int index)
    {
        return find(find(window, panel).get(0), type).get(index);
    }

    private JButton confirmButton()
    {
        // The '&' is removed so the bundle text compares equal to the button's shown text.
        String text = NbBundle.getMessage(MainP.class,
            "MainP.confirmChangesBT.text").replace("&", "");
        for (JButton button : find(window, JButton.class))
        {
            if (text.equals(button.getText()))
            {
                return button;
            }
        }
        return null;
    }

    private SpectrumSetting confirm()
    {
        confirmButton().doClick();
        // The last setting the hub got; this relies on the click delivering it synchronously.
        return HUB.get(HUB.size() - 1);
    }

    private static void enter(JTextField field, String text)
    {
        field.setText(text);
        // Fires the field's action listeners as pressing Enter would; setText alone does not fire
        // them.
        field.postActionEvent();
    }

    @Test
    public void deviceShowsOneBoxPerChannelAndNullShowsNoDevicePanel()
    {
        assertEquals(5, find(window, JCheckBox.class).size());
        assertEquals("O1", find(window, JCheckBox.class).get(4).getText());
        assertTrue(find(window, NoDeviceP.class).isEmpty());

        // A second device replaces the first: two channels give two boxes, not seven.
        announce(new Device(new String[] {"Cz", "Pz" }));
        assertEquals(2, find(window, JCheckBox.class).size());

        announce(null);
        assertEquals(1, find(window, NoDeviceP.class).size());
        assertTrue(find(window, MainP.class).isEmpty());
    }

    @Test
    public void confirmSendsOneSettingToHubAndViews()
    {
        SpectrumSetting setting = confirm();

        assertEquals(1, HUB.size());
        assertEquals(1, VIEWS.size());
        // Hub and views get the same object, not equal copies.
        assertSame(setting, VIEWS.get(0));
        assertArrayEquals(new boolean[] {true, true, true, true, true },
            setting.getSondsUseSpectrum());
        assertEquals(5, setting.getCountOfTruesondsSpectrum());
        // Defaults: 32 samples, 50 cover, a rectangular window with parameter 1.0, six band
        // boundaries and no multiplication.
        assertEquals(32, setting.getCountSampleForFFT());
        assertEquals(50.0f, setting.getCover(), 0);
        assertEquals(WindowType.RECTANGULAR, setting.getWindowType());
        assertEquals(1.0, setting.getWindowParameter(), 0);
        assertArrayEquals(new float[] {1, 4, 8, 12, 30, 40 },
            setting.getBands(), 0);
        assertFalse(setting.getUseMultiplication());
        assertNull(setting.getMultiplication());
    }

    @Test
    public void autoConfirmSendsEveryChangeWhileOn()
    {
        SwitchBox autoConfirm = in(AutoConfirmP.class, SwitchBox.class, 0);
        JButton confirm = confirmButton();
        JSpinner samples = in(SamplesP.class, JSpinner.class, 0);

        // Turning the switch on sends the current setting at once, which is why the hub already
        // has one before any change.
        autoConfirm.setSelected(true);
        assertFalse(confirm.isEnabled());
        assertEquals(1, HUB.size());
        samples.setValue(64);
        assertEquals(2, HUB.size());
        assertEquals(64, HUB.get(1).getCountSampleForFFT());

        autoConfirm.setSelected(false);
        assertTrue(confirm.isEnabled());
        // With the switch off, a change waits for the button, so the count stays at 2.
        samples.setValue(128);
        assertEquals(2, HUB.size());
    }

    @Test
    public void uncheckedChannelIsClearedAndNotCounted()
    {
        // Box 1 is the second channel, "Fp2", so index 1 of the array turns false and the count
        // drops from 5 to 4.
        find(window, JCheckBox.class).get(1).setSelected(false);

        SpectrumSetting setting = confirm();
        assertArrayEquals(new boolean[] {true, false, true, true, true },
            setting.getSondsUseSpectrum());
        assertEquals(4, setting.getCountOfTruesondsSpectrum());
    }

    @Test
    public void typedCoverIsClampedToSliderRange()
    {
        JTextField cover = in(CoverP.class, JTextField.class, 0);

        enter(cover, "0");
        // Again, now that the slider already stands at its minimum.
        enter(cover, "0");
        // The minimum is 0.1, not 0: the slider's minimum value 1 shows as "0.1", so the slider
        // counts tenths.
        assertEquals("0.1", cover.getText());
        assertEquals(1, in(CoverP.class, JSlider.class, 0).getValue());
        assertEquals(0.1f, confirm().getCover(), 0);
    }

    @Test
    public void samplesDoubleAndHalveWithinTwoAnd1024() throws Exception
    {
        JSpinner samples = in(SamplesP.class, JSpinner.class, 0);

        // The spinner steps by doubling and halving: 512 goes up to 1024, 1024 stays 1024 going
        // up, and 2 stays 2 going down.
        samples.setValue(512);
        assertEquals(1024, samples.getNextValue());
        samples.setValue(1024);
        assertEquals(1024, samples.getNextValue());
        assertEquals(512, samples.getPreviousValue());
        samples.setValue(2);
        assertEquals(2, samples.getPreviousValue());
        assertEquals(2, confirm().getCountSampleForFFT());

        // Typed into the spinner's field: a power of 2 is taken, any other count is refused.
        JFormattedTextField typed = ((JSpinner.DefaultEditor) samples
            .getEditor()).getTextField();
        typed.setText("256");
        typed.commitEdit();
        typed.setText("100");
        typed.commitEdit();
        assertEquals("256", typed.getText());
        assertEquals(256, confirm().getCountSampleForFFT());
    }

    @Test
    public void windowTypeAndParameterAreSent()
    {
        JTextField parameter = in(WindowP.class, JTextField.class, 0);
        in(WindowP.class, JComboBox.class, 0).setSelectedItem(WindowType.HANN);
        enter(parameter, "0.5");

        SpectrumSetting setting = confirm();
        assertEquals(WindowType.HANN, setting.getWindowType());
        assertEquals(0.5, setting.getWindowParameter(), 0);

        // Text that is not a number is sent as 1.0 and written back into the field.
        enter(parameter, "abc");
        assertEquals(1.0, confirm().getWindowParameter(), 0);
        assertEquals("1.0", parameter.getText());
    }

    @Test
    public void movedBandSliderChangesItsBoundary()
    {
        // Slider 1 moves boundary 1: 600 is sent as 6.0, so these sliders count hundredths; the
        // last boundary stays 40.
        in(BandsP.class, JSlider.class, 1).setValue(600);

        float[] bands = confirm().getBands();
        assertEquals(6.0f, bands[1], 0);
        assertEquals(40.0f, bands[5], 0);
    }

    @Test
    public void multiplicationIsSentOnlyWhileOn()
    {
        in(MultiplicationP.class, SwitchBox.class, 0).setSelected(true);
        in(MultiplicationP.class, JComboBox.class, 0)
            .setSelectedItem(Multiplication.Type.QUADRATIC);
        // Only setText, with no action event: these fields are read when the setting is confirmed.
        in(MultiplicationP.class, JTextField.class, 0).setText("2");
        JTextField m1 = in(MultiplicationP.class, JTextField.class, 1);
        // An unreadable m1 is sent as 1.0, as the window parameter is.
        m1.setText("abc");
        in(MultiplicationP.class, JTextField.class, 2).setText("-3.5");

        SpectrumSetting setting = confirm();
        assertTrue(setting.getUseMultiplication());
        Multiplication multiplication = setting.getMultiplication();
        assertEquals(Multiplication.Type.QUADRATIC, multiplication.getType());
        assertEquals(2.0, multiplication.getM2(), 0);
        assertEquals(1.0, multiplication.getM1(), 0);
        assertEquals("1.0", m1.getText());
        assertEquals(-3.5, multiplication.getA(), 0);

        // Once the switch is off, the multiplication is sent as null, even though its fields still
        // hold values.
        in(MultiplicationP.class, SwitchBox.class, 0).setSelected(false);
        assertNull(confirm().getMultiplication());
    }

    @Test
    public void windowStateHoldsVersion()
    {
        Properties properties = new Properties();
        // Persists the window's state into the properties, which must carry version "1.0".
        window.writeProperties(properties);
        assertEquals("1.0", properties.getProperty("version"));
    }
}
