/*
 * Stand-in for the rest of the EEG program, which is not here: the device
 * manager with its amplifier, the hub and the spectrum views. It prints what
 * the hub and the views receive and announces a device whose channels are
 * given by the system property stubs.channels.
 */
package stubs;

import communicator.Communicator;

import data.Device;
import data.Multiplication;
import data.SpectrumSetting;

import interfaces.IDeviceChange;
import interfaces.IHub;
import interfaces.ISpectrumSettingsChange;

import java.util.Arrays;

import org.openide.windows.OnShowing;
import org.openide.windows.WindowManager;

import protocol.Message;
import protocol.MessageType;

/**
 * Started once the main window shows. Receives the settings as the hub and
 * the spectrum views would, and announces the device.
 *
 */
@OnShowing
public class ProgramStandIn implements Runnable, IHub, ISpectrumSettingsChange
{

    @Override
    public void run()
    {
        // The window system makes its windows only when they are first needed; finding the
        // settings window makes it, so it listens before the device is announced.
        WindowManager.getDefault().findTopComponent("DorvoVioTopComponent");
        Communicator communicator = new Communicator();
        communicator.addDoer(IHub.class, this);
        communicator.addDoer(ISpectrumSettingsChange.class, this);

        String channels = System.getProperty("stubs.channels");
        Device device = channels == null || channels.isBlank() ? null
            : new Device(channels.split(","));
        communicator.send(new Message(IDeviceChange.class.getName(),
            MessageType.CONTROL, IDeviceChange.Method.setDeviceData.name(),
            new Object[] {device }));
    }

    @Override
    public void setSpectrumSetting(SpectrumSetting setting)
    {
        print("hub", setting);
    }

    @Override
    public void setSpectrumSettings(SpectrumSetting setting)
    {
        print("spectrum views", setting);
    }

    /**
     * Prints all values of a setting.
     *
     * @param receiver who received the setting
     * @param setting received setting
     */
    private void print(String receiver, SpectrumSetting setting)
    {
        StringBuilder text = new StringBuilder(receiver).append(" received:")
            .append(" channels=").append(Arrays.toString(setting.getSondsUseSpectrum()))
            .append(" count=").append(setting.getCountOfTruesondsSpectrum())
            .append(" samples=").append(setting.getCountSampleForFFT())
            .append(" cover=").append(setting.getCover())
            .append(" window=").append(setting.getWindowType())
            .append(" parameter=").append(setting.getWindowParameter())
            .append(" bands=").append(Arrays.toString(setting.getBands()))
            .append(" multiplication=").append(setting.getUseMultiplication());
        Multiplication multiplication = setting.getMultiplication();
        if (setting.getUseMultiplication())
        {
            text.append(" type=").append(multiplication.getType())
                .append(" m2=").append(multiplication.getM2())
                .append(" m1=").append(multiplication.getM1())
                .append(" a=").append(multiplication.getA());
        }
        System.out.println(text);
    }
}
