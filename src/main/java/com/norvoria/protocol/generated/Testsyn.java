/*
 * Carries a 256-byte input string and four ints in a fixed 272-byte record, written and read in
 * the same order with no padding. The ints go out as given, with no check or conversion in write
 * or read, and read ignores its version argument.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Testsyn implements Message {

    public static final String NAME = "TESTSYN";

    private String input;

    private int remoteWaitTime;

    private int throwException;

    private int inputNumber;

    private int needsDb;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    /**
     * Offsets: input 0, remoteWaitTime 256, throwException 260, inputNumber 264, needsDb 268.
     */
    public void write(MessageBuffer out) {
        out.putString(input, 256);

        out.putInt(remoteWaitTime);

        out.putInt(throwException);

        out.putInt(inputNumber);

        out.putInt(needsDb);
    }

    public String getInput() {
        return input;
    }

    public int getRemoteWaitTime() {
        return remoteWaitTime;
    }

    public int getThrowException() {
        return throwException;
    }

    public int getInputNumber() {
        return inputNumber;
    }

    public int getNeedsDb() {
        return needsDb;
    }

    public void setInput(String input) {
        this.input = input;
    }

    public void setRemoteWaitTime(int remoteWaitTime) {
        this.remoteWaitTime = remoteWaitTime;
    }

    public void setThrowException(int throwException) {
        this.throwException = throwException;
    }

    public void setInputNumber(int inputNumber) {
        this.inputNumber = inputNumber;
    }

    public void setNeedsDb(int needsDb) {
        this.needsDb = needsDb;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        // Follows the same order as write, because each value is identified only by its position.
        this.input = in.getString(256);
        this.remoteWaitTime = in.getInt();
        this.throwException = in.getInt();
        this.inputNumber = in.getInt();
        this.needsDb = in.getInt();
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

    /**
     * 256 + 4 × 4 = 272, with no padding.
     */
    public int size() {
        return 272;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("input", input);
        dumper.dump("remoteWaitTime", remoteWaitTime);
        dumper.dump("throwException", throwException);
        dumper.dump("inputNumber", inputNumber);
        dumper.dump("needsDb", needsDb);
    }
}
