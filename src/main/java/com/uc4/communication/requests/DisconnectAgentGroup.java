/*
 * Builds a request that disconnects one or more agent groups, after checking that the session has
 * system overview privileges. Only one of the two group fields is set, depending on which
 * constructor ran. A single group fills the given request element. A list puts its first group
 * there and adds one sibling request element for each further group under the same parent, all
 * marked grp="1".
 */
package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Disconnect an agent group.
 * 
 * The user needs SystemOverview privileges to execute this request.
 * 
 */
public class DisconnectAgentGroup extends XMLRequest {
    private static final String OBJECT_NAME_ATTRIBUTE = "objectName";
    private UC4ObjectName agentGroup;
    private List<UC4ObjectName> agentGroupList;

    public DisconnectAgentGroup(List<UC4ObjectName> agentGroups) {
        if (agentGroups.isEmpty()) {
            throw new IllegalArgumentException("At least one group is required");
        }
        // Copies each checked name, so later changes to the caller's list do not alter this
        // request.
        agentGroupList = new ArrayList<UC4ObjectName>();
        for (UC4ObjectName agentGroupName : agentGroups) {
            checkUC4ObjectName(agentGroupName);
            agentGroupList.add(agentGroupName);
        }
    }

    public DisconnectAgentGroup(UC4ObjectName agentGroup) {
        checkUC4ObjectName(agentGroup);
        this.agentGroup = agentGroup;
    }

    @Override
    protected String getSrc() {
        return "prm";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        checkSystemOverviewPrivilege(sessionInfo);
        request.setAttribute("name", "disconnect_hostg");
        // The list is null only after the single-group constructor, so agentGroup is set.
        if (agentGroupList == null) {
            request.setAttribute(OBJECT_NAME_ATTRIBUTE, agentGroup.getName());
        } else {
            request.setAttribute(OBJECT_NAME_ATTRIBUTE, agentGroupList.get(0).getName());
            request.setAttribute("grp","1");
            Element root = (Element)request.getParentNode();
            // Example: three groups give the original element plus two appended siblings.
            for(int i=1; i<agentGroupList.size(); i++) {
                Element req = doc.createElement("request");
                root.appendChild(req);
                req.setAttribute("name", "disconnect_hostg");
                req.setAttribute("src", getSrc());
                req.setAttribute("grp","1");
                req.setAttribute(OBJECT_NAME_ATTRIBUTE, agentGroupList.get(i).getName());
            }
        }
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }
}
