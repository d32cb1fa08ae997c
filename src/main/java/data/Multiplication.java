package data;

/**
 * Multiplication of the spectrum: its type and its coefficients m2, m1 and a.
 *
 */
public class Multiplication
{

    /**
     * Types of multiplication.
     */
    public enum Type
    {
        LINEAR,
        QUADRATIC
    }

    private final Type type;
    private final Double m2;
    private final Double m1;
    private final Double a;

    /**
     * @param type type of the multiplication
     * @param m2 coefficient m2
     * @param m1 coefficient m1
     * @param a coefficient a
     */
    public Multiplication(Type type, Double m2, Double m1, Double a)
    {
        this.type = type;
        this.m2 = m2;
        this.m1 = m1;
        this.a = a;
    }

    /**
     * @return type of the multiplication
     */
    public Type getType()
    {
        return type;
    }

    /**
     * @return coefficient m2
     */
    public Double getM2()
    {
        return m2;
    }

    /**
     * @return coefficient m1
     */
    public Double getM1()
    {
        return m1;
    }

    /**
     * @return coefficient a
     */
    public Double getA()
    {
        return a;
    }
}
