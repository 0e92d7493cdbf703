package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Message REP_END of the report family (beside REP_STOP).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class RepEnd implements Message {

    public static final String NAME = "REP_END";

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
    }

    public boolean isPrimary() {
        return false;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    public int size() {
        return 0;
    }

    public void dump(MessageDumper dumper) {
    }
}
