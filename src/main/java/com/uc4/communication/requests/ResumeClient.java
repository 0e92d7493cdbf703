package com.uc4.communication.requests;

import com.uc4.api.systemoverview.ClientListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * This request resumes a client.
 * Please note that the correct rights for the system overview are necessary
 * to resume a client.
 */
public class ResumeClient extends XMLRequest {
    private final ClientListItem item;
    /**
     * Null for the no-argument, single-item and empty-list constructors, so an empty list behaves
     * like resuming the own client.
     */
    private List<ClientListItem> itemList = null;

    /**
     * Resume the own client.
     * Not possible when connected to client 0.
     */
    public ResumeClient() {
        item = null;
    }

    /**
     * Resume the client that belongs to the delivered list item.
     * 
     * @param item a {@link ClientListItem} with the desired client with an id, returned from {@link GetSystemOverview}
     */
    public ResumeClient(ClientListItem item) {
        // Client 0 is rejected at construction, before any session is known.
        if (item.getClient() == 0) {
            throw new IllegalArgumentException("Cannot resume client 0");
        }
        this.item = item;
    }
    
    /**
     * Resume the clients that belong to the delivered list items. 
     * Multiple clients can only be resumed from client 0.
     *
     * @param items the given clients with an id, returned from {@link GetSystemOverview}
     */
    public ResumeClient(List<ClientListItem> items) {
        item = null;
        if (!items.isEmpty()) {
            itemList = new ArrayList<>();
            for (ClientListItem client : items) {
                // One client-0 entry rejects the whole list.
                if (client.getClient() == 0) {
                    throw new IllegalArgumentException("Cannot resume client 0");
                }

                itemList.add(client);
            }
        }
    }
    
    /**
     * @see com.uc4.communication.requests.XMLRequest#getSrc()
     */
    @Override
    protected String getSrc() {
        return "eh";
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        // The own client is resumed through the session user's idnr, which is not possible from
        // client 0.
        if (item == null && itemList == null) {
            if (Integer.parseInt(sessionInfo.getClient()) == 0) {
                throw new IllegalArgumentException("Request can not be executed in client zero");
            }

            setRequestParameters(request, sessionInfo.getUserIdnr());

        } else {
            // Client rules are checked before the system overview privilege.
            checkClients(sessionInfo);
            checkSystemOverviewPrivilege(sessionInfo);
            if (itemList == null) {
                setRequestParameters(request, item == null ? null : item.getId());

            } else {
                // The first item fills the given request. Each further item gets a sibling request
                // under the same parent, all with grp=1, so 3 items give 3 request elements.
                setRequestParameters(request, itemList.get(0).getId());
                request.setAttribute("grp", "1");
                Element root = (Element) request.getParentNode();

                for (int i = 1; i < itemList.size(); i++) {
                    final Element req = doc.createElement("request");
                    root.appendChild(req);
                    req.setAttribute("grp", "1");
                    setRequestParameters(req, itemList.get(i).getId());
                }
            }
        }
    }
    
    private void checkClients(ConnectionAttributes sessionInfo) {
        int sessionClient = Integer.parseInt(sessionInfo.getClient());
        
        // A non-zero session may resume only its own client; client 0 may resume any.
        if (item != null && sessionClient != 0 && sessionClient != item.getClient()) {
            throw new IllegalArgumentException("Cannot resume another client");
        }
        
        if (itemList != null && sessionClient != 0) {
            if (itemList.size() == 1) {
                if (sessionClient != itemList.get(0).getClient()) {
                    throw new IllegalArgumentException("Cannot resume another client");
                }
            } else {
                // From a non-zero client, lists of two or more items are rejected.
                if (itemList.size() > 1) {
                    throw new IllegalArgumentException("Cannot resume multiple clients");
                }
            }
        }
    }
    
    private void setRequestParameters(Element request, String idnr) {
        request.setAttribute("name", "sysstatego");
        request.setAttribute("src", getSrc());
        request.setAttribute("idnr", idnr);
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#isAllowedInClientZero()
     */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }
}
