/*
 * Builds an XML "setsearch" request that asks the server for objects matching a set of filters,
 * and collects the rows of the reply. Callers set the filters first: object-type flags, folder,
 * name pattern, date range, and text or variable patterns. createRequest then writes that state
 * into a SEARCH element with three tabs. handleContent turns each child of the reply's LIST_SEARCH
 * element into a SearchResultItem, which resultIterator and size expose. Call order matters:
 * switching on use-of-objects search clears the text filters and makes the text setters throw, and
 * script inclusion can only be set after that switch is on.
 */
package com.uc4.communication.requests;

import com.uc4.api.DateTime;
import com.uc4.api.SearchResultItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SearchObject extends XMLRequest
{
	/**
	 * The four DATE_SELECTION codes are the only values dateSelection ever takes; createRequest
	 * turns the chosen one into four boolean elements, exactly one of them true.
	 */
	private static final int	DATE_SELECTION_NONE			= 0;
	private static final int	DATE_SELECTION_CREATED		= 1;
	private static final int	DATE_SELECTION_MODIFIED		= 2;
	private static final int	DATE_SELECTION_USED			= 3;
	/**
	 * setNameAndTitle prepends this prefix to a name, and setName strips it again only to measure
	 * the name's length.
	 */
	private static final String	TITLE_PREFIX				= "ObjectTitle:*";
	private static final String	WILDCARD					= "*";
	private boolean				includeScript;
	/**
	 * One pattern field shared by setTextSearch, searchInRAValues and setSearchInVariable, so
	 * whichever of them runs last decides the text that is sent.
	 */
	private String				containingText;
	private boolean				searchTextinScript;
	private boolean				searchTextinDocu;
	private boolean				searchTextinTitle;
	private boolean				searchTextinArchiveKey;
	private boolean				searchInRAValue;
	private String				location;


	/**
	 * Starts empty so resultIterator and size work before any reply; handleContent replaces the
	 * whole list rather than appending to it.
	 */
	private ArrayList<SearchResultItem> result		= new ArrayList<SearchResultItem>();
	private boolean				searchUseOfObjects;
	private boolean				includeSubFolder;
	/**
	 * Name pattern sent as SearchDef; setName stores it upper-cased and it defaults to the
	 * wildcard, which matches any name.
	 */
	private String				searchDef			= WILDCARD;
	private boolean				typeCALE;
	private boolean				typeCALL;
	private boolean				typeCLNT;
	private boolean				typeCODE;
	private boolean				typeCPIT;
	private boolean				typeDOCU;
	private boolean				typeEVNT;
	private boolean				typeHOST;
	private boolean				typeHOSTG;
	private boolean				typeJOBQ;
	private boolean				typeJOBF;
	private boolean				typeFOLD;
	private boolean				typeJOBG;
	private boolean				typeJOBI;
	private boolean				typeJOBS;
	private boolean				typeJOBP;
	private boolean				typeLOGIN;
	private boolean				typeJSCH;
	private boolean				typeSCRI;
	private boolean				typeSERV;
	private boolean				typeSYNC;
	private boolean				typeQUEUE;
	private boolean				typeTZ;
	private boolean				typeUSER;
	private boolean				typeUSRG;
	private boolean				typeVARA;
	private boolean				typePRPT;
	private boolean				typeCITC;
	private boolean				typeCONN;
	private boolean				typeFILTER;
	private boolean				typeHSTA;
	private boolean				typeXSL;
	private boolean				typeDASH;
	private boolean				typeSTORE;
	private boolean				typePERIOD;
	private boolean				typeSLO;
	/**
	 * Selects which date the from/to range applies to; only the setDateSelection methods change
	 * it, each together with both bounds.
	 */
	private int					dateSelection;
	private DateTime			fromDate;
	private DateTime			toDate;
	private String				searchDefCaleKey;
	private VariableDataType	dataType;
	private boolean				varaKey;
	private boolean				varaValues;
	private boolean				varaAllValues;
	private boolean includeLinks;

	/**
	 * Defaults search from the root folder "/" with subfolders, wildcard name, text and
	 * calendar-keyword patterns, and no date filter; all type flags start false, so no type is
	 * checked until one is selected.
	 */
	public SearchObject()
	{
		location = "/";
		includeSubFolder = true;
		searchUseOfObjects = false;
		dateSelection = DATE_SELECTION_NONE;
		// Both bounds start as DateTime objects built from empty strings and are sent in TAB_DATE
		// unchanged until a date-selection setter replaces them.
		fromDate = new DateTime("");
		toDate = new DateTime("");
		searchDefCaleKey = WILDCARD;
		containingText = WILDCARD;
		dataType = VariableDataType.CHARACTER;
	}

	/**
	 * Returns "adm" as this request's source value to the XMLRequest base.
	 */
	@Override
	protected String getSrc()
	{
		return "adm";
	}

	/**
	 * Writes the whole search state into the request, so every setter must have been called before
	 * this runs. The request element gets client, name and system attributes, and a SEARCH child
	 * carries the same client and system plus the session language.
	 */
	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("client", sessionInfo.getClient());
		request.setAttribute("name", "setsearch");
		request.setAttribute("system", sessionInfo.getSystemName());
		Element search = doc.createElement("SEARCH");
		search.setAttribute("client", sessionInfo.getClient());
		search.setAttribute("lang", sessionInfo.getLanguage());
		search.setAttribute("src", "oh");
		search.setAttribute("dirty", "1");
		search.setAttribute("system", sessionInfo.getSystemName());
		request.appendChild(search);

		// TAB_OBJECTS
		Element tabObjects = doc.createElement("TAB_OBJECTS");
		search.appendChild(tabObjects);

		// TAB_OBJECTS holds the name pattern, one child per object type inside ChkLstObjSelection,
		// the search type, and the folder options.
		doc.appendTextChild(tabObjects, "SearchDef", searchDef);
		Element chcklist = doc.createElement("ChkLstObjSelection");
		chcklist.setAttribute("IsSelected", "1");
		tabObjects.appendChild(chcklist);
		// Each type flag becomes a child element named after its type, so clearing a field here
		// only unchecks that type and never removes it from the list.
		doc.appendTextChild(chcklist, "CALE", typeCALE);
		doc.appendTextChild(chcklist, "CALL", typeCALL);
		doc.appendTextChild(chcklist, "CITC", typeCITC);
		doc.appendTextChild(chcklist, "CLNT", typeCLNT);
		doc.appendTextChild(chcklist, "CPIT", typeCPIT);
		doc.appendTextChild(chcklist, "CODE", typeCODE);
		doc.appendTextChild(chcklist, "CONN", typeCONN);
		doc.appendTextChild(chcklist, "DOCU", typeDOCU);
		doc.appendTextChild(chcklist, "EVNT", typeEVNT);
		doc.appendTextChild(chcklist, "HOST", typeHOST);
		doc.appendTextChild(chcklist, "JOBF", typeJOBF);
		doc.appendTextChild(chcklist, "FILTER", typeFILTER);
		doc.appendTextChild(chcklist, "FOLD", typeFOLD);
		doc.appendTextChild(chcklist, "JOBG", typeJOBG);
		doc.appendTextChild(chcklist, "HSTA", typeHSTA);
		doc.appendTextChild(chcklist, "HOSTG", typeHOSTG);
		doc.appendTextChild(chcklist, "JOBI", typeJOBI);
		doc.appendTextChild(chcklist, "JOBS", typeJOBS);
		doc.appendTextChild(chcklist, "QUEUE", typeQUEUE);
		doc.appendTextChild(chcklist, "JOBP", typeJOBP);
		// LSYNC, RCON, RSYS and XREQ have no field behind them and are always sent as "0", so
		// these types can never be selected through this class.
		doc.appendTextChild(chcklist, "LSYNC", "0");
		doc.appendTextChild(chcklist, "LOGIN", typeLOGIN);
		doc.appendTextChild(chcklist, "PRPT", typePRPT);
		doc.appendTextChild(chcklist, "JOBQ", typeJOBQ);
		doc.appendTextChild(chcklist, "RCON", "0");
		doc.appendTextChild(chcklist, "RSYS", "0");
		doc.appendTextChild(chcklist, "JSCH", typeJSCH);
		doc.appendTextChild(chcklist, "SCRI", typeSCRI);
		doc.appendTextChild(chcklist, "SERV", typeSERV);

		doc.appendTextChild(chcklist, "XSL", typeXSL);
		doc.appendTextChild(chcklist, "SYNC", typeSYNC);
		doc.appendTextChild(chcklist, "TZ", typeTZ);
		doc.appendTextChild(chcklist, "USER", typeUSER);
		doc.appendTextChild(chcklist, "USRG", typeUSRG);
		doc.appendTextChild(chcklist, "VARA", typeVARA);
		doc.appendTextChild(chcklist, "DASH", typeDASH);
		doc.appendTextChild(chcklist, "STORE", typeSTORE);
		doc.appendTextChild(chcklist, "PERIOD", typePERIOD);
		doc.appendTextChild(chcklist, "SLO", typeSLO);
		doc.appendTextChild(chcklist, "XREQ", "0");
		// OBJECTS_APP is sent when searching for where objects are used, and plain OBJECTS for an
		// ordinary search.
		doc.appendTextChild(tabObjects, "SearchType", (searchUseOfObjects) ? "OBJECTS_APP" : "OBJECTS");
		Element path = doc.appendTextChild(tabObjects, "UC4Path", location);
		path.setAttribute("id", "");
		doc.appendTextChild(tabObjects, "IncludeSubFolder", includeSubFolder);
		doc.appendTextChild(tabObjects, "IncludeLinks", includeLinks);
		// Version-control entries are never included; no setter changes this.
		doc.appendTextChild(tabObjects, "IncludeVersionControl", false);
		// The AND keeps script inclusion off whenever use-of-objects search is off, even though
		// setSearchUseOfObjects also clears includeScript.
		doc.appendTextChild(tabObjects, "IncludeScript", searchUseOfObjects && includeScript);
		// TAB_OBJECTS **END**

		// TAB_DATE
		Element tabDate = doc.createElement("TAB_DATE");
		search.appendChild(tabDate);
		// Because dateSelection holds exactly one of the four codes, exactly one of these
		// radio-style flags is true. For example, after setDateSelectionModified, only ModDate is
		// true.
		doc.appendTextChild(tabDate, "rbtnNoDateSelection", dateSelection == DATE_SELECTION_NONE);
		doc.appendTextChild(tabDate, "CrDate", dateSelection == DATE_SELECTION_CREATED);
		doc.appendTextChild(tabDate, "ModDate", dateSelection == DATE_SELECTION_MODIFIED);
		doc.appendTextChild(tabDate, "LastDate", dateSelection == DATE_SELECTION_USED);
		// The from/to date and time are written even when no date filter is chosen, split by the
		// DateTime getters into separate date and time parts.
		doc.appendTextChild(tabDate, "FromDate", fromDate.getDate());
		doc.appendTextChild(tabDate, "FromTime", fromDate.getTime());
		doc.appendTextChild(tabDate, "ToDate", toDate.getDate());
		doc.appendTextChild(tabDate, "ToTime", toDate.getTime());

		Element furtherOptions = doc.createElement("TAB_FURTHEROPTIONS");
		search.appendChild(furtherOptions);

		// TAB_FURTHEROPTIONS carries the shared pattern along with flags that say where to look:
		// script, documentation, title, archive keys, RA values or variable keys and values.
		doc.appendTextChild(furtherOptions, "ContainingText", containingText);
		doc.appendTextChild(furtherOptions, "SearchDefCaleKey", searchDefCaleKey);
		doc.appendTextChild(furtherOptions, "SCRIPT", searchTextinScript);
		doc.appendTextChild(furtherOptions, "DOCU", searchTextinDocu);
		doc.appendTextChild(furtherOptions, "OBJECT_TITLE", searchTextinTitle);
		doc.appendTextChild(furtherOptions, "ARCHIVE_KEY", searchTextinArchiveKey);
		doc.appendTextChild(furtherOptions, "RA_VALUE", searchInRAValue);
		doc.appendTextChild(furtherOptions, "VAR_DEF", varaKey);
		doc.appendTextChild(furtherOptions, "VAR_VALUE_TEXT", varaValues);
		doc.appendTextChild(furtherOptions, "VAR_VALUE_TEXT_ALL", varaAllValues);
		// The enum's short code is sent here, for example "TS" for TIMESTAMP.
		doc.appendTextChild(furtherOptions, "VAR_TYPE", dataType.getStringValue());
		// The valid-from calendar check is always off and its date is sent empty.
		doc.appendTextChild(furtherOptions, "chkValidFrom", false);
		doc.appendTextChild(furtherOptions, "ValidCaleDate", "");
	}

	/**
	 * Reads only the first LIST_SEARCH element in the reply. If there is none, it returns and
	 * leaves the previous result list in place. Otherwise each child node is cast to Element and
	 * wrapped in one SearchResultItem, in document order, so a list of three rows gives size() ==
	 * 3.
	 */
	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		Element listS = (Element) doc.getElementsByTagName("LIST_SEARCH").item(0);
		if (listS == null)
		{
			return;
		}
		NodeList rows = listS.getChildNodes();
		int len = rows.getLength();
		result = new ArrayList<SearchResultItem>(len);
		for (int i = 0; i < len; i++)
		{
			result.add(new SearchResultItem(session, (Element) rows.item(i)));
		}
	}

	/**
	 * Overrides the base hook with true for this request.
	 */
	@Override
	protected boolean ignoreMessageBox()
	{
		return true;
	}

	/**
	 * Clears every type flag first and then sets the ten runnable types, so any type selected
	 * earlier is dropped.
	 */
	public void setTypeExecuteable()
	{
		unselectAllObjectTypes();
		typeSCRI = true;
		typeJSCH = true;
		typeJOBQ = true;
		typeEVNT = true;
		typeJOBP = true;
		typeJOBS = true;
		typeJOBG = true;
		typeJOBF = true;
		typeCPIT = true;
		typeCALL = true;
	}


	/**
	 * Iterates the list built by the most recent handleContent call; before any reply it iterates
	 * nothing.
	 */
	public Iterator<SearchResultItem> resultIterator()
	{
		return result.iterator();
	}



	public boolean isSearchUseOfObjects()
	{
		return searchUseOfObjects;
	}

	/**
	 * Switching on clears all text and variable filters through disableTextSearch; switching off
	 * also resets includeScript. Either way the two modes cannot both be set at once.
	 */
	public void setSearchUseOfObjects(boolean searchUseOfObjects)
	{
		this.searchUseOfObjects = searchUseOfObjects;
		if (searchUseOfObjects)
		{
			disableTextSearch();
		}
		else
		{
			includeScript = false;
		}
	}

	public boolean isIncludeLinks()
	{
		return includeLinks;
	}

	public void setIncludeLinks(boolean includeLinks)
	{
		this.includeLinks = includeLinks;
	}

	/**
	 * Throws IllegalStateException unless use-of-objects search is on, so
	 * setSearchUseOfObjects(true) must be called first.
	 */
	public void setIncludeUseInScripts(boolean scripts)
	{
		if (!searchUseOfObjects)
		{
			throw new IllegalStateException("Search for use must be active");
		}
		includeScript = scripts;
	}




	public String getSearchLocation()
	{
		return location;
	}

	/**
	 * Rejects paths over 291 characters before changing anything; a null path fails on length()
	 * with a NullPointerException.
	 */
	public void setSearchLocation(String path, boolean includeSubfolder)
	{
		if (path.length() > 291)
		{
			throw new IllegalArgumentException("Path too long (291):" + path.length());
		}
		this.location = path;
		this.includeSubFolder = includeSubfolder;
	}

	public boolean isIncludeSubfolder()
	{
		return includeSubFolder;
	}

	public String getName()
	{
		return searchDef;
	}

	/**
	 * Prefixes the name with TITLE_PREFIX; setName then applies the 200-character limit to the
	 * name with the prefix and all wildcards removed.
	 */
	public void setNameAndTitle(String name)
	{
		setName(SearchObject.TITLE_PREFIX + name);
	}

	/**
	 * With the prefix present, the length check ignores it and every "*". For example,
	 * "ObjectTitle:*abc*" is checked as "abc" (length 3), passes, and is stored whole as
	 * "OBJECTTITLE:*ABC*". Without the prefix, the full string, wildcards included, must fit in
	 * 200 characters.
	 */
	public void setName(String name)
	{
		String nameValidation = name;
		if (name.startsWith(SearchObject.TITLE_PREFIX))
		{
			nameValidation = nameValidation.replace(SearchObject.TITLE_PREFIX, "");
			nameValidation = nameValidation.replaceAll(Pattern.quote(SearchObject.WILDCARD), "");
		}
		if (nameValidation.length() > 200)
		{
			throw new IllegalArgumentException("Name too long (200):" + name.length());
		}
		searchDef = name.toUpperCase();
	}

	public boolean isTypeCALE()
	{
		return typeCALE;
	}

	public void setTypeCALE(boolean typeCALE)
	{
		this.typeCALE = typeCALE;
	}

	public boolean isTypeCITC()
	{
		return typeCITC;
	}

	public void setTypeCITC(boolean typeCITC)
	{
		this.typeCITC = typeCITC;
	}

	public boolean isTypeCONN()
	{
		return typeCONN;
	}

	public void setTypeCONN(boolean typeCONN)
	{
		this.typeCONN = typeCONN;
	}

	public boolean isTypeFILTER()
	{
		return typeFILTER;
	}

	public boolean isTypeQUEUE()
	{
		return typeQUEUE;
	}

	public void setTypeQUEUE(boolean typeQUEUE)
	{
		this.typeQUEUE = typeQUEUE;
	}

	public void setTypeFILTER(boolean typeFILTER)
	{
		this.typeFILTER = typeFILTER;
	}

	public boolean isTypeHSTA()
	{
		return typeHSTA;
	}

	public void setTypeHSTA(boolean typeHSTA)
	{
		this.typeHSTA = typeHSTA;
	}

	public boolean isTypeXSL()
	{
		return typeXSL;
	}

	public void setTypeXSL(boolean typeXSL)
	{
		this.typeXSL = typeXSL;
	}

	public boolean isTypeCALL()
	{
		return typeCALL;
	}

	public void setTypeCALL(boolean typeCALL)
	{
		this.typeCALL = typeCALL;
	}

	public boolean isTypeCLNT()
	{
		return typeCLNT;
	}

	public void setTypeCLNT(boolean typeCLNT)
	{
		this.typeCLNT = typeCLNT;
	}

	public boolean isTypeCODE()
	{
		return typeCODE;
	}

	public void setTypeCODE(boolean typeCODE)
	{
		this.typeCODE = typeCODE;
	}

	public boolean isTypeCPIT()
	{
		return typeCPIT;
	}

	public void setTypeCPIT(boolean typeCPIT)
	{
		this.typeCPIT = typeCPIT;
	}

	public boolean isTypeDOCU()
	{
		return typeDOCU;
	}

	public void setTypeDOCU(boolean typeDOCU)
	{
		this.typeDOCU = typeDOCU;
	}

	public boolean isTypeEVNT()
	{
		return typeEVNT;
	}

	public void setTypeEVNT(boolean typeEVNT)
	{
		this.typeEVNT = typeEVNT;
	}

	public boolean isTypeFOLD()
	{
		return typeFOLD;
	}

	public void setTypeFOLD(boolean typeFOLD)
	{
		this.typeFOLD = typeFOLD;
	}

	public boolean isTypeHOST()
	{
		return typeHOST;
	}

	public void setTypeHOST(boolean typeHOST)
	{
		this.typeHOST = typeHOST;
	}

	public boolean isTypeJOBF()
	{
		return typeJOBF;
	}

	public void setTypeJOBF(boolean typeJOBF)
	{
		this.typeJOBF = typeJOBF;
	}

	public boolean isTypeJOBG()
	{
		return typeJOBG;
	}

	public void setTypeJOBG(boolean typeJOBG)
	{
		this.typeJOBG = typeJOBG;
	}

	public boolean isTypeJOBI()
	{
		return typeJOBI;
	}
	
	public boolean isTypeHOSTG()
	{
		return typeHOSTG;
	}

	public void setTypeHOSTG(boolean typeHOSTG)
	{
		this.typeHOSTG = typeHOSTG;
	}

	public void setTypeJOBI(boolean typeJOBI)
	{
		this.typeJOBI = typeJOBI;
	}

	public boolean isTypeJOBP()
	{
		return typeJOBP;
	}

	public void setTypeJOBP(boolean typeJOBP)
	{
		this.typeJOBP = typeJOBP;
	}

	public boolean isTypeJOBS()
	{
		return typeJOBS;
	}

	public void setTypeJOBS(boolean typeJOBS)
	{
		this.typeJOBS = typeJOBS;
	}

	public boolean isTypeJSCH()
	{
		return typeJSCH;
	}

	public void setTypeJSCH(boolean typeJSCH)
	{
		this.typeJSCH = typeJSCH;
	}

	public boolean isTypeLOGIN()
	{
		return typeLOGIN;
	}

	public void setTypeLOGIN(boolean typeLOGIN)
	{
		this.typeLOGIN = typeLOGIN;
	}

	public boolean isTypeSCRI()
	{
		return typeSCRI;
	}

	public void setTypeSCRI(boolean typeSCRI)
	{
		this.typeSCRI = typeSCRI;
	}

	public boolean isTypeSERV()
	{
		return typeSERV;
	}

	public void setTypeSERV(boolean typeSERV)
	{
		this.typeSERV = typeSERV;
	}

	public boolean isTypeSYNC()
	{
		return typeSYNC;
	}

	public void setTypeSYNC(boolean typeSYNC)
	{
		this.typeSYNC = typeSYNC;
	}

	public boolean isTypeTZ()
	{
		return typeTZ;
	}

	public void setTypeTZ(boolean typeTZ)
	{
		this.typeTZ = typeTZ;
	}

	public boolean isTypeUSER()
	{
		return typeUSER;
	}

	public void setTypeUSER(boolean typeUSER)
	{
		this.typeUSER = typeUSER;
	}

	public boolean isTypePRPT()
	{
		return typePRPT;
	}

	public void setTypePRPT(boolean typePRPT)
	{
		this.typePRPT = typePRPT;
	}

	public boolean isTypeUSRG()
	{
		return typeUSRG;
	}

	public void setTypeUSRG(boolean typeUSRG)
	{
		this.typeUSRG = typeUSRG;
	}

	public boolean isTypeVARA()
	{
		return typeVARA;
	}

	public void setTypeVARA(boolean typeVARA)
	{
		this.typeVARA = typeVARA;
	}

	public boolean isTypeJOBQ()
	{
		return typeJOBQ;
	}

	public void setTypeJOBQ(boolean typeJOBQ)
	{
		this.typeJOBQ = typeJOBQ;
	}

	public boolean isTypeDASH()
	{
		return typeDASH;
	}

	public void setTypeSTORE(boolean typeSTORE)
	{
		this.typeSTORE = typeSTORE;
	}

	public void setTypePERIOD(boolean typePERIOD)
	{
		this.typePERIOD = typePERIOD;
	}

	public boolean isTypeSLO()
	{
		return typeSLO;
	}

	public void setTypeSLO(boolean typeSLO)
	{
		this.typeSLO = typeSLO;
	}


	public boolean isTypeSTORE()
	{
		return typeSTORE;
	}

	public boolean isTypePERIOD()
	{
		return typePERIOD;
	}

	public void setTypeDASH(boolean typeDASH)
	{
		this.typeDASH = typeDASH;
	}

	/**
	 * Sets all 36 type flags to true through selectUnselect.
	 */
	public void selectAllObjectTypes()
	{
		selectUnselect(true);
	}

	public void unselectAllObjectTypes()
	{
		selectUnselect(false);
	}

	/**
	 * Assigns the same value to each of the 36 type fields; a newly added type field must also be
	 * added here for select-all and setTypeExecuteable to cover it.
	 */
	private void selectUnselect(boolean select)
	{
		typeHOSTG = select;
		typeHOST = select;
		typeEVNT = select;
		typeDOCU = select;
		typeCPIT = select;
		typeCODE = select;
		typeCLNT = select;
		typeCALL = select;
		typeCALE = select;
		typeQUEUE = select;
		typeJOBP = select;
		typeJOBS = select;
		typeJOBI = select;
		typeJOBG = select;
		typeFOLD = select;
		typeJOBF = select;
		typeSLO = select;
		typePERIOD = select;
		typeSTORE = select;
		typeDASH = select;
		typeJOBQ = select;
		typeSYNC = select;
		typeSERV = select;
		typeSCRI = select;
		typeJSCH = select;
		typeLOGIN = select;
		typePRPT = select;
		typeXSL = select;
		typeHSTA = select;
		typeFILTER = select;
		typeCONN = select;
		typeCITC = select;
		typeVARA = select;
		typeUSRG = select;
		typeUSER = select;
		typeTZ = select;
	}

	public void setNoDateSelection()
	{
		dateSelection = DATE_SELECTION_NONE;
	}

	public boolean isNoDateSelection()
	{
		return dateSelection == DATE_SELECTION_NONE;
	}

	/**
	 * Stores the two bounds as given, without copying or checking them, and makes creation date
	 * the filtered date.
	 */
	public void setDateSelectionCreated(DateTime from, DateTime to)
	{
		fromDate = from;
		toDate = to;
		dateSelection = DATE_SELECTION_CREATED;
	}

	public boolean isDateSelectionCreated()
	{
		return dateSelection == DATE_SELECTION_CREATED;
	}

	public void setDateSelectionModified(DateTime from, DateTime to)
	{
		fromDate = from;
		toDate = to;
		dateSelection = DATE_SELECTION_MODIFIED;
	}

	public boolean isDateSelectionModified()
	{
		return dateSelection == DATE_SELECTION_MODIFIED;
	}

	public void setDateSelectionUsed(DateTime from, DateTime to)
	{
		fromDate = from;
		toDate = to;
		dateSelection = DATE_SELECTION_USED;
	}

	public boolean isDateSelectionUsed()
	{
		return dateSelection == DATE_SELECTION_USED;
	}

	public DateTime getFromDate()
	{
		return fromDate;
	}

	public DateTime getToDate()
	{
		return toDate;
	}

	/**
	 * Limited to 255 characters and stored upper-cased; it is sent as SearchDefCaleKey whatever
	 * types are selected.
	 */
	public void searchCalendarKeyword(String keywordPattern)
	{
		if (keywordPattern.length() > 255)
		{
			throw new IllegalArgumentException("Keywordpattern too long (255):" + keywordPattern.length());
		}
		this.searchDefCaleKey = keywordPattern.toUpperCase();
	}

	/**
	 * Checks length first, then throws IllegalStateException if use-of-objects search is on; on
	 * either failure nothing changes. On success it sets the four location flags and switches
	 * RA-value search off.
	 */
	public void setTextSearch(String pattern, boolean process, boolean documentation, boolean objectTitle, boolean archiveKeys)
	{
		if (pattern.length() > 255)
		{
			throw new IllegalArgumentException("Pattern too long (255):" + pattern.length());
		}
		if (searchUseOfObjects)
		{
			throw new IllegalStateException("Text search is not allowed when searching for use of objects");
		}
		this.containingText = pattern;
		searchTextinScript = process;
		searchTextinDocu = documentation;
		searchTextinTitle = objectTitle;
		searchTextinArchiveKey = archiveKeys;
		searchInRAValue = false;
	}

	/**
	 * Same checks as setTextSearch, but it turns RA-value search on and the four other text
	 * locations off, so the two modes replace each other.
	 */
	public void searchInRAValues(String pattern)
	{
		if (pattern.length() > 255)
		{
			throw new IllegalArgumentException("Pattern too long (255):" + pattern.length());
		}
		if (searchUseOfObjects)
		{
			throw new IllegalStateException("Text search is not allowed when searching for use of objects");
		}
		this.containingText = pattern;
		searchInRAValue = true;
		searchTextinScript = false;
		searchTextinDocu = false;
		searchTextinTitle = false;
		searchTextinArchiveKey = false;
	}

	/**
	 * Unlike the text setters, this performs no length or mode check. It overwrites the shared
	 * pattern and stores the data type as given.
	 */
	public void setSearchInVariable(String pattern, boolean key, boolean value, boolean allValueColumns, VariableDataType dataType)
	{
		containingText = pattern;
		this.dataType = dataType;
		varaKey = key;
		varaValues = value;
		varaAllValues = allValueColumns;
	}

	/**
	 * Each constant carries the short code that createRequest sends as VAR_TYPE.
	 */
	public enum VariableDataType
	{
		CHARACTER("C"),
		TIMESTAMP("TS"),
		NUMBER("N"),
		DATE("D"),
		TIME("TI");

		private String value;

		private VariableDataType(String v)
		{
			value = v;
		}

		String getStringValue()
		{
			return value;
		}
	}

	/**
	 * Puts the pattern back to the wildcard and resets the text-location and variable flags and
	 * the data type to their defaults; the RA-value flag is not touched here.
	 */
	public void disableTextSearch()
	{
		containingText = WILDCARD;
		searchTextinScript = false;
		searchTextinDocu = false;
		searchTextinTitle = false;
		searchTextinArchiveKey = false;
		dataType = VariableDataType.CHARACTER;
		varaKey = false;
		varaValues = false;
		varaAllValues = false;
	}

	/**
	 * Overrides the base hook with true, so this request reports itself as allowed in client zero.
	 */
	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

	/**
	 * Count of rows from the most recent reply; zero before any reply has been handled.
	 */
	public int size()
	{
		return result.size();
	}


}
