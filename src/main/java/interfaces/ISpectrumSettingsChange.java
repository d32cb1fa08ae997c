package interfaces;

import data.SpectrumSetting;

/**
 * Done by the views that show the spectrum.
 *
 */
public interface ISpectrumSettingsChange
{
    /**
     * Sets the setting of the Fourier transform.
     *
     * @param setting confirmed setting
     */
    public void setSpectrumSettings(SpectrumSetting setting);

    public enum Method
    {
        setSpectrumSettings
    }
}
