package communicator;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import protocol.Message;

/**
 * This module's end of the program's message host. Doers registered through
 * any instance are shared by every instance in this JVM, and messages are
 * delivered at once on the caller's thread.
 *
 */
public class Communicator
{

    /**
     * registered doers by the interface they do
     */
    private static final Map<Class<?>, List<Object>> DOERS = new ConcurrentHashMap<>();

    /**
     * Registers a doer of an interface. It will receive every message sent
     * to that interface.
     *
     * @param iface interface done by the doer
     * @param doer object implementing the interface
     */
    public void addDoer(Class<?> iface, Object doer)
    {
        DOERS.computeIfAbsent(iface, k -> new CopyOnWriteArrayList<>()).add(doer);
    }

    /**
     * Calls the method named by the message, with the message's parameters,
     * on every doer of the interface named by the message.
     *
     * @param message message to deliver
     */
    public void send(Message message)
    {
        Object[] parameters = message.getParameters();
        for (Map.Entry<Class<?>, List<Object>> entry : DOERS.entrySet())
        {
            if (!entry.getKey().getName().equals(message.getInterfaceName()))
            {
                continue;
            }
            for (Method method : entry.getKey().getMethods())
            {
                if (method.getName().equals(message.getMethodName())
                    && method.getParameterCount() == parameters.length)
                {
                    for (Object doer : entry.getValue())
                    {
                        try
                        {
                            method.invoke(doer, parameters);
                        }
                        catch (IllegalAccessException | InvocationTargetException ex)
                        {
                            throw new IllegalStateException(ex);
                        }
                    }
                }
            }
        }
    }
}
