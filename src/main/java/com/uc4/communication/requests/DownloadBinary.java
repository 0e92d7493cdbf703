package com.uc4.communication.requests;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.generated.BinData;
import com.norvoria.protocol.generated.BinGet;
import com.uc4.api.PlatformSwHwType;
import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.Encoding;
import com.uc4.util.NATDocument;
import com.uc4.util.XMLDocument;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.ByteBuffer;

import org.w3c.dom.Element;

/**
 * Download a binary/text object from STORE.
 */

public class DownloadBinary extends XMLRequest {
    private final UC4ObjectName storeObject;
    private final String entryName;
    private String resname;

    private String platform, sw, hw;
    private byte[] content;
    private boolean text;
    private boolean sent;
    private File outputFile;
    private IOException outputFileException;

    /**
     * The entry name is limited to 200 characters and is always sent upper-cased. storeObject and
     * platformSwHw are dereferenced, so neither may be null.
     */
    public DownloadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw) {
        checkEntry(storeObject, entryName);
        this.storeObject = storeObject;
        this.entryName = entryName.toUpperCase();
        platform = platformSwHw.getPlatform();
        sw = platformSwHw.getSw();
        hw = platformSwHw.getHw();
    }

    /**
     * The checks of a STORE entry's address, shared with UploadBinary: a STORE object name that is
     * not empty and an entry name of at most 200 characters.
     */
    static void checkEntry(UC4ObjectName storeObject, String entryName) {
        if (storeObject.isEmpty()) {
	        throw new IllegalArgumentException("STORE object name must not be empty.");
        }
        if (entryName == null) {
	        throw new IllegalArgumentException("Entry name must not be null.");
        }
        if (entryName.length() > 200) {
	        throw new IllegalArgumentException("Entry name too long (200):" + entryName.length());
        }
    }

    /**
     * All name checks run first; the file is checked only after them.
     */
    public DownloadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw, File outputFile) {
        this(storeObject, entryName, platformSwHw);
        if (outputFile == null) {
	        throw new IllegalArgumentException("Given file is null.");
        }
        this.outputFile = outputFile;
    }

    /**
     * This repeats the checks of the three-argument constructor, so both copies must be kept in
     * step when either is changed.
     */
    public DownloadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw, String resname) {
        if (storeObject.isEmpty()) {
        	throw new IllegalArgumentException("STORE object name must not be empty.");
        }
        if (entryName == null) {
        	throw new IllegalArgumentException("Entry name must not be null.");
        }
        if (entryName.length() > 200) {
        	throw new IllegalArgumentException("Entry name too long (200):" + entryName.length());
        }
        this.storeObject = storeObject;
        this.entryName = entryName.toUpperCase();
        platform = platformSwHw.getPlatform();
        sw = platformSwHw.getSw();
        hw = platformSwHw.getHw();
        this.resname = resname;
    }

    public DownloadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw, File outputFile, String resname) {
        this(storeObject, entryName, platformSwHw, resname);
        if (outputFile == null) {
	        throw new IllegalArgumentException("Given file is null.");
        }
        this.outputFile = outputFile;
    }

	@Override
	protected String getSrc() {
		return "*";
	}

	/**
	 * Nothing is built here; this request is sent as the message returned by createNATRequest.
	 */
	@Override
	protected void createRequest(XMLDocument doc, Element request,
			ConnectionAttributes sessionInfo) { }

	@Override
	protected Message createNATRequest(ConnectionAttributes sessionInfo) {
		assertServerVersion(sessionInfo, 11);
		// From this point all getters pass checkState, even before a response has been handled.
		sent = true;
	    BinGet get = new BinGet();
		get.setName(storeObject.getName());
		get.setSubname(entryName);
		get.setHostattrtype(platform);
		get.setSw(sw);
		get.setHw(hw);
		return get;
    }

	@Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        NATDocument nat = (NATDocument)doc;
        BinData data = (BinData)nat.getMessage();
        content = data.getContent();
        // Only a file type of exactly "T" counts as text; any other value, including null, counts
        // as binary.
        text = "T".equals(data.getFileType());
        // A write failure is not rethrown. It is kept for isOutputFileOK and getFileIOException,
        // and the downloaded content stays available in memory either way. An existing file is
        // overwritten.
        if (outputFile != null) {
        	try (final FileOutputStream outputStream = new FileOutputStream(outputFile)) {
				outputStream.write(content);
			} catch (IOException e) {
				outputFileException = e;
			}
        }
    }

    private void checkState() {
        if (!sent) {
	        throw new IllegalStateException("This request has not been sent");
        }
    }

	/**
     * Returns if the returned object contains text.
     * @return true if the downloaded file is a text file
     * @throws IllegalStateException if this request has not been sent
     */
    public boolean isText() {
        checkState();
        return text;
    }

	/**
     * Returns if the object is a binary file.
     * @return true if the downloaded file is a binary file
     * @throws IllegalStateException if this request has not been sent
     */
    public boolean isBinary() {
        checkState();
        return !text;
    }

	/**
     * Returns the binary content of this object.
     * @throws IllegalStateException if this request has not been sent
     */
    public ByteBuffer getBinaryContent() {
        checkState();
        // The buffer wraps the stored array without copying it, so writes through the buffer
        // change what later calls return.
        return ByteBuffer.wrap(content);
    }

	/**
     * Returns the content of this object as a text content. Please use {@link #isText()}
     * or {@link #isBinary()} to detect if you can use this function. The line separators
     * are converted to the "line.separator" property.
     * @throws IllegalStateException if this request has not been sent
     * @throws IllegalArgumentException if this is not a text file
     * @see #getContentAsText(String)
     */
    public String getContentAsText() {
        return getContentAsText(System.getProperty("line.separator"));
    }

	/**
     * Returns the content of this object as a text content. Please use {@link #isText()}
     * or {@link #isBinary()} to detect if you can use this function. The line separators
     * are converted to the given parameter.
     * @param lineSeparator the new line separator to convert to. Must not be null
     * @throws IllegalStateException if this request has not been sent
     * @throws IllegalArgumentException if this is not a text file
     */
    public String getContentAsText(String lineSeparator) {
        checkState();
        if (!isText()) {
	        throw new IllegalArgumentException("This is not a text file");
        }
        // readLine strips "\n", "\r" and "\r\n", and the separator is appended after every line,
        // including the last. For example, "a\r\nb" with "\n" gives "a\nb\n", and empty content
        // gives "".
        String ret = new String(content, Encoding.getCharset());
        StringBuilder st = new StringBuilder();
        BufferedReader br = new BufferedReader(new StringReader(ret));
        String line = null;
        try {
            while ((line = br.readLine()) != null) {
                st.append(line);
                st.append(lineSeparator);
            }
        } catch (IOException e) {
            // not possible on a string
        }
        return st.toString();
    }

	/**
	 * Checks if an IO error occurred during the write of the received
	 * content. Use method {@link #getFileIOException()} to obtain the
	 * IO error raised by writing content to the specified file.
	 * @return true if no IO error occurred
	 * @throws IllegalStateException if this request has not been sent
	 */
	public boolean isOutputFileOK() {
		checkState();
		return outputFileException == null;
	}

	/**
	 * Returns the IO exception that might have occurred during the write of the received
	 * content in the method {@link #handleContent(XMLDocument, ConnectionAttributes)}. Returns
	 * a <code>null</code> value if no error occurred.
	 * @return the IO exception or <code>null</code>
	 * @throws IllegalStateException if this request has not been sent
	 */
	public IOException getFileIOException() {
		checkState();
		return outputFileException;
	}

	/**
	 * Access the resource name given when this request was created.
	 * @return the resource name or <code>null</code>
	 * @throws IllegalStateException if this request has not been sent
	 */
	public String getResourceName() {
		checkState();
		return resname;
	}
}
