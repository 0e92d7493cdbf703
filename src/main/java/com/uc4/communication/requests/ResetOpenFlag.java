package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Reset the open flag on the specified object; the object will be specified either
 * by its name or by its idnr.
 */
public class ResetOpenFlag extends XMLRequest {
    private final UC4ObjectName name;
    /**
     * The constructors set exactly one of name or idnr; the other stays null.
     */
    private final String idnr; 

    /**
     * Create an XMLRequest for the passed object name in explorer. 
     * @param name the object for which the open flag is to be reset
     */
    public ResetOpenFlag(UC4ObjectName name) {
        checkUC4ObjectName(name);
        this.name = name;
        this.idnr = null;
    }

    /**
     * Create an XMLRequest for the passed idnr. 
     * @param idnr the ID of the object for which the open flag is to be reset  
     */
    public ResetOpenFlag(String idnr) {
        this.idnr = idnr;
        this.name = null;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("name", "resetopenedflg");
        // A name always wins over an idnr, so only one identifier attribute is sent.
        if (name != null) {
            request.setAttribute("objectName", name.getName());
        } else {
            request.setAttribute("idnr", idnr);
        }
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
}
