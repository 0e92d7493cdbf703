/*
 * Sends a "getserverlist" request to the "prm" source, then turns each "row" element of the reply
 * into a ServerListItem and exposes the result through iterator() and size(). The optional Filter
 * is never sent to the server; createRequest writes only the request name, and handleContent
 * applies the Filter locally to each parsed row. The list stays empty until a reply has been
 * handled, and each reply replaces it rather than adding to it.
 */
package com.uc4.communication.requests;

import com.uc4.api.systemoverview.ServerListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The class facilitates sending the "query server list" command to the
 * server, which is used to get a list with all components
 * known to the server.
 */
public class ServerList extends XMLRequest implements Iterable<ServerListItem>{

    /**
     * When null, every row of the reply is kept.
     */
    private Filter serverListFilter;
    /**
     * Starts empty, so size() is 0 and the iterator yields nothing before a reply has been
     * handled.
     */
    private ArrayList<ServerListItem> list = new ArrayList<ServerListItem>(0);

    public ServerList(Filter filter) {
        this.serverListFilter = filter;
    }

    public ServerList() {
        serverListFilter = null;
    }


    @Override
    protected String getSrc() {
        return "prm";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        // No filter element is added, so the server returns every component and the Filter is
        // applied only in handleContent.
        request.setAttribute("name", "getserverlist");
    }

    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
    // Collects every "row" element in document order, at any depth of the reply.
    NodeList rows = doc.getElementsByTagName("row");
        int listLen = rows.getLength();
        // A new list per reply, so a repeated request does not keep rows from an earlier reply.
        list = new ArrayList<ServerListItem>();

        for (int i = 0; i < listLen; i++){
            Element row =(Element)rows.item(i);

            // Each row is parsed before filtering, so rejected rows are still turned into items.
            ServerListItem tempElm = new ServerListItem(row, session);
            if(serverListFilter != null) {
                if(serverListFilter.applyFilter(tempElm)){
                    list.add(tempElm);
                }
            } else {
                list.add(tempElm);
            }
        }
    }

    /**
     * Returns the iterator of this ServerList object. This iterator iterates over all ServerListItem items of the object.
     */
    @Override
    public Iterator<ServerListItem> iterator() {
        return list.iterator();
    }

   /**
     * Returns the number of items in this ServerList object.
     */
    public int size() {
        return list.size();
    }

   /**
    * This request may be sent in client 0.
    */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * Here the filter conditions can be specified. Filter conditions which are not set or
     * no filter conditions remain open, i.e. all components are viewed without restrictions.
     * If you don't pass an object of this class the filter is defined by default values.
     */
    public static class Filter{

        private String processName;
        private String hostName;
        private String netArea;
        private boolean excludeProcessName;
        private boolean excludeHostName;
        private boolean excludeNetArea;
        private Boolean statusFilter;
        private List<String> typeFilter;
        private List<String> ipAddressFilter;
        private List<String> versionFilter;
        private List<String> roleFilter;
        private List<String> dedicatedFilter;
        private List<String> zduVersion;
        private int ut1m;
        private int ut10m;
        private int ut60m;

        /**
         * Every condition that is set must pass; the first failing one returns false. Null list
         * fields and a null statusFilter skip their checks, and the three thresholds default to 0.
         */
        boolean applyFilter(ServerListItem item) {

            // It is a AND Filter
            if(typeFilter != null && typeFilter.contains(Character.toString(item.getType())) == false) {
                   return false;
            }
            // True keeps only active items, false keeps only inactive ones.
            if(statusFilter != null) {
                if(statusFilter == true && item.isActive() == false){
                    return false;
                }
                if(statusFilter == false && item.isActive() == true){
                    return false;
                }
            }
            if(ipAddressFilter != null && ipAddressFilter.contains(item.getIpAddress()) == false){
                return false;
            }
            if(versionFilter != null && versionFilter.contains(item.getVersion()) == false){
                return false;
            }
            if(zduVersion != null && zduVersion.contains(item.getZduVersion()) == false){
                return false;
            }
            // Items below any minimum are dropped, e.g. ut1m 50 drops an item whose B01 is 40 and
            // keeps one whose B01 is 50.
            if(item.getB01() < ut1m){
                return false;
            }
            if(item.getB10() < ut10m){
                return false;
            }
            if(item.getB60() < ut60m){
                return false;
            }
            // The contains result is compared with the exclude flag: with exclude false, names
            // lacking the text are dropped; with exclude true, names containing it are dropped.
            // Only the item's name is upper-cased, so the pattern must already be upper case to
            // match.
            if(processName != null && item.getName().toUpperCase().contains(processName) == excludeProcessName){
                return false;
            }
            if (isProcessFilteredOutByRole(roleFilter, item.getRoles())) {
                return false;
            }
            // "Y" in the list admits dedicated items and "N" non-dedicated ones; a list holding
            // neither drops every item.
            if(dedicatedFilter != null){
                if(item.isDedicated() && dedicatedFilter.contains("Y") == false){
                    return false;
                }
                if(item.isDedicated() == false && dedicatedFilter.contains("N") == false){
                    return false;
                }
            }
            // Host name and net area follow the same exclude rule as the process name, each with
            // its own flag.
            if(hostName != null && item.getHostName().toUpperCase().contains(hostName) == excludeHostName){
                return false;
            }
            if(netArea != null && item.getNetArea().toUpperCase().contains(netArea) == excludeNetArea){
                return false;
            }
            return true;
        }

        /**
         * Returns true when the item must be dropped. The item is kept if any filter string equals
         * one of its roles, or if a filter string is empty and the item has no roles or only
         * "JWP". For example, filters ["", "CP"] with roles ["JWP"] keep the item through the
         * empty filter. A non-null but empty filter list drops every item.
         */
        private boolean isProcessFilteredOutByRole(List<String> roleFilters, String[] assignedRoles) {
            if(roleFilters == null){
                return false;
            }
            for(String filter: roleFilters){
                if(filter.isEmpty()){
                    if (assignedRoles.length == 0 || assignedRoles.length == 1 && assignedRoles[0].equals("JWP")) {
                        return false;
                    }
                }
                for(String role: assignedRoles){
                    if(role.equals(filter))return false;
                }
            }
            return true;
        }

        public void setProcessName(String processName) {
            this.processName = processName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public void setNetArea(String netArea) {
            this.netArea = netArea;
        }

        public void setExcludeProcessName(boolean excludeProcessName) {
            this.excludeProcessName = excludeProcessName;
        }

        public void setExcludeHostName(boolean excludeHostName) {
            this.excludeHostName = excludeHostName;
        }

        public void setExcludeNetArea(boolean excludeNetArea) {
            this.excludeNetArea = excludeNetArea;
        }

        public void setStatusFilter(Boolean statusFilter) {
            this.statusFilter = statusFilter;
        }

        public void setTypeFilter(List<String> typeFilter) {
            this.typeFilter = typeFilter;
        }

        public void setIpAddressFilter(List<String> ipAddressFilter) {
           this.ipAddressFilter = ipAddressFilter;
        }

        public void setVersionFilter(List<String> versionFilter) {
            this.versionFilter = versionFilter;
        }

        public void setRoleFilter(List<String> roleFilter) {
            this.roleFilter = roleFilter;
        }

        public void setDedicatedFilter(List<String> dedicatedFilter) {
            this.dedicatedFilter = dedicatedFilter;
        }

        public void setZduVersion(List<String> zduVersion) {
            this.zduVersion = zduVersion;
        }

        /**
         * Set the 1 minute base utilization to a lower flat rate.
         */
        public void setUt1m(int ut1m) {
            // Lower bound checked against the item's B01 value in applyFilter.
            this.ut1m = ut1m;
        }

        /**
         * Set the 10 minutes base utilization to a lower flat rate.
         */
        public void setUt10m(int ut10m) {
            // Lower bound checked against the item's B10 value in applyFilter.
            this.ut10m = ut10m;
        }

        /**
         * Set the 60 minutes base utilization to a lower flat rate.
         */
        public void setUt60m(int ut60m) {
            // Lower bound checked against the item's B60 value in applyFilter.
            this.ut60m = ut60m;
        }


    }
}
