/*
 * Builds one or more "closeprompt" requests from run IDs, either a single ID or a non-empty list.
 * With a list, createRequest writes the first ID into the request element it is handed. It then
 * appends one sibling request element per further ID to that element's parent, all tagged grp="1"
 * and given the same src.
 */
package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * an API request to close prompts
 */
public class ClosePrompt extends XMLRequest {
    private int runID;
    /**
     * Null when the single-ID constructor was used; createRequest relies on that to pick the
     * single-request path.
     */
    private List<Integer> idnrList;

    /**
     * Constructor
     * @param runID the internal ID requested prompt
     */
    public ClosePrompt(int runID) {
        checkID(runID);
        this.runID = runID;
    }

    /**
     * Constructor
     * @param runIDs the internal IDs of the requested prompts
     */
    public ClosePrompt(List<Integer> runIDs) {
        if (runIDs.isEmpty()) {
            throw new IllegalArgumentException("At least one runId is required");
        }
        // Each ID is copied into a fresh list, so later changes to the caller's list do not alter
        // the request.
        this.idnrList = new ArrayList<>();
        for (int id : runIDs) {
            checkID(id);
            this.idnrList.add(id);
        }
    }

    @Override
    protected String getSrc() {
        return "eh";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        if (this.idnrList == null) {
            setRequestParameters(request, this.runID);
        } else {
            setRequestParameters(request, this.idnrList.get(0));
            request.setAttribute("grp", "1");
            Element root = (Element)request.getParentNode();
            // Starts at 1 because index 0 already went into the given element; for IDs [5, 7, 9]
            // the result is three request elements with idnr 5, 7 and 9.
            for (int i = 1; i < this.idnrList.size(); i++) {
                Element req = doc.createElement("request");
                root.appendChild(req);
                req.setAttribute("src", getSrc());
                req.setAttribute("grp", "1");
                setRequestParameters(req, this.idnrList.get(i));
            }
        }
    }

    private void setRequestParameters(Element request, int runID) {
        request.setAttribute("name", "closeprompt");
        request.setAttribute("idnr", Integer.toString(runID));
    }
}
