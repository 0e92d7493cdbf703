/*
 * Builds "deleteobject" requests for users, named objects, folders, or names and folders together,
 * depending on the constructor. createRequest checks the fields in a fixed order: user ID array,
 * single user ID, name or folder arrays, single name, single folder. It uses the first one that is
 * set, so each constructor leaves the fields it does not use null. Multi-item forms fill the given
 * request element first and append sibling request elements to its parent for the rest, all with
 * grp="1" and searchuse="0". getSrc returns "*" for user deletions and "oh" otherwise.
 */
package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.api.systemoverview.UserListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.Arrays;
import java.util.Scanner;

import org.w3c.dom.Element;

/**
 * an API request to delete an object
 */
public class DeleteObject extends XMLRequest {

    private static final String CONTENTID_ATTRIBUTE = "contentid";
    private static final String REQUEST = "deleteobject";
    private static final String OBJECT_NAME_ATTRIBUTE = "objectName";
    private static final String REQUEST_ELEMENT_NAME = "request";
    private static final String SEARCHUSE_ATTRIBUTE = "searchuse";

    private UC4ObjectName objectName;
    private IFolder folder;
    private UC4ObjectName[] objectNames;
    /**
     * Holds the numeric part of a user item ID; set only by the single-user constructor.
     */
    private String userID;
    private IFolder[] folders;
    private String[] userIDs;

    /**
     * Constructor
     *
     * @param objectName the objects unique name
     * @param folder the folder the object resides in
     */
    public DeleteObject(UC4ObjectName objectName, IFolder folder) {
        checkUC4ObjectName(objectName);

        this.objectName = objectName;
        this.folder = folder;
    }

    /**
     * Constructor
     *
     * @param user the item to delete
     */
    public DeleteObject(UserListItem user) {
        // The ID is split on "|" and its first token is read as a base-10 int, then turned back
        // into a string. "1234|X" gives "1234" and "007|X" gives "7". A first token that is not an
        // int makes the Scanner throw.
        try (Scanner sc = new Scanner(user.getID())) {
            sc.useDelimiter("\\|");
            this.userID = Integer.toString(sc.nextInt(10));
        }
    }

    /**
     * Constructor
     *
     * @param users a list of user items to delete
     */
    public DeleteObject(UserListItem[] users) {
        if (users.length == 0) {
            throw new IllegalArgumentException("At least one user is required");
        }
        this.userIDs = new String[users.length];
        for (int i = 0; i < users.length; i++) {
            try (Scanner sc = new Scanner(users[i].getID())) {
                sc.useDelimiter("\\|");
                this.userIDs[i] = Integer.toString(sc.nextInt(10));
            }
        }
    }

    /**
     * Constructor
     *
     * @param userIds a list of user item IDs to be deleted
     */
    public DeleteObject(String[] userIds) {
        // Only a non-null empty array is rejected; the array is stored without a copy.
        if (userIds != null && userIds.length == 0) {
            throw new IllegalArgumentException("At least one user is required");
        }
        this.userIDs = userIds;
    }

    /**
     * Constructor
     *
     * @param names a list of unique objects names
     */
    public DeleteObject(UC4ObjectName[] names) {
        // The array is copied before the checks, so later changes to the caller's array do not
        // reach the request; a null array fails here with NullPointerException.
        this.objectNames = Arrays.copyOf(names, names.length);

        if (names.length == 0) {
            throw new IllegalArgumentException("At least one name is required");
        }

        for (int i = 0; i < names.length; i++) {
            checkUC4ObjectEmptyName(names[i]);
        }
    }

    /**
     * Constructor
     *
     * @param objectName the object's unique name
     */
    public DeleteObject(UC4ObjectName objectName) {
        this(objectName, null);
    }

    /**
     * Constructor
     *
     * @param folder the folder to be deleted
     */
    public DeleteObject(IFolder folder) {
        this.objectName = null;
        this.folder = folder;
    }

    /**
     * Constructor
     *
     * @param folders the folders to be deleted
     */
    public DeleteObject(IFolder[] folders) {
        this.objectName = null;
        addAllFolders(folders);
    }

    /**
     * Constructor
     *
     * @param names a list of unique object names
     * @param folders a list of folders to be deleted
     */
    public DeleteObject(UC4ObjectName[] names, IFolder[] folders) {
        this(names);
        // Folders are added after the names; both arrays must be non-empty.
        addAllFolders(folders);
    }

    @Override
    protected String getSrc() {
        return userID != null || userIDs != null ? "*" : "oh";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {

        request.setAttribute("name", REQUEST);
        request.setAttribute("grp", "1");
        request.setAttribute(SEARCHUSE_ATTRIBUTE, "0");

        if (this.userIDs != null) {
            // user deletion
            request.setAttribute(CONTENTID_ATTRIBUTE, "");
            request.setAttribute("idnr", userIDs[0]);
            // The base element gets src "*" explicitly, and every appended element repeats it,
            // matching getSrc for user deletions.
            request.setAttribute("src", "*");
            Element root = (Element)request.getParentNode();
            for (int i = 1; i < userIDs.length; i++) {
                Element request2 = doc.createElement(REQUEST_ELEMENT_NAME);
                root.appendChild(request2);
                request2.setAttribute("name", REQUEST);
                request2.setAttribute("grp", "1");
                request2.setAttribute("src", "*");
                request2.setAttribute(SEARCHUSE_ATTRIBUTE, "0");
                request2.setAttribute(CONTENTID_ATTRIBUTE, "");
                request2.setAttribute("idnr", userIDs[i]);
            }
        } else if (this.userID != null) {
            // single user deletion
            request.setAttribute(CONTENTID_ATTRIBUTE, "");
            request.setAttribute("idnr", userID);
        } else if (this.objectNames != null || this.folders != null) {
            // object deletion with objectNames | folders | both
            Element root = (Element)request.getParentNode();
            // Names take the base element first; it only gets objectName here, while each appended
            // name element also carries an empty contentid.
            if (objectNames != null) {
                request.setAttribute(OBJECT_NAME_ATTRIBUTE, objectNames[0].getName());
                for (int i = 1; i < objectNames.length; i++) {
                    Element request2 = doc.createElement(REQUEST_ELEMENT_NAME);
                    root.appendChild(request2);
                    request2.setAttribute("name", REQUEST);
                    request2.setAttribute(CONTENTID_ATTRIBUTE, "");
                    request2.setAttribute("grp", "1");
                    request2.setAttribute("src", "oh");
                    request2.setAttribute(SEARCHUSE_ATTRIBUTE, "0");
                    request2.setAttribute(OBJECT_NAME_ATTRIBUTE, objectNames[i].getName());
                }
            }
            if (folders != null) {
                // When names exist the base element is already used, so every folder, starting at
                // index 0, becomes an appended element. With 2 names and 3 folders the request has
                // 5 elements: the base with name 0, then name 1, then the 3 folders.
                int i = 0;
                if (objectNames == null) {
                    // Without names, the first folder fills the base element with its parent's ID
                    // as contentid, and the loop starts at 1.
                    request.setAttribute(CONTENTID_ATTRIBUTE, folders[0].getParent().getId());
                    request.setAttribute("idnr", folders[0].getId());
                    i = 1;
                }
                for (; i < folders.length; i++) {
                    Element request2 = doc.createElement(REQUEST_ELEMENT_NAME);
                    root.appendChild(request2);
                    request2.setAttribute("name", REQUEST);
                    request2.setAttribute(CONTENTID_ATTRIBUTE, folders[i].getParent().getId());
                    request2.setAttribute("grp", "1");
                    request2.setAttribute("src", "oh");
                    request2.setAttribute(SEARCHUSE_ATTRIBUTE, "0");
                    request2.setAttribute("idnr", folders[i].getId());
                }
            }
        } else if (this.objectName != null) {
            // The single name is identified by objectName, with the given folder's ID as
            // contentid, or an empty string when no folder was given, as with the one-argument
            // name constructor.
            String contentID = "";
            if (this.folder != null) {
                contentID = this.folder.getId();
            }
            request.setAttribute(CONTENTID_ATTRIBUTE, contentID);
            request.setAttribute(OBJECT_NAME_ATTRIBUTE, this.objectName.getName());
        } else {
            // folder deletion
            request.setAttribute(CONTENTID_ATTRIBUTE, this.folder.getParent().getId());
            request.setAttribute("idnr", this.folder.getId());
        }
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * Used by both folder-taking constructors; rejects null or empty input and stores a copy of
     * the array.
     */
    private void addAllFolders(IFolder[] allFolders) {
        if (allFolders == null || allFolders.length == 0) {
            throw new IllegalArgumentException("At least one name is required");
        }

        this.folders = Arrays.copyOf(allFolders, allFolders.length);
    }
}
