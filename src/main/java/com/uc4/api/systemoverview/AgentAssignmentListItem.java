package com.uc4.api.systemoverview;

import org.w3c.dom.Element;

/**
 * Entry of the agent assignment list: one agent assignment object (HSTA)
 */
public class AgentAssignmentListItem
{
    private final String id;
    private final String name;

    /**
     * The row's id attribute is the object idnr; column v0 holds the object name.
     */
    public AgentAssignmentListItem(Element row)
    {
        id = row.getAttribute("id");
        name = row.getAttribute("v0");
    }

    /**
     * Returns the idnr of the agent assignment object
     * 
     * @return the idnr of the agent assignment object
     */
    public String getID()
    {
        return id;
    }

    /**
     * Returns the name of the agent assignment object
     * 
     * @return the name of the agent assignment object
     */
    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
