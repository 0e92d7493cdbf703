package com.uc4.api.servicefulfillment;

/**
 * The fulfillment state of a service measured against its service level objective. The server
 * knows each state by its message number, which also gives its text in the message catalogue.
 */
public enum ServiceFulfillmentStatus
{
    /** The service met its service level objective. */
    FULFILLED(45601),
    /** The service may still miss its service level objective. */
    ENDANGERED(45602),
    /** The service missed its service level objective. */
    VIOLATED(45603);

    private final int messageNumber;

    private ServiceFulfillmentStatus(int messageNumber)
    {
        this.messageNumber = messageNumber;
    }

    /**
     * Returns the message number the server knows the state by
     * 
     * @return the message number
     */
    public int getMessageNumber()
    {
        return messageNumber;
    }

    /**
     * Returns the state with the given message number
     * 
     * @param messageNumber a message number
     * @return the state, or <code>null</code> if no state has this number
     */
    public static ServiceFulfillmentStatus fromMessageNumber(int messageNumber)
    {
        for (ServiceFulfillmentStatus status : values())
        {
            if (status.messageNumber == messageNumber)
                return status;
        }
        return null;
    }
}
