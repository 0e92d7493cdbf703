/*
 * Builds a "deleteobject" request for an agent assignment item over a two-step exchange.
 * handleContent stores the hsta_reorg and hsta_ignore values found on the second request element
 * of a response. Once deleteReferences has chosen yes or no, getSrc switches from "*" to "oh" and
 * createRequest adds those stored values. With yes they go on a nested child request; with no they
 * become attributes next to DeleteOk="true". Before deleteReferences is called, neither branch
 * runs.
 */
package com.uc4.communication.requests;

import com.uc4.api.systemoverview.AgentAssignmentListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * an API request to delete an agent assignment
 */

public class DeleteAgentAssignment extends XMLRequest {

    private static final String HSTA_IGNORE_ATTRIBUTE = "hsta_ignore";
    private static final String HSTA_REORG_ATTRIBUTE = "hsta_reorg";

    private static final int YES_OPTION = 1;
    private static final int NO_OPTION = 2;

    private final AgentAssignmentListItem item;
    /**
     * 0 means no choice made yet; deleteReferences sets it to YES_OPTION (1) or NO_OPTION (2).
     */
    private int deleteReferences = 0;
    private String hstaReorg;
    private String hstaIgnore;

    /**
     * Constructor
     * 
     * @param item the item to be deleted
     */
    public DeleteAgentAssignment(AgentAssignmentListItem item) {
        this.item = item;
    }

    @Override
    protected String getSrc() {
        return deleteReferences == 0 ? "*" : "oh";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        assertClientZero(sessionInfo);
        checkSystemOverviewPrivilege(sessionInfo);

        request.setAttribute("contentid", "");
        request.setAttribute("grp", "1");
        request.setAttribute("idnr", item.getID());
        request.setAttribute("name", "deleteobject");

        if (deleteReferences == YES_OPTION) {
            request.setAttribute(HSTA_REORG_ATTRIBUTE, this.hstaReorg);
            // The child is appended inside the request element itself, not as a sibling, and
            // repeats the same idnr with both stored hsta values.
            Element childRequest = doc.createElement("request");
            childRequest.setAttribute("name", "deleteobject");
            childRequest.setAttribute("src", getSrc());
            childRequest.setAttribute("grp", "1");
            childRequest.setAttribute("idnr", item.getID());
            childRequest.setAttribute("contentid", "");
            childRequest.setAttribute(HSTA_REORG_ATTRIBUTE, this.hstaReorg);
            childRequest.setAttribute(HSTA_IGNORE_ATTRIBUTE, this.hstaIgnore);
            request.appendChild(childRequest);
        }
        if (deleteReferences == NO_OPTION) {
            request.setAttribute("DeleteOk", "true");
            request.setAttribute("searchuse", "0");
            request.setAttribute(HSTA_IGNORE_ATTRIBUTE, hstaIgnore);
            request.setAttribute(HSTA_REORG_ATTRIBUTE, hstaReorg);
        }
    }

    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        // item(1) is the second request element in document order; when there are fewer than two,
        // item returns null and the stored values stay as they were.
        Element request = (Element)doc.getElementsByTagName("request").item(1);
        if (request != null) {
            this.hstaReorg = request.getAttribute(HSTA_REORG_ATTRIBUTE);
            this.hstaIgnore = request.getAttribute(HSTA_IGNORE_ATTRIBUTE);
        }
    }

    /**
     * Also delete all references that point to this object
     * 
     * @param delReference YES or NO
     */
    public void deleteReferences(boolean delReference) {
        deleteReferences = delReference ? YES_OPTION : NO_OPTION;
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    @Override
    protected boolean ignoreMessageBox() {
        return true;
    }
}
