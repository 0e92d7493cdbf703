/*
 * Builds "resetldap" requests with action="0" for one user or a non-empty list of users, using
 * each item's ID as idnr. For a list, the first ID fills the request element passed in. Every
 * further ID gets its own request element appended to that element's parent, repeating name,
 * action and src.
 */
package com.uc4.communication.requests;

import com.uc4.api.systemoverview.UserListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * an API request to deactivate a LDAP connection
 */
public class DeactivateLDAPConnection extends XMLRequest {

    private String id;
    /**
     * Non-null only after the list constructor; createRequest checks it to choose between one
     * element and several.
     */
    private List<String> idList;

    /**
     * Constructor
     *
     * @param user the item to deactivate the LDAP connection for
     */
    public DeactivateLDAPConnection(UserListItem user) {
        // The ID is read once here, so the request reflects the item as it was at construction.
        this.id = user.getID();
    }

    /**
     * Constructor
     *
     * @param users a list of items to deactivate the LDAP connection for
     */
    public DeactivateLDAPConnection(List<UserListItem> users) {
        if (users.isEmpty()) {
            throw new IllegalArgumentException("At least one user is required");
        }
        this.idList = new ArrayList<>();
        for (UserListItem user : users) {
            this.idList.add(user.getID());
        }
    }

    @Override
    protected String getSrc() {
        return "adm";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("name", "resetldap");
        request.setAttribute("action", "0");
        if (this.idList == null) {
            request.setAttribute("idnr", this.id);
        } else {
            request.setAttribute("idnr", this.idList.get(0));
            Element root = (Element)request.getParentNode();
            // Index 0 is already in the given element, so two users yield the given element plus
            // one sibling built here.
            for (int i = 1; i < this.idList.size(); i++) {
                Element req = doc.createElement("request");
                root.appendChild(req);
                req.setAttribute("name", "resetldap");
                req.setAttribute("action", "0");
                req.setAttribute("src", getSrc());
                req.setAttribute("idnr", this.idList.get(i));
            }
        }
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }
}
