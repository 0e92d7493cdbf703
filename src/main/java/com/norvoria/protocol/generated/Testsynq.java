/*
 * Carries a 256-byte result string and one int in a fixed 264-byte record that ends with four
 * padding bytes. read ignores its version argument.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Testsynq implements Message {

    public static final String NAME = "TESTSYNQ";

    private String result;

    private int outputNumber;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(result, 256);

        out.putInt(outputNumber);
        // Four trailing padding bytes make the total 264, and read skips them as well.
        out.skip(4);
    }

    public String getResult() {
        return result;
    }

    public int getOutputNumber() {
        return outputNumber;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setOutputNumber(int outputNumber) {
        this.outputNumber = outputNumber;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        this.result = in.getString(256);
        this.outputNumber = in.getInt();
        in.skip(4);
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
        // 256 + 4 + 4 padding = 264.
        return 264;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("result", result);
        dumper.dump("outputNumber", outputNumber);
    }
}
