package protocol;

/**
 * Kinds of messages.
 *
 */
public enum MessageType
{
    CONTROL
}
