/*
 * Carries a numbered reply with a 256-byte message insert and a binary certificate of certLen
 * bytes. write() records the offset of the certDist field and passes it to putDistance before the
 * bytes, but only when a certificate is present. read() fetches the bytes with certDist and
 * certLen. size() adds certLen to 268 fixed bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class GetCrtq implements Message {

	public static final String NAME = "GET_CRTQ";


	private int msgnr;
	private String msgInsert;
	private int certDist;
	private int certLen;
	private byte[] cert;
	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putInt(msgnr);
		out.putString(msgInsert, 256);
		// The offset is taken before certDist is written, so putDistance receives the position of
		// that field; nothing is recorded when certLen is 0.
		final int certDistOffset = out.position();
		out.putInt(certDist);
		out.putInt(certLen);
		if (certLen != 0) {
			out.putDistance(certDistOffset);
		}
		// certLen, not the array length, sets how many bytes are put, so keep it in step with the
		// array given to setCert.
		out.putBinary(cert, certLen);
	}

	
	
	public int getMsgnr() {
		return msgnr;
	}

	public String getMsgInsert() {
		return msgInsert;
	}

	public int getCertDist() {
		return certDist;
	}

	public int getCertLen() {
		return certLen;
	}

	public byte[] getCert() {
		return cert;
	}

	public void setMsgnr(final int msgnr) {
		this.msgnr = msgnr;
	}

	public void setMsgInsert(final String msgInsert) {
		this.msgInsert = msgInsert;
	}

	public void setCertDist(final int certDist) {
		this.certDist = certDist;
	}

	public void setCertLen(final int certLen) {
		this.certLen = certLen;
	}

	public void setCert(final byte[] cert) {
		this.cert = cert;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		msgnr = in.getInt();
		msgInsert = in.getString(256);
		certDist = in.getInt();
		certLen = in.getInt();
		cert = in.getBinary(certDist, certLen);
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public String routine() {
		return "null";
	}
	
	@Override
	public String targetQueue() {
		return "null";
	}
	
	@Override
	public int size() {
		// 268 is msgnr (4), msgInsert (256), certDist (4) and certLen (4); a 1000-byte certificate
		// gives 1268.
		return certLen +
				268;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgInsert", msgInsert);
		dumper.dump("certDist", certDist);
		dumper.dump("certLen", certLen);
		dumper.dump("cert", cert);
	}
}
