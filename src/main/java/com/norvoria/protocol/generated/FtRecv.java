package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * wrapper<br/>
 * 
 * <p>Message name:      FT_RECV   - File transfer parameters</p>
 *
 */
public class FtRecv implements Message {

    /**
     * The message name to be used when sending a FtRecv message
     */
    public static final String NAME = "FT_RECV";

    /**
     * Format string named in the field comment. It is spelled with a hyphen, unlike
     * FtSend.MSG_FT_SEND2.
     */
    public static final String MSG_FT_RECV2 = "FT-RECV2";
    /**
     * H-msgnr = be4(this,0);<br/> msgstring = this+4;<br/> test sprintf(st,MSG_FT_RECV2,archnr);<br/> GMFT_SENDU-part (without message header)
     */
    private FtSendu ftRecv = new FtSendu();

    /**
     * Creates a new FtRecv message populated with it's default values.
     */
    public FtRecv() {
    }

    /**
     * Returns the message name to be used by this message
     * @return The message name
     */
    @Override
    public String getMessageName() {
        return "FT_RECV";
    }

    /**
     * Returns the version of the protocol definition to be used by this message
     * @return The protocol definition version
     */
    @Override
    public int version() {
        // This wrapper reports version 1, while the wrapped FtSendu reports version 2.
        return 1;
    }

    /**
     * Writes the message data to the given message buffer
     */
    @Override
    public void write(MessageBuffer out) {

        // The whole body is the FtSendu block, written in its full version 2 layout.
        this.ftRecv.write(out);
    }

    /**
     * H-msgnr = be4(this,0);<br/> msgstring = this+4;<br/> test sprintf(st,MSG_FT_RECV2,archnr);<br/> GMFT_SENDU-part (without message header)
     */
    public FtSendu getFtRecv() {
        return ftRecv;
    }

    /**
     * H-msgnr = be4(this,0);<br/> msgstring = this+4;<br/> test sprintf(st,MSG_FT_RECV2,archnr);<br/> GMFT_SENDU-part (without message header)
     */
    public void setFtRecv(final FtSendu ftRecv) {
        // Stores the given instance itself, so later changes to it show in this message.
        this.ftRecv = ftRecv;
    }

    /**
     * Reads the message data from the given message buffer<br/>
     * The variable part of the message will be read in the order it's defined in the protocol
     */
    @Override
    public void read(MessageBuffer in) {
        read(this.ftRecv.version(), in);
    }

    /**
     * Reads the message data using the specific version of the message from the given message buffer<br/>
     * The variable part of the message will be read in the order it's defined in the protocol
     */
    @Override
    public void read(int messageVersion, MessageBuffer in) {

        this.ftRecv.read(messageVersion, in);
    }

    /**
     * Returns if the message may be sent between servers
     * @return The message property
     */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the message routine handler
     * @return The target of the message
     */
    @Override
    public String routine() {
        return "null";
    }

    /**
     * Returns the queue in which the message should be processed
     * @return The target queue of the message
     */
    @Override
    public String targetQueue() {
        return "null";
    }

    /**
     * Returns the message size
     */
    @Override
    public int size() {
        // The wrapper adds no bytes of its own.
        return this.ftRecv.size() + 0;
    }

    @Override
    public void dump(MessageDumper dumper) {
        // Only the nested block is dumped, under a single name.
        dumper.dump("ftRecv", this.ftRecv);
    }
}
