package com.uc4.api.systemoverview;

import com.uc4.communication.requests.GetWPProperties;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The trace settings of a work process, read from the answer of a {@link GetWPProperties} request:
 * the trace flags by their labels, the maximal trace size, the trigger and the trace type.
 */
public class WPTraceOptions
{
    private final Map<String, Integer> traceFlags = new LinkedHashMap<String, Integer>();
    private final int maxTraceSize;
    private final String triggerText;
    private final String traceType;

    /**
     * Takes the trace settings of a request that has been answered. Flags without a label are
     * left out.
     * 
     * @param properties the answered request
     */
    public WPTraceOptions(GetWPProperties properties)
    {
        for (int i = 0; i < properties.getTraceFlagsSize(); i++)
        {
            String text = properties.getTraceFlagText(i);
            if (text != null && !text.isEmpty())
                traceFlags.put(text, properties.getTraceFlag(i));
        }
        maxTraceSize = properties.getMaxTraceSize();
        triggerText = properties.getTriggerText();
        traceType = properties.getTraceType();
    }

    /**
     * Returns the trace flags by their labels, in the order of the work process
     * 
     * @return the trace flags by their labels
     */
    public Map<String, Integer> getTraceFlags()
    {
        return Collections.unmodifiableMap(traceFlags);
    }

    /**
     * Returns the value of the trace flag with the given label
     * 
     * @param text the label of the flag
     * @return the value of the flag, or -1 if there is no flag with this label
     */
    public int getTraceFlag(String text)
    {
        Integer value = traceFlags.get(text);
        return value == null ? -1 : value.intValue();
    }

    /**
     * Returns <code>true</code> if any trace flag is set
     * 
     * @return <code>true</code> if any trace flag is set
     */
    public boolean isTraceActive()
    {
        for (Integer value : traceFlags.values())
        {
            if (value.intValue() != 0)
                return true;
        }
        return false;
    }

    /**
     * Returns the maximal trace size
     * 
     * @return the maximal trace size
     */
    public int getMaxTraceSize()
    {
        return maxTraceSize;
    }

    /**
     * Returns when the trace starts
     * 
     * @return the trigger text
     */
    public String getTriggerText()
    {
        return triggerText;
    }

    /**
     * Returns the trace type
     * 
     * @return the trace type
     */
    public String getTraceType()
    {
        return traceType;
    }
}
