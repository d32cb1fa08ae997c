package protocol;

/**
 * Message for the program's message host: which method of which interface
 * is to be called, and with what.
 *
 */
public class Message
{

    private final String interfaceName;
    private final MessageType type;
    private final String methodName;
    private final Object[] parameters;

    /**
     * Creates a message.
     *
     * @param interfaceName full name of the called interface
     * @param type kind of the message
     * @param methodName name of the called method
     * @param parameters parameters of the call
     */
    public Message(String interfaceName, MessageType type, String methodName,
        Object[] parameters)
    {
        this.interfaceName = interfaceName;
        this.type = type;
        this.methodName = methodName;
        this.parameters = parameters;
    }

    /**
     * @return full name of the called interface
     */
    public String getInterfaceName()
    {
        return interfaceName;
    }

    /**
     * @return kind of the message
     */
    public MessageType getType()
    {
        return type;
    }

    /**
     * @return name of the called method
     */
    public String getMethodName()
    {
        return methodName;
    }

    /**
     * @return parameters of the call
     */
    public Object[] getParameters()
    {
        return parameters;
    }
}
