package interfaces;

import data.SpectrumSetting;

/**
 * Done by the hub, which computes the spectrum.
 *
 */
public interface IHub
{
    /**
     * Sets the setting of the Fourier transform.
     *
     * @param setting confirmed setting
     */
    public void setSpectrumSetting(SpectrumSetting setting);

    public enum Method
    {
        setSpectrumSetting
    }
}
