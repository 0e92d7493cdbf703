/*
 * Builds a "deleteStoreItem" request that removes one entry, taken from either a ResourceItem or a
 * StorageItem. Each constructor rejects null and copies the entry's own ID and its parent's ID
 * into idnr and parentIdnr. createRequest writes them out with an empty ParentAlias.
 */
package com.uc4.communication.requests;

import com.uc4.api.StorageItem;
import com.uc4.api.objects.ResourceItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * an API request to delete a ResourceItem or StorageItem
 */
public class DeleteStorageEntry extends XMLRequest {

    private String idnr;
    private String parentIdnr;

    /**
     * Constructor
     *
     * @param entry the resource item to be deleted
     */
    public DeleteStorageEntry(ResourceItem entry) {
        if (entry == null) {
            throw new IllegalArgumentException("ResourceItem cannot be null");
        }
        this.parentIdnr = entry.getParentIdnr();
        this.idnr = entry.getIdnr();
    }

    /**
     * Constructor
     *
     * @param item the storage item to be deleted
     */
    public DeleteStorageEntry(StorageItem item) {
        if (item == null) {
            throw new IllegalArgumentException("StorageItem must not be null");
        }
        // For a StorageItem the parent is the storage the item sits in, and the item's own ID
        // becomes idnr.
        this.parentIdnr = item.getStorageId();
        this.idnr = item.getItemId();
    }

    @Override
    protected String getSrc() {
        return "oh";
    }

    @Override
    protected void createRequest(final XMLDocument doc, final Element request, final ConnectionAttributes sessionInfo) {
        request.setAttribute("ParentAlias", "");
        request.setAttribute("name", "deleteStoreItem");
        request.setAttribute("idnr", idnr);
        request.setAttribute("parentIdnr", parentIdnr);
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }
}
