package interfaces;

import data.Device;

/**
 * Done by everything that works with the active device.
 *
 */
public interface IDeviceChange
{
    /**
     * Sets the active device.
     *
     * @param device active device, or null if there is none
     */
    public void setDeviceData(Device device);

    public enum Method
    {
        setDeviceData
    }
}
