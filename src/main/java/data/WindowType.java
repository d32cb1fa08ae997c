package data;

/**
 * Types of windows applied before the Fourier transform.
 *
 */
public enum WindowType
{
    RECTANGULAR,
    HANN,
    HAMMING,
    BLACKMAN,
    GAUSSIAN
}
