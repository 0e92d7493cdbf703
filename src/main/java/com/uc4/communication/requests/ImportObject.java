package com.uc4.communication.requests;

import com.uc4.api.PlatformSwHwType;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.communication.InternalException;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.SecureXmlParser;
import com.uc4.util.XMLDocument;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This request imports a folder/object.
 */
public class ImportObject extends XMLRequest {

	/**
	 * Maximum size of import file.
	 */
	private static final long MAX_SIZE = 30000 * 1024L;

	boolean keepFolderLinks;

	private String log;

	IFolder folder;

	boolean overwriteObject;

	private Document exportDocument;

	private List<UploadBinary> resourceList = new ArrayList<>();

	private ImportSource importSource;

	private interface UploadBinaryFactory {
		UploadBinary create(UC4ObjectName storeObjectName, String entryName, PlatformSwHwType osPlatformHW, String resname);
	}

	/**
	 * Source of the import data, either a file or a buffer.
	 */
	private static class ImportSource {

		private File fileSource;

		private ByteBuffer byteSource;

		public ImportSource(File fileSource) {
			super();
			this.fileSource = fileSource;
		}

		public ImportSource(ByteBuffer importSource) {
			byteSource = importSource;
		}

		public InputStream getInputStream() throws FileNotFoundException {
			if (byteSource != null) {
				// The buffer must be array-backed. The whole backing array is read, regardless of
				// position and limit.
				return new ByteArrayInputStream(byteSource.array());
			}

			if (fileSource != null) {
				return new FileInputStream(fileSource);
			}
			// This is reached only if neither source was set, which neither public constructor
			// allows.
			throw new NullPointerException();
		}

		public long length() {
			if (byteSource != null) {
				// The capacity, not the remaining bytes, is checked against MAX_SIZE.
				return byteSource.capacity();
			}

			if (fileSource != null) {
				return fileSource.length();
			}

			throw new NullPointerException();
		}

		private final Map<String, ByteBuffer> importedBuffers = new HashMap<>();

		public List<UploadBinary> createUploadRequests(Element documentElement) {

			if (fileSource != null) {
				String filePath = fileSource.getAbsolutePath();
				// The directory keeps its trailing separator because resource names are appended
				// directly. For example, /data/exp/a.xml gives /data/exp/.
				filePath = filePath.substring(0, filePath.lastIndexOf(File.separator) + 1);
				return createUploadBinaries(documentElement, filePath);
			}

			if (byteSource != null) {
				return createUploadBinaries(documentElement, new UploadBinaryFactory() { // NOSONAR

							@Override
							public UploadBinary create(UC4ObjectName storeObjectName, String entryName, PlatformSwHwType osPlatformHW, String resname) {
								// The buffer is looked up when handleContent builds the upload
								// list. Binaries must therefore be added before then, and an
								// unknown resname yields a null buffer.
								return new UploadBinary(storeObjectName, entryName, osPlatformHW, false, importedBuffers.get(resname));
							}
						});
			}

			throw new NullPointerException();
		}

	}

	/**
	 * Creates a new import request.
	 *
	 * @param exportFile
	 *            file to import
	 * @param folder
	 *            the new parent object
	 * @param overwriteObject
	 *            should we overwrite the new object?
	 * @param keepFolderLinks
	 *            should the folder-links be kept?
	 * @throws SAXException
	 *             if the xml could not be parsed
	 * @throws IOException
	 *             if there is an IO problem
	 */
	public ImportObject(File exportFile, IFolder folder, boolean overwriteObject, boolean keepFolderLinks) throws SAXException, IOException {
		this(new ImportSource(exportFile), folder, overwriteObject, keepFolderLinks);

	}

	/**
	 * Creates a new import request.
	 *
	 * @param byteBuffer
	 *            buffer to read
	 * @param folder
	 *            the new parent object
	 * @param overwriteObject
	 *            should we overwrite the new object?
	 * @param keepFolderLinks
	 *            should the folder-links be kept?
	 * @throws SAXException
	 *             if the xml could not be parsed
	 * @throws IOException
	 *             if there is an IO problem
	 */
	public ImportObject(ByteBuffer byteBuffer, IFolder folder, boolean overwriteObject, boolean keepFolderLinks) throws SAXException, IOException {
		this(new ImportSource(byteBuffer), folder, overwriteObject, keepFolderLinks);
	}

	private ImportObject(ImportSource importSource, IFolder folder, boolean overwriteObject, boolean keepFolderLinks) throws SAXException, IOException {
		this.importSource = importSource;
		this.folder = folder;
		this.keepFolderLinks = keepFolderLinks;
		this.overwriteObject = overwriteObject;

		// The size check runs before anything is read or parsed. MAX_SIZE is 30000 * 1024 =
		// 30,720,000 bytes, and the message gives both figures in KB, e.g. "(30000KB)" followed by
		// the actual size.
		if (importSource.length() > MAX_SIZE) {
			throw new IllegalArgumentException("File too big: (" + MAX_SIZE / 1024 + "KB)" + importSource.length() / 1024);
		}

		try (InputStream in = importSource.getInputStream()) {
			DocumentBuilder builder = SecureXmlParser.newBuilder();
			exportDocument = builder.parse(in);
		}
	}

	/**
	 * Creates an instance from an already parsed export document.
	 *
	 * @param doc the export document
	 */
	protected ImportObject(Document doc) {
		this.exportDocument = doc;
	}

	/**
	 * Recursively removes whitespace-only text nodes.
	 * 
	 * @param node the node whose empty text children are removed
	 */
	private static void removeEmptyTextNodes(Node node) {
		NodeList childNodes = node.getChildNodes();
		// This walks backwards because removeChild shifts the live NodeList. Going forwards would
		// skip the sibling after each removed node.
		for (int n = childNodes.getLength() - 1; n >= 0; n--) {
			Node child = childNodes.item(n);
			short nodeType = child.getNodeType();

			if (nodeType == Node.ELEMENT_NODE) {
				removeEmptyTextNodes(child);
			}
			else if (nodeType == Node.TEXT_NODE) {
				// Only whitespace-only text is dropped. Text with content is kept exactly as it
				// is, untrimmed.
				String trimmedNodeVal = child.getNodeValue().trim();
				if (trimmedNodeVal.isEmpty()) {
					node.removeChild(child);
				}
			}
		}
	}

	/**
	 * Implements abstract {@link XMLRequest#createRequest(XMLDocument, Element, ConnectionAttributes)}.
	 */
	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		request.setAttribute("contentid", folder.getId());
		request.setAttribute("name", "importobject");
		// The flags are sent as "1" or "0". keepFolderLinks maps to the overwriteLinks attribute.
		request.setAttribute("overwriteLinks", keepFolderLinks ? "1" : "0");
		request.setAttribute("overwriteObject", overwriteObject ? "1" : "0");

		Element appendImported = request;
		Node impNode = exportDocument.getDocumentElement();

		// An uc-env root is unwrapped and its first child placed into an uc-export node
		if (impNode.getNodeName().equals("uc-env")) {
			Element exp = doc.createElement("uc-export");
			request.appendChild(exp);
			exp.setAttribute("clientvers", "21.0.2+build.31");
			appendImported = exp;
			// Only the first element child of uc-env is imported, and any later siblings are left
			// out of the request. Whitespace before it (a pretty-printed file) is passed over.
			impNode = impNode.getFirstChild();
			while (impNode != null && impNode.getNodeType() != Node.ELEMENT_NODE) {
				impNode = impNode.getNextSibling();
			}
		}

		// A deep importNode copy is needed because impNode belongs to exportDocument. Appending it
		// straight into doc would raise a DOM WRONG_DOCUMENT_ERR.
		Node imported = doc.importNode(impNode, true);
		removeEmptyTextNodes(imported);
		appendImported.appendChild(imported);
	}

	/**
	 *
	 * @return the export document.
	 */
	public Document exportDocument() {
		return exportDocument;
	}

	/**
	 * Implements abstract {@link XMLRequest#handleContent(XMLDocument, ConnectionAttributes)}.
	 */
	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		StringBuffer ret = new StringBuffer();
		NodeList rows = doc.getElementsByTagName("row");
		int rowsLen = rows.getLength();
		for (int i = 0; i < rowsLen; i++) {
			Element row = (Element) rows.item(i);
			// Rows are joined with '\n' and no trailing newline. No rows gives an empty string,
			// and log stays null until a response is handled.
			if (i != 0) {
				ret.append('\n');
			}
			ret.append(row.getAttribute("v0"));
		}
		log = ret.toString();

		// importSource is null only for the Document constructor, and in that case resourceList
		// stays empty.
		if (importSource != null) {
			resourceList = importSource.createUploadRequests(exportDocument.getDocumentElement());
		}
	}

	static List<UploadBinary> createUploadBinaries(Element exportElement, final String filePath) {
		return createUploadBinaries(exportElement, new UploadBinaryFactory() {

					@Override
					public UploadBinary create(UC4ObjectName storeObjectName, String entryName, PlatformSwHwType osPlatformHW, String resname) {
						return new UploadBinary(storeObjectName, entryName, osPlatformHW, false, resolveResourceFile(filePath, resname));
					}
				});
	}

	/**
	 * Resolves a resource name against the import directory and makes sure it stays inside it.
	 *
	 * @param filePath the import directory
	 * @param resname the resource name from the export document
	 * @return the resource file
	 */
	private static File resolveResourceFile(String filePath, String resname) {
		File resourceFile = new File(filePath + resname);
		// Both paths are made absolute and normalized before comparing. Path.startsWith compares
		// whole name elements, so "../x" resolving beside the import directory is rejected.
		java.nio.file.Path base = new File(filePath).toPath().toAbsolutePath().normalize();
		java.nio.file.Path resolved = resourceFile.toPath().toAbsolutePath().normalize();
		if (!resolved.startsWith(base)) {
			throw new IllegalArgumentException("Resource is outside of the import directory: " + resname);
		}
		return resourceFile;
	}

	/**
	 * Prepares the resource list for upload
	 *
	 * @param exportElement the root element of the export document
	 * @param uploadBinaryFactory creates the upload request for each resource
	 * @return the upload requests
	 */
	static List<UploadBinary> createUploadBinaries(Element exportElement, UploadBinaryFactory uploadBinaryFactory) {
		if (exportElement == null) {
			throw new IllegalArgumentException("Export XML is missing!");
		}

		List<UploadBinary> resourceList = new ArrayList<>();

		XPath xPath = XPathFactory.newInstance().newXPath();
		try {
			NodeList storeList = (NodeList) xPath.evaluate("STORE", exportElement, XPathConstants.NODESET);
			for (int storeListIndex = 0; storeListIndex < storeList.getLength(); storeListIndex++) {
				Element e = (Element) storeList.item(storeListIndex);
				String storeObjectName = e.getAttribute("name");

				NodeList rowList = (NodeList) xPath.evaluate("STORE/resourceList/row", e, XPathConstants.NODESET);
				for (int rowListIndex = 0; rowListIndex < rowList.getLength(); rowListIndex++) {
					Element resRowElement = (Element) rowList.item(rowListIndex);
					String resname = resRowElement.getAttribute("resname");
					// Every '*' becomes "ALL" before lookup, for both file and buffer imports. For
					// example, "lib*" becomes "libALL", so buffer keys must use that form.
					resname = resname.replaceAll("\\*", "ALL");
					PlatformSwHwType osPlatformHW = PlatformSwHwType.parse(resRowElement.getAttribute("platform"), resRowElement.getAttribute("sw"), resRowElement.getAttribute("hw"));
					UploadBinary uploadBinary = uploadBinaryFactory.create(new UC4ObjectName(storeObjectName), resRowElement.getAttribute("name"), osPlatformHW, resname);
					// Enum valueOf throws IllegalArgumentException for an empty or unknown
					// fileType, which aborts building the whole list.
					uploadBinary.setContentType(UploadBinary.ContentType.valueOf(resRowElement.getAttribute("fileType")));
					uploadBinary.setFileName(resRowElement.getAttribute("filename"));
					uploadBinary.setVersion(resRowElement.getAttribute("version"));
					resourceList.add(uploadBinary);
				}
			}

			return resourceList;
		}
		catch (XPathExpressionException e) {
			throw new InternalException(e);
		}
	}

	/**
	 * Returns success or errors as string.
	 *
	 * @return String containing the import result.
	 */
	public String getImportMessages() {
		return log;
	}

	/**
	 * Implements abstract {@link XMLRequest#isAllowedInClientZero()}.
	 */
	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

	/**
	 * Implements abstract {@link XMLRequest#getSrc()}.
	 */
	@Override
	protected String getSrc() {
		return "oh";
	}

	/**
	 * Returns the list of resources contained in the import file
	 */
	public Iterator<UploadBinary> getResourceList() {
		// The wrapper prevents callers from removing entries from resourceList.
		return new NoRemoveIterator<>(resourceList.iterator());
	}

	/**
	 * Adds the binary buffer for a resource name; only supported for buffer based imports.
	 */
	public void addImportedBinary(String resname, ByteBuffer buffer) {
		// Buffers can only be registered for buffer-based imports. With a file source, resources
		// are read from disk next to the import file instead.
		if (importSource.byteSource != null) {
			importSource.importedBuffers.put(resname, buffer);
		}
		else {
			throw new IllegalStateException("addImportedBinary not supported when using file based import");
		}
	}
}
