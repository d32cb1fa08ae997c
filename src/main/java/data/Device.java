package data;

/**
 * Data of a device.
 *
 */
public class Device
{

    private final String[] channelNames;

    /**
     * @param channelNames names of the device's channels
     */
    public Device(String[] channelNames)
    {
        this.channelNames = channelNames;
    }

    /**
     * @return names of the device's channels
     */
    public String[] getChannelNames()
    {
        return channelNames;
    }
}
