package com.norvoria.protocol.factory;

/**
 * One row of a prompt buffer: an input name and its value as text.
 */
public class PromptBufferEntry
{

    private final String name;

    private final String value;

    public PromptBufferEntry(final String name, final String value)
    {
        this.name = name;
        this.value = value;
    }

    public String getName()
    {
        return name;
    }

    public String getValue()
    {
        return value;
    }

}
