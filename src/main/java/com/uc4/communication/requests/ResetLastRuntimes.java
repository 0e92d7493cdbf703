package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * This request can be used to reset the last runtimes
 * of an object, given by its name or its idnr.
 */
public class ResetLastRuntimes extends XMLRequest {

    /**
     * Only the idnr constructor sets this; the name constructor leaves it 0 and it is never sent.
     */
    private int ohIdnr;
    private UC4ObjectName name;

    /**
     * Create a new request to reset the last runtimes by object name
     * @param name the object name
     */
    public ResetLastRuntimes(UC4ObjectName name) {
        checkUC4ObjectName(name);
        this.name = name;
    }
    
    /**
     * Create a new request to reset the last runtimes by oh Idnr
     * @param ohIdnr the oh Idnr of the object
     */
    public ResetLastRuntimes(int ohIdnr) {
        checkID(ohIdnr);
        this.ohIdnr = ohIdnr;
        this.name = null;
    
    }
    
    /**
     * @see com.uc4.communication.requests.XMLRequest#getSrc()
     */
    @Override
    protected String getSrc() {
        return "oh";
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#isAllowedInClientZero()
     */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("name", "resetlastruns");
        // Exactly one identifier is sent: the name when present, otherwise the idnr.
        if (name == null) {
            // use idnr of the object
            request.setAttribute("idnr", Integer.toString(ohIdnr));
            
        } else {
            request.setAttribute("objectName", name.getName());
        } 
    }
}
