package com.uc4.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Used to include and exclude specific object types from a query.
 */
public abstract class ObjectTypeFilter
{
	/**
	 * Type names as they are stored in the set and checked by the "isType" methods; every check is
	 * an exact, case-sensitive string match.
	 */
	private final static String JOBD = "JOBD";
	private final static String SCRI = "SCRI";
	private final static String API = "API";
	private final static String CALL = "CALL";
	private final static String CPIT = "CPIT";
	private final static String EVNT = "EVNT";
	private final static String JOBF = "JOBF";
	private final static String JOBG = "JOBG";
	private final static String JOBS = "JOBS";
	private final static String C_HOSTG = "C_HOSTG";
	private final static String C_PERIOD = "C_PERIOD";
	private final static String JOBP = "JOBP";
	private final static String JSCH = "JSCH";
	private final static String JOBQ = "JOBQ";
	private final static String REPORT = "REPORT";
	private final static String POST_EVNT = "!EVNT";
	private final static String USER = "USER";
	private final static String CAU = "CAU";
	private final static String DEPLOY = "DEPLOY";
	private final static String CLNTDEL = "CLNTDEL";
	private final static String CBCK = "CBCK";

	/**
	 * Membership in this set is the whole state of the filter: a type is included exactly when its
	 * name is present. A set holds each name once, so including a type twice has the same effect
	 * as including it once.
	 */
	private Set<String> otypes = new HashSet<>();

	/**
	 * Constructor. Calls {@link #selectAllObjects()}.
	 */
	public ObjectTypeFilter()
	{
		// A new filter therefore starts with exactly the types that selectObjects sets.
		selectAllObjects();
	}

	/**
	 * Selects all task related object types.
	 */
	public void selectTaskRelatedObjectTypes()
	{
		// Clearing first makes the result exactly the task set below, whatever was selected
		// before, instead of adding to it.
		otypes.clear();
		// This list contains !EVNT and CBCK, which selectObjects does not set, and leaves out
		// USER, CAU, DEPLOY and CLNTDEL.
		otypes.addAll(Arrays.asList(API, C_HOSTG, CPIT, EVNT, JOBF, JOBG, JOBD, JOBS, CALL, C_PERIOD, JOBQ, REPORT, JSCH, SCRI, JOBP, POST_EVNT, CBCK));
	}

	/**
	 * Returns the set of all included object types.
	 * 
	 * @return the object types
	 */
	public Set<String> getOtypes()
	{
		// The field itself is returned, so adding to or removing from this set changes the filter
		// directly. Later setter calls are also visible to anyone holding the set.
		return otypes;
	}

	/**
	 * True, if the type <code>CALL</code> is included.
	 * 
	 * @return True, if the type <code>CALL</code> is included
	 */
	public boolean isTypeCALL()
	{
		return otypes.contains(CALL);
	}

	/**
	 * True, if the type <code>CPIT</code> is included.
	 * 
	 * @return True, if the type <code>CPIT</code> is included
	 */
	public boolean isTypeCPIT()
	{
		return otypes.contains(CPIT);
	}

	/**
	 * True, if the type <code>EVNT</code> is included.
	 * 
	 * @return True, if the type <code>EVNT</code> is included
	 */
	public boolean isTypeEVNT()
	{
		return otypes.contains(EVNT);
	}

	/**
	 * True, if the type <code>!EVNT</code> is included.
	 * 
	 * @return True, if the type <code>!EVNT</code> is included
	 */
	public boolean isTypePostEVNT()
	{
		return otypes.contains(POST_EVNT);
	}

	/**
	 * True, if the type <code>JOBF</code> is included.
	 * 
	 * @return True, if the type <code>JOBF</code> is included
	 */
	public boolean isTypeJOBF()
	{
		return otypes.contains(JOBF);
	}

	/**
	 * True, if the type <code>JOBG</code> is included.
	 * 
	 * @deprecated use {@link #isTypeJOBG()} instead
	 * @return True, if the type <code>JOBG</code> is included
	 */
	@Deprecated
	public boolean isTypeGROUP()
	{
		return isTypeJOBG();
	}

	/**
	 * True, if the type <code>JOBG</code> is included.
	 * 
	 * @return True, if the type <code>JOBG</code> is included
	 */
	public boolean isTypeJOBG()
	{
		return otypes.contains(JOBG);
	}

	/**
	 * True, if the type <code>JOBS</code> is included.
	 * 
	 * @return True, if the type <code>JOBS</code> is included
	 */
	public boolean isTypeJOBS()
	{
		return otypes.contains(JOBS);
	}

	/**
	 * True, if the type <code>CAU</code> is included.
	 * 
	 * @return True, if the type <code>CAU</code> is included
	 */
	public boolean isTypeCAU()
	{
		return otypes.contains(CAU);
	}

	/**
	 * True, if the type <code>DEPLOY</code> is included.
	 * 
	 * @return True, if the type <code>DEPLOY</code> is included
	 */
	public boolean isTypeDEPLOY()
	{
		return otypes.contains(DEPLOY);
	}

	/**
	 * True, if the type <code>C_HOSTG</code> is included.
	 * 
	 * @deprecated use {@link #isTypeC_HOSTG()} instead
	 * @return True, if the type <code>C_HOSTG</code> is included
	 */
	@Deprecated
	public boolean isTypeHOSTG()
	{
		// Reads the set directly instead of delegating, but checks the same name as isTypeC_HOSTG,
		// so both always agree.
		return otypes.contains(C_HOSTG);
	}

	/**
	 * True, if the type <code>C_HOSTG</code> is included.
	 * 
	 * @return True, if the type <code>C_HOSTG</code> is included
	 */
	public boolean isTypeC_HOSTG()
	{
		return otypes.contains(C_HOSTG);
	}

	/**
	 * True, if the type <code>C_PERIOD</code> is included.
	 * 
	 * @deprecated use {@link #isTypeC_PERIOD()} instead
	 * @return True, if the type <code>C_PERIOD</code> is included
	 */
	@Deprecated
	public boolean isTypePERIOD()
	{
		return isTypeC_PERIOD();
	}

	/**
	 * True, if the type <code>C_PERIOD</code> is included.
	 * 
	 * @return True, if the type <code>C_PERIOD</code> is included
	 */
	public boolean isTypeC_PERIOD()
	{
		return otypes.contains(C_PERIOD);
	}

	/**
	 * True, if the type <code>JOBP</code> is included.
	 * 
	 * @return True, if the type <code>JOBP</code> is included
	 */
	public boolean isTypeJOBP()
	{
		return otypes.contains(JOBP);
	}

	/**
	 * True, if the type <code>REPORT</code> is included.
	 * 
	 * @return True, if the type <code>REPORT</code> is included
	 */
	public boolean isTypeREPORT()
	{
		return otypes.contains(REPORT);
	}

	/**
	 * True, if the type <code>JSCH</code> is included.
	 * 
	 * @return True, if the type <code>JSCH</code> is included
	 */
	public boolean isTypeJSCH()
	{
		return otypes.contains(JSCH);
	}

	/**
	 * True, if the type <code>JOBQ</code> is included.
	 * 
	 * @return True, if the type <code>JOBQ</code> is included
	 */
	public boolean isTypeJOBQ()
	{
		return otypes.contains(JOBQ);
	}

	/**
	 * True, if the type <code>API</code> is included.
	 * 
	 * @return True, if the type <code>API</code> is included
	 */
	public boolean isTypeAPI()
	{
		return otypes.contains(API);
	}

	/**
	 * True, if the type <code>SCRI</code> is included.
	 * 
	 * @return True, if the type <code>SCRI</code> is included
	 */
	public boolean isTypeSCRI()
	{
		return otypes.contains(SCRI);
	}

	/**
	 * True, if the type <code>JOBD</code> is included.
	 * 
	 * @return True, if the type <code>JOBD</code> is included
	 */
	public boolean isTypeJOBD()
	{
		return otypes.contains(JOBD);
	}
	
	/**
	 * True, if the type <code>USER</code> is included.
	 * 
	 * @return True, if the type <code>USER</code> is included
	 */
	public boolean isTypeUSER()
	{
		return otypes.contains(USER);
	}

	/**
	 * True, if the type <code>CLNTDEL</code> is included.
	 * 
	 * @return True, if the type <code>CLNTDEL</code> is included
	 */
	public boolean isTypeCLNTDEL()
	{
		return otypes.contains(CLNTDEL);
	}
	
	/**
	 * True, if the type <code>CBCK</code> is included.
	 * 
	 * @return True, if the type <code>CBCK</code> is included
	 */
	public boolean isTypeCBCK()
	{
		return otypes.contains(CBCK);
	}

	/**
	 * Includes the object type <code>C_HOSTG</code>.
	 * 
	 * @deprecated use {@link #setTypeC_HOSTG(boolean)} instead
	 * @param typeHOSTG true to include, false to exclude
	 */
	@Deprecated
	public void setTypeHOSTG(boolean typeHOSTG)
	{
		setTypeC_HOSTG(typeHOSTG);
	}

	/**
	 * Includes the object type <code>C_HOSTG</code>.
	 * 
	 * @param typeHOSTG true to include, false to exclude
	 */
	public void setTypeC_HOSTG(boolean typeHOSTG)
	{
		addOrRemoveOType(C_HOSTG, typeHOSTG);
	}

	/**
	 * Includes the object type <code>C_PERIOD</code>.
	 * 
	 * @deprecated use {@link #setTypeC_PERIOD(boolean)} instead
	 * @param typePERIOD true to include, false to exclude
	 */
	@Deprecated
	public void setTypePERIOD(boolean typePERIOD)
	{
		setTypeC_PERIOD(typePERIOD);
	}

	/**
	 * Includes the object type <code>C_PERIOD</code>.
	 * 
	 * @param typePERIOD true to include, false to exclude
	 */
	public void setTypeC_PERIOD(boolean typePERIOD)
	{
		addOrRemoveOType(C_PERIOD, typePERIOD);
	}

	/**
	 * Includes the object type <code>CALL</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeCALL(boolean b)
	{
		addOrRemoveOType(CALL, b);
	}

	/**
	 * Includes the object type <code>CPIT</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeCPIT(boolean b)
	{
		addOrRemoveOType(CPIT, b);
	}

	/**
	 * Includes the object type <code>EVNT</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeEVNT(boolean b)
	{
		addOrRemoveOType(EVNT, b);
	}

	/**
	 * Includes the object type <code>!EVNT</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypePostEvnt(boolean b)
	{
		addOrRemoveOType(POST_EVNT, b);
	}

	/**
	 * Includes the object type <code>JOBF</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeJOBF(boolean b)
	{
		addOrRemoveOType(JOBF, b);
	}

	/**
	 * Includes the object type <code>JOBG</code>.
	 * 
	 * @deprecated use {@link #setTypeJOBG(boolean)} instead
	 * @param b true to include, false to exclude
	 */
	@Deprecated
	public void setTypeGROUP(boolean b)
	{
		setTypeJOBG(b);
	}

	/**
	 * Includes the object type <code>JOBG</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeJOBG(boolean b)
	{
		addOrRemoveOType(JOBG, b);
	}

	/**
	 * Includes the object type <code>JOBS</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeJOBS(boolean b)
	{
		addOrRemoveOType(JOBS, b);
	}

	/**
	 * Includes the object type <code>CAU</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeCAU(boolean b)
	{
		addOrRemoveOType(CAU, b);
	}

	/**
	 * Includes the object type <code>DEPLOY</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeDEPLOY(boolean b)
	{
		addOrRemoveOType(DEPLOY, b);
	}

	/**
	 * Includes the object type <code>JOBP</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeJOBP(boolean b)
	{
		addOrRemoveOType(JOBP, b);
	}

	/**
	 * Includes the object type <code>REPORT</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeREPORT(boolean b)
	{
		addOrRemoveOType(REPORT, b);
	}

	/**
	 * Includes the object type <code>JSCH</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeJSCH(boolean b)
	{
		addOrRemoveOType(JSCH, b);
	}

	/**
	 * Includes the object type <code>SCRI</code>.
	 * 
	 * @param b true to include, false to exclude
	 */
	public void setTypeSCRI(boolean b)
	{
		addOrRemoveOType(SCRI, b);
	}

	/**
	 * Includes the object type <code>JOBD</code>.
	 * 
	 * @param jobd true to include, false to exclude
	 */
	public void setTypeJOBD(boolean jobd)
	{
		addOrRemoveOType(JOBD, jobd);
	}

	/**
	 * Includes the object type <code>API</code>.
	 * 
	 * @param typeAPI true to include, false to exclude
	 */
	public void setTypeAPI(boolean typeAPI)
	{
		addOrRemoveOType(API, typeAPI);
	}

	/**
	 * Includes the object type <code>JOBQ</code>.
	 * 
	 * @param queueManager true to include, false to exclude
	 */
	public void setTypeJOBQ(boolean queueManager)
	{
		addOrRemoveOType(JOBQ, queueManager);
	}

	/**
	 * Includes the object type <code>USER</code>.
	 * 
	 * @param queueManager true to include, false to exclude
	 */
	public void setTypeUSER(boolean queueManager)
	{
		addOrRemoveOType(USER, queueManager);
	}

	/**
	 * Includes the object type <code>CLNTDEL</code>.
	 * 
	 * @param queueManager true to include, false to exclude
	 */
	public void setTypeCLNTDEL(boolean queueManager)
	{
		addOrRemoveOType(CLNTDEL, queueManager);
	}

	/**
	 * Includes the object type <code>CBCK</code>.
	 * 
	 * @param callback true to include, false to exclude
	 */
	public void setTypeCBCK(boolean callback)
	{
		addOrRemoveOType(CBCK, callback);
	}

	/**
	 * Includes all object types.
	 */
	public void selectAllObjects()
	{
		selectObjects(true);
	}

	/**
	 * Excludes all object types.
	 */
	public void unselectAllObjects()
	{
		selectObjects(false);
		setTypePostEvnt(false);
		setTypeCBCK(false);
	}

	/**
	 * Adding a present type or removing an absent one changes nothing, so calls may be repeated.
	 * The last call for a type decides its membership.
	 */
	private void addOrRemoveOType(String oType, boolean flag)
	{
		if (flag)
		{
			otypes.add(oType);
		}
		else
		{
			otypes.remove(oType);
		}
	}

	/**
	 * Only the nineteen types named here are changed. Any other type already in the set, such as
	 * !EVNT or CBCK, keeps its current membership.
	 */
	private void selectObjects(boolean value)
	{
		setTypeAPI(value);
		setTypeC_HOSTG(value);
		setTypeC_PERIOD(value);
		setTypeCALL(value);
		setTypeCPIT(value);
		setTypeEVNT(value);
		setTypeJOBD(value);
		setTypeJOBF(value);
		setTypeJOBG(value);
		setTypeJOBP(value);
		setTypeJOBQ(value);
		setTypeJOBS(value);
		setTypeJSCH(value);
		setTypeREPORT(value);
		setTypeSCRI(value);
		setTypeUSER(value);
		setTypeCAU(value);
		setTypeDEPLOY(value);
		setTypeCLNTDEL(value);
	}

	/**
	 * Alternative to the "set" methods to include or exclude an object type handled via a <code>String</code>. The type must match exactly, case-sensitive.<br>
	 * The following types are available:<br>
	 * JOBD, SCRI, API, CALL, CPIT, C_HOSTG, EVNT, JOBF, JOBG, JOBS, CAU, DEPLOY, C_PERIOD, JOBP, JSCH, JOBQ, REPORT, USER, CLNTDEL, CBCK
	 * 
	 * @param type the name of the object type
	 * @param select true, if the object type must be selected
	 * @throws IllegalArgumentException if the given type is invalid
	 */
	public void setObjectType(String type, boolean select)
	{
		// The type is not checked against the constants; it only has to complete the name of a
		// public setter. "C_HOSTG" finds setTypeC_HOSTG, and the deprecated forms "HOSTG", "GROUP"
		// and "PERIOD" also resolve. "PostEvnt" reaches the !EVNT setter, while "!EVNT" itself
		// finds no method. A null type becomes "setTypenull" and is reported as invalid.
		String lookUpType = type;
		try
		{
			// getClass() is the runtime subclass, so public "setType" setters with one boolean
			// parameter that a subclass declares can also be reached by name.
			Method setter = getClass().getMethod("setType" + lookUpType, boolean.class);
			// The boolean is boxed for invoke and unboxed again to match the primitive parameter.
			setter.invoke(this, select);
		}
		catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ex)
		{
			// A missing method and any exception thrown inside the setter both surface as
			// IllegalArgumentException, with the cause kept.
			throw new IllegalArgumentException("Invalid object type: " + type, ex);
		}
	}
}
