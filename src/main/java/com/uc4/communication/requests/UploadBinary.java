package com.uc4.communication.requests;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.generated.BinPut;
import com.norvoria.protocol.generated.Quitt;
import com.uc4.api.MessageBox;
import com.uc4.api.PlatformSwHwType;
import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NATDocument;
import com.uc4.util.XMLDocument;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;

import org.w3c.dom.Element;

/**
 * Uploads a text or binary entry into a STORE object. It travels as the native message
 * {@code BIN_PUT}; the server acknowledges it with {@code QUITT}, and a refusal is kept as the
 * message box of this request.
 */
public class UploadBinary extends XMLRequest {

	/**
	 * The kind of content of an entry, with the one-letter code the server uses.
	 */
	public enum ContentType {
		TEXT(BinPut.FILE_TYPE_TEXT), //
		BINARY(BinPut.FILE_TYPE_BINARY);

		private final String code;

		private ContentType(String code) {
			this.code = code;
		}

		/**
		 * @param code the code, "T" or "B"
		 * @return the content type of the code, or null for an unknown code
		 */
		public static ContentType parse(String code) {
			for (ContentType type : values()) {
				if (type.code.equals(code)) {
					return type;
				}
			}
			return null;
		}
	}

	private final UC4ObjectName storeObject;
	private final String entryName;
	private final PlatformSwHwType platformSwHw;
	private final boolean overwrite;
	private final ByteBuffer buffer;
	private final File file;
	private ContentType contentType = ContentType.BINARY;
	private String fileName;
	private String version;

	/**
	 * Uploads the remaining bytes of a buffer; the buffer's position is left unchanged. The entry
	 * name is limited to 200 characters and is sent upper-cased.
	 *
	 * @param storeObject the STORE object
	 * @param entryName the name of the entry
	 * @param platformSwHw platform, software and hardware of the entry
	 * @param overwrite true to replace an entry of the same name and platform
	 * @param content the content; null fails when the request is sent
	 */
	public UploadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw, boolean overwrite, ByteBuffer content) {
		this(storeObject, entryName, platformSwHw, overwrite, content, null);
	}

	/**
	 * Uploads the content of a file, read when the request is sent. The file's name is the
	 * default file name of the entry.
	 *
	 * @param storeObject the STORE object
	 * @param entryName the name of the entry
	 * @param platformSwHw platform, software and hardware of the entry
	 * @param overwrite true to replace an entry of the same name and platform
	 * @param file the file to upload
	 */
	public UploadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw, boolean overwrite, File file) {
		this(storeObject, entryName, platformSwHw, overwrite, null, file);
		if (file == null) {
			throw new IllegalArgumentException("Given file is null.");
		}
		this.fileName = file.getName();
	}

	private UploadBinary(UC4ObjectName storeObject, String entryName, PlatformSwHwType platformSwHw, boolean overwrite, ByteBuffer buffer, File file) {
		DownloadBinary.checkEntry(storeObject, entryName);
		this.storeObject = storeObject;
		this.entryName = entryName.toUpperCase();
		this.platformSwHw = platformSwHw;
		this.overwrite = overwrite;
		this.buffer = buffer;
		this.file = file;
	}

	/**
	 * @param contentType text or binary; binary when not set
	 */
	public void setContentType(ContentType contentType) {
		this.contentType = contentType;
	}

	/**
	 * @param fileName the short file name kept with the entry
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @param version the version text kept with the entry
	 */
	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	protected String getSrc() {
		return "*";
	}

	/**
	 * Nothing is built here; this request is sent as the message returned by createNATRequest.
	 */
	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
	}

	/**
	 * @throws IllegalStateException if the request has no content
	 * @throws UncheckedIOException if the file cannot be read
	 */
	@Override
	protected Message createNATRequest(ConnectionAttributes sessionInfo) {
		assertServerVersion(sessionInfo, 11);
		byte[] content = readContent();
		BinPut put = new BinPut();
		put.setName(storeObject.getName());
		put.setSubname(entryName);
		put.setOverwrite(overwrite ? BinPut.OVERWRITE_YES : BinPut.OVERWRITE_NO);
		put.setHostattrtype(platformSwHw.getPlatform());
		put.setSw(platformSwHw.getSw());
		put.setHw(platformSwHw.getHw());
		put.setCacheType(BinPut.CACHE_TYPE_CLIENT);
		put.setReplaceVar((byte) BinPut.REPLACE_VAR_NO);
		put.setFileType(contentType.code);
		put.setVersion(version);
		// The field is as wide as the name; MessageBuffer pads by characters, so this holds for the
		// single-byte charsets the connection uses.
		put.setFileName(fileName);
		put.setFileNameLen(fileName == null ? 0 : fileName.length());
		put.setContent(content);
		put.setContentLen(content.length);
		return put;
	}

	private byte[] readContent() {
		if (file != null) {
			try {
				return Files.readAllBytes(file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		if (buffer == null) {
			throw new IllegalStateException("No content for entry " + entryName);
		}
		ByteBuffer source = buffer.duplicate();
		byte[] content = new byte[source.remaining()];
		source.get(content);
		return content;
	}

	/**
	 * Keeps a refusal ({@code QUITT} "NK") as the message box of this request.
	 */
	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		if (!(doc instanceof NATDocument) || !(((NATDocument) doc).getMessage() instanceof Quitt)) {
			return;
		}
		Quitt quitt = (Quitt) ((NATDocument) doc).getMessage();
		if (Quitt.NOK.equals(quitt.getQuitt())) {
			String insert = quitt.getMsgInsert();
			setMessageBox(new MessageBox(quitt.getMsgnr(), insert, session.getTranslator().messageWithoutType(quitt.getMsgnr(), insert)));
		}
	}
}
