package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * File transfer parameters<br/>
 * 
 * <p>Message name:      FT_SEND   - File transfer parameters</p>
 *
 */
public class FtSend implements Message {

    /**
     * The message name to be used when sending a FtSend message
     */
    public static final String NAME = "FT_SEND";

    /**
     * Format string named in the field comment; spelled with an underscore.
     */
    public static final String MSG_FT_SEND2 = "FT_SEND2";
    /**
     * H-msgnr = be4(this,0);<br/> msgstring = this+4;<br/> test sprintf(st,MSG_FT_SEND2,archnr);<br/> GMFT_SENDU-part (without message header)
     */
    private FtSendu ftSend = new FtSendu();

    /**
     * Creates a new FtSend message populated with it's default values.
     */
    public FtSend() {
    }

    /**
     * Returns the message name to be used by this message
     * @return The message name
     */
    @Override
    public String getMessageName() {
        return "FT_SEND";
    }

    /**
     * Returns the version of the protocol definition to be used by this message
     * @return The protocol definition version
     */
    @Override
    public int version() {
        // This wrapper reports version 1, though the nested FtSendu reports version 2.
        return 1;
    }

    /**
     * Writes the message data to the given message buffer
     */
    @Override
    public void write(MessageBuffer out) {

        // The message body is nothing but the FtSendu block, always written with its version 2
        // fields.
        this.ftSend.write(out);
    }

    /**
     * H-msgnr = be4(this,0);<br/> msgstring = this+4;<br/> test sprintf(st,MSG_FT_SEND2,archnr);<br/> GMFT_SENDU-part (without message header)
     */
    public FtSendu getFtSend() {
        return ftSend;
    }

    /**
     * H-msgnr = be4(this,0);<br/> msgstring = this+4;<br/> test sprintf(st,MSG_FT_SEND2,archnr);<br/> GMFT_SENDU-part (without message header)
     */
    public void setFtSend(final FtSendu ftSend) {
        // The instance is kept as given, not copied, so later changes to it appear here.
        this.ftSend = ftSend;
    }

    /**
     * Reads the message data from the given message buffer<br/>
     * The variable part of the message will be read in the order it's defined in the protocol
     */
    @Override
    public void read(MessageBuffer in) {
        // Parses the nested block with its own version, matching the fields that write produces.
        read(this.ftSend.version(), in);
    }

    /**
     * Reads the message data using the specific version of the message from the given message buffer<br/>
     * The variable part of the message will be read in the order it's defined in the protocol
     */
    @Override
    public void read(int messageVersion, MessageBuffer in) {

        // The caller's version is forwarded unchanged.
        this.ftSend.read(messageVersion, in);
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
        // Nothing is added to the nested block's size.
        return this.ftSend.size() + 0;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ftSend", this.ftSend);
    }
}
