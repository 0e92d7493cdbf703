/*
 * Sends a batch of access checks to the server and records a yes/no answer on each candidate. A
 * candidate names an object, a folder or a run ID together with an access letter. createRequest
 * writes one row per candidate in list order, and handleContent matches the response rows back to
 * the candidates by position. After the response is handled, the results are read from the
 * candidates themselves through iteration.
 */
package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.api.objects.UserRight;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CheckAuthorizations extends XMLRequest implements Iterable<CheckAuthorizations.Candidate>
{
	private List<Candidate> list;

	/**
	 * Use this constructor to execute an Authorization list Check server request.
	 * 
	 * @param candidates One or more candidates having all the informations of the
	 *           objects required for the authorization check
	 */
	public CheckAuthorizations(Candidate... candidates)
	{
		super();
		// A call with no arguments arrives as a zero-length array and is rejected just like null.
		if (candidates == null || candidates.length == 0)
		{
			throw new IllegalArgumentException("Candiate missing");
		}
		// Arrays.asList gives a fixed-size list backed by the caller's array, so replacing array
		// elements afterwards changes what is sent and which candidate receives which result.
		list = Arrays.asList(candidates);
	}

	/**
	 * Candidate
	 */
	public static class Candidate
	{
		private static final String INVALID_ACCESS_MODE = "Invalid access mode (RWXDCSPML):";
		/**
		 * The valid access letters. A letter is accepted when indexOf finds it, so 'R' passes and
		 * 'Z' throws.
		 */
		private static final String ACCESS_CODES = "RWXDCSPML";
		private final UC4ObjectName obj;
		private final IFolder folder;
		private final UserRight.Type objectType;
		private final char access;
		private GetObjectProperties properties = null;
		/**
		 * -1 marks a candidate that is not a run-ID check, and createRequest tests for it to
		 * choose the row layout.
		 */
		private int runId = -1;

		/**
		 * Package-visible so handleContent can set it, and false until a response has been
		 * handled.
		 */
		boolean result;

		/**
		 * Creates a new candidate for an object authorization check
		 *
		 * @param obj the name of the object to check
		 * @param objectType The type of the Object
		 * @param access The access kind to check using one of the following
		 *           characters: R, W, X, D, C, S, P, M, L
		 */
		public Candidate(UC4ObjectName obj, UserRight.Type objectType, char access)
		{
			if (obj.isEmpty())
			{
				throw new IllegalArgumentException("Name of the object " + obj + "/" + objectType + " is empty");
			}
			if (objectType == null)
			{
				throw new IllegalArgumentException("Object type cannot be null");
			}

			if (ACCESS_CODES.indexOf(access) == -1)
			{
				throw new IllegalArgumentException(INVALID_ACCESS_MODE + access);
			}

			folder = null;
			this.obj = obj;
			this.objectType = objectType;
			this.access = access;
		}

		public Candidate(UC4ObjectName obj, char access)
		{
			if (obj.isEmpty())
			{
				throw new IllegalArgumentException("Name of the object is empty");
			}

			if (ACCESS_CODES.indexOf(access) == -1)
			{
				throw new IllegalArgumentException(INVALID_ACCESS_MODE + access);
			}

			folder = null;
			this.obj = obj;
			// Without a type, the request sends an empty ObjectType attribute.
			this.objectType = null;
			this.access = access;
		}

		public Candidate(IFolder folder, UserRight.Type objectType, char access)
		{
			if (folder == null)
			{
				throw new IllegalArgumentException("folder cannot be null");
			}
			if (objectType == null)
			{
				throw new IllegalArgumentException("Object type cannot be null");
			}

			if (ACCESS_CODES.indexOf(access) == -1)
			{
				throw new IllegalArgumentException(INVALID_ACCESS_MODE + access);
			}

			obj = null;
			this.folder = folder;
			this.objectType = objectType;
			this.access = access;
		}

		public Candidate(GetObjectProperties properties, UserRight.Type objectType, char access)
		{
			this(properties.getName(), objectType, access);
			// Keeping the properties lets createRequest also send their ID as idnr.
			this.properties = properties;
		}

		/**
		 * Creates a candidate that checks the access to a run ID
		 */
		public Candidate(int runId, char access)
		{
			this.runId = runId;
			this.access = access;

			folder = null;
			objectType = null;
			obj = null;
		}

		GetObjectProperties getProperties()
		{
			return properties;
		}

		/**
		 * @return the check result, filled in when the response is handled
		 */
		public boolean getResult()
		{
			return result;
		}

		public UC4ObjectName getName()
		{
			return obj;
		}

		public IFolder getFolder()
		{
			return folder;
		}

		public UserRight.Type getObjectType()
		{
			return objectType;
		}

		public char getAccess()
		{
			return access;
		}

		public int getRunId()
		{
			return runId;
		}

		@Override
		public int hashCode()
		{
			// The result flag and the properties are left out of hashCode and equals, so
			// candidates for the same target and access are equal whatever their results.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((obj == null) ? 0 : obj.hashCode());
			result = prime * result + ((folder == null) ? 0 : folder.hashCode());
			result = prime * result + ((objectType == null) ? 0 : objectType.hashCode());
			result = prime * result + access;
			result = prime * result + runId;
			return result;
		}

		@Override
		public boolean equals(Object object)
		{
			if (this == object)
				return true;
			if (object == null)
				return false;
			if (getClass() != object.getClass())
				return false;
			Candidate other = (Candidate) object;
			return Objects.equals(obj, other.obj) && Objects.equals(folder, other.folder)
					&& objectType == other.objectType && access == other.access && runId == other.runId;
		}

		@Override
		public String toString()
		{
			return "Candidate [name=" + obj + ", objectType=" + objectType + ", access=" + access + ", result=" + result + "]";
		}

	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("name", "checkauthorizations");
		request.setAttribute("system", sessionInfo.getSystemName());
		request.setAttribute("client", sessionInfo.getClient());

		Element check = doc.createElement("CHECKAUTHORIZATIONS");
		request.appendChild(check);

		Element cand = doc.createElement("Candidates");
		check.appendChild(cand);
		// rowCount tells the server how many row elements follow, one per candidate, run-ID ones
		// included.
		cand.setAttribute("rowCount", Integer.toString(list.size()));
		for (Candidate c : list)
		{
			Element row = doc.createElement("row");
			cand.appendChild(row);
			// Run-ID rows carry only RunId and AccessCode and skip the name, type and idnr
			// attributes.
			if (c.getRunId() != -1)
			{
				row.setAttribute("RunId", String.valueOf(c.runId));
				row.setAttribute("AccessCode", Character.toString(c.getAccess()));
				continue;
			}

			if (c.getFolder() == null)
			{
				row.setAttribute("ObjectName", c.getName().getName());
			}
			else
			{
				// Folder paths are sent with backslashes, so a folder whose toString is "/A/B" is
				// sent as "\A\B".
				row.setAttribute("ObjectName", c.getFolder().toString().replace('/', '\\'));
			}
			row.setAttribute("ObjectType", c.getObjectType()!=null?c.getObjectType().name():"" );
			row.setAttribute("AccessCode", Character.toString(c.getAccess()));
			if (c.getProperties() != null)
			{
				row.setAttribute("idnr", c.getProperties().getID());
			}
		}
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		NodeList rows = doc.getElementsByTagName("row");
		int rowsLen=rows.getLength();
		for (int i = 0; i < rowsLen; i++)
		{
			Element row = (Element) rows.item(i);
			// Rows are paired with candidates by index, so the response must list them in request
			// order, and a row beyond the candidate count would make list.get throw.
			Candidate c = list.get(i);

			// Only "1" counts as granted, and any other or missing value gives false.
			c.result = row.getAttribute("CheckResult").equals("1");
		}
	}

	@Override
	protected String getSrc()
	{
		return "adm";
	}

	@Override
	public Iterator<Candidate> iterator()
	{
		return new NoRemoveIterator<Candidate>(list.iterator());
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

	public int size()
	{
		if (list == null)
			return 0;
		return list.size();
	}
}
