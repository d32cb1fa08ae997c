package data;

/**
 * Setting of the Fourier transform, as confirmed by the user.
 *
 */
public class SpectrumSetting
{

    private final boolean[] sondsUseSpectrum;
    private final int countOfTruesondsSpectrum;
    private final int countSampleForFFT;
    private final float cover;
    private final WindowType windowType;
    private final double windowParameter;
    private final float[] bands;
    private final boolean useMultiplication;
    private final Multiplication multiplication;

    /**
     * @param sondsUseSpectrum for each channel whether it is used
     * @param countOfTruesondsSpectrum count of used channels
     * @param countSampleForFFT count of samples
     * @param cover percentage of windows overlapping
     * @param windowType type of window
     * @param windowParameter parameter of window
     * @param bands boundaries of the frequency bands
     * @param useMultiplication true if multiplication is used
     * @param multiplication multiplication, or null if not used
     */
    public SpectrumSetting(boolean[] sondsUseSpectrum,
        int countOfTruesondsSpectrum, int countSampleForFFT, float cover,
        WindowType windowType, double windowParameter, float[] bands,
        boolean useMultiplication, Multiplication multiplication)
    {
        this.sondsUseSpectrum = sondsUseSpectrum;
        this.countOfTruesondsSpectrum = countOfTruesondsSpectrum;
        this.countSampleForFFT = countSampleForFFT;
        this.cover = cover;
        this.windowType = windowType;
        this.windowParameter = windowParameter;
        this.bands = bands;
        this.useMultiplication = useMultiplication;
        this.multiplication = multiplication;
    }

    /**
     * @return for each channel whether it is used
     */
    public boolean[] getSondsUseSpectrum()
    {
        return sondsUseSpectrum;
    }

    /**
     * @return count of used channels
     */
    public int getCountOfTruesondsSpectrum()
    {
        return countOfTruesondsSpectrum;
    }

    /**
     * @return count of samples
     */
    public int getCountSampleForFFT()
    {
        return countSampleForFFT;
    }

    /**
     * @return percentage of windows overlapping
     */
    public float getCover()
    {
        return cover;
    }

    /**
     * @return type of window
     */
    public WindowType getWindowType()
    {
        return windowType;
    }

    /**
     * @return parameter of window
     */
    public double getWindowParameter()
    {
        return windowParameter;
    }

    /**
     * @return boundaries of the frequency bands
     */
    public float[] getBands()
    {
        return bands;
    }

    /**
     * @return true if multiplication is used
     */
    public boolean getUseMultiplication()
    {
        return useMultiplication;
    }

    /**
     * @return multiplication, or null if not used
     */
    public Multiplication getMultiplication()
    {
        return multiplication;
    }
}
