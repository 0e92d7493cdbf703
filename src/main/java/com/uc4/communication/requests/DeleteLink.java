/*
 * Builds "removeobject" requests that unlink folder items, for one link or a non-empty list of
 * links. Both constructors reject any item whose isLink is false, so no request is built for a
 * non-link. createRequest fills the given request element from the first item. It then appends a
 * sibling request element to its parent for each further item, each filled by
 * setRequestAttributes.
 */
package com.uc4.communication.requests;

import com.uc4.api.FolderListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.List;

import org.w3c.dom.Element;

/**
 * an API request to delete a link from a folder
 */
public class DeleteLink extends XMLRequest {

    private final FolderListItem link;
    /**
     * Exactly one of link and links is non-null, which is how createRequest picks its path.
     */
    private final List<FolderListItem> links;

    /**
     * Constructor
     * 
     * @param link the list item to delete the link from
     */
    public DeleteLink(final FolderListItem link) {
        // sanity check
        if (!link.isLink()) {
            throw new IllegalArgumentException("FolderListItem is not a link");
        }

        this.link = link;
        this.links = null;
    }

    /**
     * Constructor
     * 
     * @param links a list of items to delete the links from
     */
    public DeleteLink(final List<FolderListItem> links) {
        // sanity check
        if (links == null || links.isEmpty()) {
            // A null list is rejected here with the same exception as an empty one, instead of
            // failing later.
            throw new IllegalArgumentException("FolderListItem links missing");
        }
        for (FolderListItem folderListItem : links) {
            if (!folderListItem.isLink()) {
                throw new IllegalArgumentException("FolderListItem is not a link");
            }
        }

        this.link = null;
        // The list is stored as passed, not copied.
        this.links = links;
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        if (this.links == null) {
            setRequestAttributes(request, link.getId(), link.getFolderID());
        } else {
            FolderListItem folderListItem = links.get(0);
            setRequestAttributes(request, folderListItem.getId(), folderListItem.getFolderID());
            Element root = (Element)request.getParentNode();
            for (int i = 1; i < links.size(); i++) {
                Element req = doc.createElement("request");
                root.appendChild(req);
                FolderListItem item = links.get(i);
                setRequestAttributes(req, item.getId(), item.getFolderID());
            }
        }
    }

    @Override
    protected String getSrc() {
        return "oh";
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * contentId receives the item's folder ID, so each removal names both the link and the folder
     * it sits in.
     */
    private void setRequestAttributes(Element request, String idnr, String contentId) {
        request.setAttribute("contentid", contentId);
        request.setAttribute("grp", "1");
        request.setAttribute("idnr", idnr);
        request.setAttribute("name", "removeobject");
        request.setAttribute("src", getSrc());
    }
}
