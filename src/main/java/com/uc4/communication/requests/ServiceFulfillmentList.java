package com.uc4.communication.requests;

import com.uc4.api.DateTime;
import com.uc4.api.ObjectTypeFilter;
import com.uc4.api.TaskFilter;
import com.uc4.api.objects.CustomAttributeFilter;
import com.uc4.api.servicefulfillment.ServiceFulfillmentItem;
import com.uc4.api.servicefulfillment.ServiceFulfillmentStatus;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class provides a list of all services. With an optional parameter it is possible to transfer
 * a filter which is applied to the server.
 * It is possible to define more than one filter at the same time.
 * If no filter condition is defined or no filter is passed, the result matched all services.
 */
public class ServiceFulfillmentList extends XMLRequest implements Iterable<ServiceFulfillmentItem>{

   /**
    * Empty until a response is handled. handleContent replaces it, so sending the request again
    * discards earlier results.
    */
   private ArrayList<ServiceFulfillmentItem> list = new ArrayList<ServiceFulfillmentItem>();
   private Filter filter;
   private String selectedCols;

   /**
    * Constructs an empty list.
   */
   public ServiceFulfillmentList() {}

   /**
    * Constructs a list based on the filter and the selectedColumns.
    */
   public ServiceFulfillmentList(Filter filter, String... selectedColumns) {
     this.filter = filter;
     // Arrays.toString gives "[a, b]", and stripping the brackets leaves the comma-separated form
     // "a, b". Passing no columns gives "[]" and thus an empty string.
     selectedCols = Arrays.toString(selectedColumns);
     selectedCols = selectedCols.substring(1, selectedCols.length()-1);
   }

   @Override
   protected String getSrc() {
       return "jwp";
   }

   @Override
   protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
       request.setAttribute("name", "getservicefulfillmentlist");
       // The filter element is always sent, even without a Filter, because it carries
       // selectedColumns.
       Element filterElem = doc.createElement("filter");
       request.appendChild(filterElem);
       filterElem.setAttribute("selectedColumns", selectedCols);

       if (filter != null) {
           filter.store(doc, filterElem, sessionInfo);
       }
   }

   @Override
   protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
       NodeList rows = doc.getElementsByTagName("row");
       // Every row element anywhere in the response becomes an item, in document order. The list
       // is presized to that count.
       int listLen = rows.getLength();
       list = new ArrayList<ServiceFulfillmentItem>(listLen);

       for (int i = 0; i < listLen; i++){
           Element row =(Element)rows.item(i);
           list.add(new ServiceFulfillmentItem(doc, row, session));
       }
   }

   /**
    * Returns the iterator of this ServiceFulfillmentList object. This iterator iterates over all ServiceFulfillmentItem items of the object.
    */
   @Override
   public Iterator<ServiceFulfillmentItem> iterator() {
       return list.iterator();
   }

   /**
    * Returns the number of items in this ServiceFulfillmentList object.
    */
   public int size() {
       return list.size();
   }

   /**
    * With this filter you define which services should be displayed in the list.
    * If a filter condition is not explicitly specified by default.
    */
   public static class Filter extends ObjectTypeFilter{

       private String serviceLevelObjectiveFilter;
       private boolean excludeServiceLevelObjectiveFilter = false;
       private String serviceNameFilter;
       private boolean excludeServiceNameFilter = false;
       private List<ServiceFulfillmentStatus> serviceFulfillmentStatusFilters = new ArrayList<ServiceFulfillmentStatus>();
       private List<CustomAttributeFilter> customAttrFilters = new ArrayList<CustomAttributeFilter>();
       /**
        * Keyed by message number, so adding the same message again replaces its insert. A null
        * insert sends the message alone.
        */
       private Map<Integer, String> reasonFilter = new HashMap<Integer, String>();
       /**
        * Set by either selection method and cleared by clearDateSelectionFilter. Clearing keeps
        * from, to, amount and unit, which are then simply not sent.
        */
       private boolean detectionTimeFilterActived = false;
       private DateTime from;
       private DateTime to;
       /**
        * Chooses between the range and the "last" mode. Whichever selection method was called last
        * decides what store() sends.
        */
       private boolean last;
       private int amount;
       private TaskFilter.TimeUnit unit;

       private long fromAsLong;
       private long toAsLong;
       /**
        * doc and slmFilterElement are set by store() and read by the addFilter helpers, so those
        * helpers rely on store() having run first.
        */
       private XMLDocument doc;
       private Element slmFilterElement;

       /**
        * With this filter condition you define which service level objective should be displayed in the list.
        */
       public void setServiceLevelObjectiveFilter(String serviceLevelObjectiveFilter) {
           this.serviceLevelObjectiveFilter = serviceLevelObjectiveFilter;
       }

       /**
        * If set to true a filter for all services which are not matching the serviceLevelObjectiveFilter are applied.
        */
       public void setExcludeServiceLevelObjective(boolean exclude){
           excludeServiceLevelObjectiveFilter = exclude;
       }


       /**
        * With this filter condition you define which service should be displayed in the list.
        */
       public void setServiceNameFilter(String serviceNameFilter) {
           this.serviceNameFilter = serviceNameFilter;
       }

       /**
        * If set to true a filter for all services which are not matching the serviceNameFilter are applied.
        */
       public void setExcludeServiceName(boolean exclude){
           excludeServiceNameFilter = exclude;
       }

       /**
        * With this filter condition you define which reasons should be displayed in the list.
        * If a filter condition is not explicitly specified by default.
        */
       public void addReasonFilter(int message) {
           addReasonFilter(message, null);
       }

       /**
        * With this filter condition you define which reasons should be displayed in the list.
        * If a filter condition is not explicitly specified by default.
        */
       public void addReasonFilter(int message, String insert) {
           reasonFilter.put(message, insert);
       }

       /**
        * Reset current reason filter conditions.
        */
       public void removeReasonFilter() {
           reasonFilter.clear();
       }

       /**
        * With this filter condition you define which service fulfillment states should be displayed for services in the list.
        * You can call this method more than once for adding several filter.
        * If a service should be presented in the list min. one of the states must exist for that service.
        * If this filter condition is not explicitly specified by default.
        */
       public void addServiceFulfillmentStatusFilter(ServiceFulfillmentStatus serviceFulfillmentStatus){
           serviceFulfillmentStatusFilters.add(serviceFulfillmentStatus);
       }

       /**
        * Reset current service fulfillment state settings for services in this list.
        */
       public void removeServiceFulfillmentStatusFilter(){
           serviceFulfillmentStatusFilters.clear();
       }

       /**
        * Remove filter condition for this service fulfillment state.
        */
       public void removeServiceFulfillmentStatusFilter(ServiceFulfillmentStatus serviceFulfillmentStatus){
           serviceFulfillmentStatusFilters.remove(serviceFulfillmentStatus);
       }

       /**
        * Provides an Iterator to iterate over the defined service fulfillment states. The iterator is fail-fast
        * but does not support remove operation ({@link UnsupportedOperationException} will be thrown).
        *
        * @return the Iterator on the <code>serviceFulfillmentStatus</code> for the filter criteria
        * @throws ConcurrentModificationException if the list of filters was changed
        */
       public Iterator<ServiceFulfillmentStatus> serviceFulfillmentStatusIterator(){
           return new NoRemoveIterator<>(serviceFulfillmentStatusFilters.iterator());
       }


       /**
        * With this filter condition you define which custom attributes filters should be displayed in the list.
        * All filters will be AND combined.
        * If this filter condition is not explicitly specified by default.
        */
       public void addCustomAttributeFilter(CustomAttributeFilter customAttrFilter){
           customAttrFilters.add(customAttrFilter);
       }

       /**
        * Reset current custom attribute filter conditions.
       */
       public void removeAllCustomAttributeFilter(){
           customAttrFilters.clear();
       }

       /**
        * Removes the passed custom attribute filter condition.
       */
       public void removeCustomAttributeFilter(CustomAttributeFilter customAttrFilter){
           customAttrFilters.remove(customAttrFilter);
       }

       /**
        * Provides an Iterator to iterate over the defined custom attribute filters. The iterator is fail-fast
        * but does not support remove operation ({@link UnsupportedOperationException} will be thrown).
        *
        * @return the Iterator on the <code>customAttributeFilter</code> for the filter criteria
        * @throws ConcurrentModificationException if the list of filters was changed
        */
       public Iterator<CustomAttributeFilter> customAttributeFilterIterator(){
           return new NoRemoveIterator<>(customAttrFilters.iterator());
       }

       /**
        * Writes each condition that is set as a child of filterElement; unset conditions add
        * nothing. The detection window is computed here, so a "last" window ends when the request
        * is built, not when the filter was configured.
        */
       void store(XMLDocument document, Element filterElement, ConnectionAttributes sessionInfo) {
           doc = document;
           slmFilterElement = filterElement;
           addFilter("ServiceLevelObjectiveFilter", serviceLevelObjectiveFilter, excludeServiceLevelObjectiveFilter);
           addFilter("ServiceNameFilter", serviceNameFilter, excludeServiceNameFilter);

           // Object types from ObjectTypeFilter are sent as ServiceTypeFilter rows, one per type.
           if (!getOtypes().isEmpty()) {
               Element serviceFulfillmentStatusElem = doc.createElement("ServiceTypeFilter");
               for(String otype: getOtypes()) {
                   Element row = doc.createElement("row");
                   row.setTextContent(otype);
                   serviceFulfillmentStatusElem.appendChild(row);
               }
               slmFilterElement.appendChild(serviceFulfillmentStatusElem);
           }

           // Each status is sent as its message number, one row per list entry. A status added
           // twice is sent twice.
           if(!serviceFulfillmentStatusFilters.isEmpty()){
               Element serviceFulfillmentStatusElem = doc.createElement("ServiceFulfillmentStatus");
               for (ServiceFulfillmentStatus status :serviceFulfillmentStatusFilters) {
                   Element row = doc.createElement("row");
                   row.setTextContent(String.valueOf(status.getMessageNumber()));
                   serviceFulfillmentStatusElem.appendChild(row);
               }
               slmFilterElement.appendChild(serviceFulfillmentStatusElem);
           }

           if(detectionTimeFilterActived){
               calculateTimeframe(sessionInfo);
               // addFilter(long) skips zero, so in "last" mode, where toAsLong is 0, no
               // DetectionTimestampTo element is sent.
               addFilter("DetectionTimestampFrom",  fromAsLong);
               addFilter("DetectionTimestampTo",    toAsLong);
           }

           if (!customAttrFilters.isEmpty())
           {
               Element serviceFulfillmentStatusElem = doc.createElement("CustomAttributesFilter");
               for(CustomAttributeFilter caf: customAttrFilters){
                   Element row = doc.createElement("row");
                   row.setAttribute("name", caf.getCustomAttribute().getName());
                   row.setAttribute("values",createSelectedValuesString(caf));
                   row.setAttribute("filter", caf.getFilter());
                   row.setAttribute("exclude",  caf.isExclude() ? "1" : "0");
                   serviceFulfillmentStatusElem.appendChild(row);
               }
               slmFilterElement.appendChild(serviceFulfillmentStatusElem);
           }

           // One ReasonFilter element per message. HashMap iteration gives no defined order among
           // them.
           for (Map.Entry<Integer, String> entry : reasonFilter.entrySet()) {
               Element element = doc.createElement("ReasonFilter");
               element.setAttribute("msg", entry.getKey().toString());
               if(entry.getValue() != null){
                   element.setAttribute("insert", entry.getValue() );
               }
               slmFilterElement.appendChild(element);
           }
       }

       /**
        * Zero means "not set" here and produces no element.
        */
       private void addFilter(String name, long value)
       {
           if (value == 0)
           {
               return;
           }

           doc.appendTextChild(slmFilterElement, name, String.valueOf(value));
       }

       void addFilter(String name, String value)
       {
           if (value == null)
           {
               return;
           }

           doc.appendTextChild(slmFilterElement, name, value);
       }

       void addFilter(String name, String value, boolean excluded)
       {
           if (value == null)
           {
               return;
           }

           doc.appendTextChild(slmFilterElement, name, value).setAttribute("exclude", excluded ? "1" : "0");
       }

       /**
        * Joins the selected values with "|": values a, b, c give "a|b|c". No values, or a null
        * filter, give an empty string.
        */
       private static String createSelectedValuesString(CustomAttributeFilter custAttrFilter){
           if (custAttrFilter == null)
           {
               return "";
           }
           StringBuilder st = new StringBuilder();
           Iterator<String> values = custAttrFilter.selectedValuesIterator();
           while ( values.hasNext())
           {
               st.append(values.next());
               if (values.hasNext())
               {
                   st.append("|");
               }
           }
           return st.toString();
       }


       /**
        * With this filter condition you define which services with a detection time
        * in the given range should be displayed in the list .<br>
        *
        * @param from The date in the past which marks the start of the time
        *     frame. Only services occurred after this date will become part of
        *     the service list.
        * @param to The date in the future where the time frame ends. Only services
        *     occurred before this date will become part of the service list.
        * @throws IllegalArgumentException if from or to are empty.
        */
       public void setDetectionTimeSelectionRange(DateTime from, DateTime to)
       {
           checkDate(from);
           checkDate(to);
           this.from = from;
           this.to = to;
           this.last = false;
           detectionTimeFilterActived = true;
       }

       /**
        * With this filter condition you define which services with a detection time
        * in the given range should be displayed in the list .
        *
        * @param amount How much time must be included into the selection.
        * @param unit What has to be included into the selection, for example
        *     minutes or hours.
        * @throws IllegalArgumentException if unit is null.
        */
       public void setDetectionTimeSelectionLast(int amount, TaskFilter.TimeUnit unit)
       {
           // Only unit is checked; amount is stored as given.
           if (unit == null)
           {
               throw new IllegalArgumentException("Unit is null");
           }

           this.amount = amount;
           this.unit = unit;
           this.last = true;
           detectionTimeFilterActived = true;
       }

       /**
        * Clear date selection filter.
        */
       public void clearDateSelectionFilter()
       {
           detectionTimeFilterActived = false;
       }

       /**
        * A null DateTime fails here with a NullPointerException from isEmpty(), not with
        * IllegalArgumentException.
        */
       private static void checkDate(DateTime dateTime)
       {
           if (dateTime.isEmpty())
           {
               throw new IllegalArgumentException("DateTime parameter is empty");
           }
       }

       /**
        * Converts the selection into epoch milliseconds, interpreted in the session's time zone.
        */
       private void calculateTimeframe(ConnectionAttributes sessionInfo)
       {
           TimeZone tz = sessionInfo.getSessionTimeZone();
           if (last)
           {
               DateTime now = DateTime.now(tz);
               // The time frame runs from (now - amount) up to now; an open end is sent as 0.
               calculateFromTime(now, amount, unit);
               fromAsLong = now.getTimeInMillis();
               toAsLong =  0;
           }
           else
           {
               // These are the DateTime instances passed to setDetectionTimeSelectionRange. No
               // copy is made here, so setTimezone acts on the caller's objects.
               from.setTimezone(tz);
               to.setTimezone(tz);
               fromAsLong = from.getTimeInMillis();
               toAsLong = to.getTimeInMillis();
           }
       }

       /**
        * Moves timestamp back by amout units in place; calculateTimeframe reads the moved value.
        * HOURS is turned into minutes, so 3 hours becomes addMinutes(-180). Any other unit leaves
        * the timestamp unchanged.
        */
       private static void calculateFromTime(DateTime timestamp, int amout, TaskFilter.TimeUnit unit)
       {
           if (TaskFilter.TimeUnit.MINUTES.equals(unit))
           {
               timestamp.addMinutes(-amout);
           }

           if (TaskFilter.TimeUnit.HOURS.equals(unit))
           {
               timestamp.addMinutes(-amout * 60);
           }

           if (TaskFilter.TimeUnit.DAYS.equals(unit))
           {
               timestamp.addDays(-amout);
           }

       }
   }
}
